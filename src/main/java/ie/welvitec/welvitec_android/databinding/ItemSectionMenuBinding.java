/*
 * Binds the item_section_menu layout, a ConstraintLayout with a section name, a section
 * description and an expand icon. inflate builds the layout detached and hands it to bind, which
 * resolves the three children by id in a fixed order so callers work with typed fields. It uses
 * the same tvSectionName and tvSectionDescription ids as the deprecated menu binding, but expects
 * a ConstraintLayout root and an extra icon.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemSectionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView tvSectionDescription;

  @NonNull
  public final TextView tvSectionName;

  private ItemSectionMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView tvSectionDescription, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.tvSectionDescription = tvSectionDescription;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the inflater returns the row itself. Attaching, if asked
    // for, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_section_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionMenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is expandIcon, description, name. For example, a layout lacking only the icon
    // fails at once with the icon's resource name, without looking up the text views.
    missingId: {
      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tvSectionDescription;
      TextView tvSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDescription == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new ItemSectionMenuBinding((ConstraintLayout) rootView, expandIcon,
          tvSectionDescription, tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
