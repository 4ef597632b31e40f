/*
 * Shows contacts in a RecyclerView with sticky letter headers. Position 0 is always an empty top
 * view, and later positions are contact rows. Tapping a row toggles its contact in the shared
 * selection list, rebinds that row so its selected icon follows the list, then reports the
 * position to the item listener. Headers group adjacent rows by the first character of the
 * contact's name.
 */
package ie.welvitec.welvitec_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.model.UserContact;

import java.util.ArrayList;
import java.util.List;

public class ContactSectionAdapter extends ContactBaseSectionRecyclerAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<ContactSectionAdapter.HeaderView> {

  protected Context mContext;

  /**
   * Selection is tracked by contact, not by position. contains and remove rely on UserContact
   * equality, so equal contacts count as selected together.
   */
  protected List<UserContact> mSelectedContacts = new ArrayList<>();

  public static final int TYPE_TOP_EMPTY_ITEM = 0;

  public static final int TYPE_CONTACT_ITEM = 1;

  public ContactSectionAdapter(Context context, ClickItemListener listener) {
    super(listener);
    this.mContext = context;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than 0 gets a contact row, which matches getItemViewType giving type 1
    // to every position above 0.
    if (viewType != TYPE_TOP_EMPTY_ITEM) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_contacts, parent, false);
      return new ContactHolderView(view);
    } else {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_contact, parent, false);
      return new TopView(view);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Position 0 holds a TopView, so casting it to ContactHolderView would fail. It is skipped and
    // keeps the empty layout.
    if (position > 0) {
      ((ContactHolderView) holder).updateView(getItem(position));
    }
  }

  @Override public long getHeaderId(int position) {
    // Position 0 and blank names share id -1, so these rows are grouped apart from the letter
    // sections.
    if (position == 0) return -1;
    String name = getItem(position).getName();
    if (name == null || name.isEmpty()) return -1;
    // The id is the character code, so "Anna" and "Alex" both give 65 and share one header. "anna"
    // gives 97, which is case-sensitive and starts a separate section.
    return name.charAt(0);
  }

  @Override public ContactSectionAdapter.HeaderView onCreateHeaderViewHolder(ViewGroup parent) {
    View header =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_section_item, parent, false);
    return new ContactSectionAdapter.HeaderView(header);
  }

  @Override public void onBindHeaderViewHolder(ContactSectionAdapter.HeaderView view, int position) {
    view.updateView(getList().get(position));
  }

  @Override public int getItemViewType(int position) {
    if (position == 0) return TYPE_TOP_EMPTY_ITEM;
    return TYPE_CONTACT_ITEM;
  }

  public class TopView extends RecyclerView.ViewHolder {

    public TopView(View itemView) {
      super(itemView);
    }
  }

  public class ContactHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.userName) TextView mUserName;
    @BindView(R.id.phoneType) TextView mPhoneType;
    @BindView(R.id.userPhoneNumber) TextView mPhoneNumber;
    @BindView(R.id.selectedCotnact) View mSelectedIcon;

    View mRootView;

    public ContactHolderView(View itemView) {
      super(itemView);
      mRootView = itemView;
      mapViews(itemView);
    }

    protected void mapViews(View rootView) {
      ButterKnife.bind(this, rootView);

      // Toggles the selection of the tapped contact
      rootView.setOnClickListener(view -> {
        // The contact under the tapped row's current adapter position is looked up on each call,
        // so moved rows still toggle the right contact.
        if (mSelectedContacts.contains(getItem(getBindingAdapterPosition()))) {
          mSelectedContacts.remove(getItem(getBindingAdapterPosition()));
        } else {
          mSelectedContacts.add(getItem(getBindingAdapterPosition()));
        }
        // Rebinding the row reruns updateView, which reads mSelectedContacts to show or hide the
        // selected icon.
        notifyItemChanged(getBindingAdapterPosition());
        mItemListener.clickedItem(getBindingAdapterPosition());
      });
    }

    public void updateView(UserContact model) {
      if (model == null) return;

      // A contact with id -1 collapses its whole row. The checks below are skipped, so its icon
      // state is left as it was.
      if(model.getId()==-1){
        mRootView.setVisibility(View.GONE);
        return;
      }
      mRootView.setVisibility(View.VISIBLE);

      mUserName.setText(model.getName());
      mPhoneType.setText(model.getTypeNumber() + ": ");
      mPhoneNumber.setText(model.getPhoneNumber());

      if(mSelectedContacts.contains(model)){
        mSelectedIcon.setVisibility(View.VISIBLE);
      }else {
        mSelectedIcon.setVisibility(View.GONE);
      }
    }
  }

  public class HeaderView extends RecyclerView.ViewHolder {
    TextView mHeaderText;

    public HeaderView(View itemView) {
      super(itemView);
      mapViews(itemView);
    }

    protected void mapViews(View rootView) {
      // The header layout's root must itself be a TextView, or this cast throws.
      mHeaderText = (TextView) rootView;
    }

    public void updateView(UserContact model) {
      if (model == null || model.getName() == null) return;
      // The header shows only the first character of the name, the same one getHeaderId groups by.
      this.mHeaderText.setText(model.getName().substring(0, 1));
    }
  }
}
