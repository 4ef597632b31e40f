/*
 * Binds one section header row in the menu list: it shows the section name, shows the description
 * only when it is non-empty, and picks a chevron icon from the expand state. The click listener is
 * set once in the constructor and reads the fields updateView last stored, so a click reports the
 * currently bound section id and state.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.databinding.ItemSectionMenuBinding;
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final ItemSectionMenuBinding binding;
    private Long sectionItemId;
    private HeaderListItem.ExpandState currentExpandState;

    public HeaderViewHolder(ItemSectionMenuBinding binding, final Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        // Both values are read at click time rather than at construction, and both stay null until
        // updateView has run.
        itemView.setOnClickListener(v -> callback.onClicked(sectionItemId, currentExpandState));
    }

    public void updateView(HeaderListItem headerListItem) {
        binding.tvSectionName.setText(headerListItem.getName());
        binding.tvSectionDescription.setText(headerListItem.getMenuSection().getDescription());
        binding.tvSectionDescription.setVisibility(!TextUtils.isEmpty(headerListItem.getMenuSection().getDescription()) ? View.VISIBLE : View.GONE);
        sectionItemId = headerListItem.getMenuSection().getId();
        currentExpandState = headerListItem.getExpandState();

        if (currentExpandState == HeaderListItem.ExpandState.Collapsed) {
            binding.expandIcon.setImageResource(R.drawable.ic_chevron_down);
        } else if (currentExpandState == HeaderListItem.ExpandState.Expanded){
            binding.expandIcon.setImageResource(R.drawable.ic_chevron_up);
        } else {
            // Any state other than Collapsed or Expanded, including null, clears the icon.
            binding.expandIcon.setImageDrawable(null);
        }
    }

    public Long getSectionItemId() {
        return sectionItemId;
    }

    public interface Callback {
        void onClicked(Long sectionItemId, HeaderListItem.ExpandState expandState);
    }
}
