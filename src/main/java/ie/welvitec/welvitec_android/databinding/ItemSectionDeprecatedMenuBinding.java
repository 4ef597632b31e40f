/*
 * Binds the item_section_deprecated_menu layout, a RelativeLayout with a name text view and a
 * description text view. inflate creates it unattached, and bind looks both children up by id,
 * throwing with the missing id's resource name if either is absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemSectionDeprecatedMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSectionDescription;

  @NonNull
  public final TextView tvSectionName;

  private ItemSectionDeprecatedMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSectionDescription, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.tvSectionDescription = tvSectionDescription;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionDeprecatedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionDeprecatedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added with addView after
    // inflation instead of by the inflater.
    View root = inflater.inflate(R.layout.item_section_deprecated_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionDeprecatedMenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Description is checked before name, so when both are missing the message names
    // tvSectionDescription and the name lookup never runs.
    missingId: {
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

      // The root must be a RelativeLayout. The cast here throws ClassCastException otherwise, and
      // it runs only after both lookups pass.
      return new ItemSectionDeprecatedMenuBinding((RelativeLayout) rootView, tvSectionDescription,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
