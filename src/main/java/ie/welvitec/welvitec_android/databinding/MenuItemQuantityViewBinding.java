/*
 * Binds the menu_item_quantity_view layout, exposing its two icons and the quantity text view.
 * Both inflate paths funnel into bind, which resolves decreaseQuantityIcon, increaseQuantityIcon
 * and quantity beneath the root in that order. It builds an instance only if all three exist;
 * otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class MenuItemQuantityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decreaseQuantityIcon;

  @NonNull
  public final ImageView increaseQuantityIcon;

  /**
   * Declared as MaterialTextView, so if the layout puts a plain TextView under this id, the
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView quantity;

  private MenuItemQuantityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decreaseQuantityIcon, @NonNull ImageView increaseQuantityIcon,
      @NonNull MaterialTextView quantity) {
    this.rootView = rootView;
    this.decreaseQuantityIcon = decreaseQuantityIcon;
    this.increaseQuantityIcon = increaseQuantityIcon;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done separately so that bind sees the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.menu_item_quantity_view, parent, false);
    // Needs a non-null parent when the flag is true; if bind then throws, the view already added
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: with decreaseQuantityIcon and quantity both missing, the message names
   * decreaseQuantityIcon, because its check runs first.
   */
  @NonNull
  public static MenuItemQuantityViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.decreaseQuantityIcon;
      ImageView decreaseQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityIcon == null) {
        break missingId;
      }

      id = R.id.increaseQuantityIcon;
      ImageView increaseQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityIcon == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups, so a missing
      // child is reported before a wrong root type can raise ClassCastException.
      return new MenuItemQuantityViewBinding((ConstraintLayout) rootView, decreaseQuantityIcon,
          increaseQuantityIcon, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
