/*
 * Binds the custom_drawer_menu_item layout, giving typed access to two text views, named icon and
 * title, and a plain View. inflate builds the tree and passes its root to bind, which looks up the
 * three children by id before wrapping them with the ConstraintLayout root. Fields are final and
 * set once by the private constructor.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class CustomDrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuItemIcon;

  @NonNull
  public final TextView menuItemTitle;

  @NonNull
  public final View view;

  private CustomDrawerMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuItemIcon, @NonNull TextView menuItemTitle, @NonNull View view) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemTitle = menuItemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run as menuItemIcon, menuItemTitle, view; for example, a missing menuItemTitle
    // leaves id at R.id.menuItemTitle, and view is never searched.
    missingId: {
      id = R.id.menuItemIcon;
      TextView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so no subclass is required of this child; only its presence is
      // checked.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only once all three children were found.
      return new CustomDrawerMenuItemBinding((ConstraintLayout) rootView, menuItemIcon,
          menuItemTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
