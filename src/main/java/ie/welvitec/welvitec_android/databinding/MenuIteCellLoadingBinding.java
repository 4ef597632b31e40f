/*
 * Binds the menu_ite_cell_loading layout: inflate builds the hierarchy and passes its root to
 * bind, which looks up four children and returns an instance holding them, or throws a
 * NullPointerException naming the first id not found. The fields are typed only as View, so the
 * layout may use any view class for them without the lookup's cast failing.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class MenuIteCellLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View description;

  @NonNull
  public final View description1;

  @NonNull
  public final View price;

  @NonNull
  public final View title;

  private MenuIteCellLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View description, @NonNull View description1, @NonNull View price,
      @NonNull View title) {
    this.rootView = rootView;
    this.description = description;
    this.description1 = description1;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuIteCellLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIteCellLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only supplies
    // layout params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.menu_ite_cell_loading, parent, false);
    // Requires a non-null parent whenever attachToParent is true; if bind then throws, the added
    // view remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for description, description1, price and title in that order and reports only the first
   * missing one; the root is cast to ConstraintLayout only after all four are found.
   */
  @NonNull
  public static MenuIteCellLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      View description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MenuIteCellLoadingBinding((ConstraintLayout) rootView, description, description1,
          price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
