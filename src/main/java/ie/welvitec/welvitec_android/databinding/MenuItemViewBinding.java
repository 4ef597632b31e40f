/*
 * Binds the menu_item_view layout, a ConstraintLayout holding dish texts, two dish images, an
 * arrow, a barrier, a selection row, and increase and decrease buttons around a quantity text.
 * inflate creates the hierarchy, and bind resolves each id under the root in a fixed order. bind
 * builds the binding only when all of them are present; otherwise it throws a NullPointerException
 * naming the first missing id. Instances are immutable holders, because the private constructor
 * just stores what bind found.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * A ConstraintLayout Barrier draws nothing; it sits at the edge of the views it references, so
   * views constrained to it shift as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed AppCompatImageButton, while MenuItemQuantityViewBinding types an id of the same name as
   * ImageView; each binding casts to its own declared class, so the two layouts are checked
   * independently.
   */
  @NonNull
  public final AppCompatImageButton decreaseQuantityIcon;

  @NonNull
  public final MaterialTextView dishDepositReturnFee;

  @NonNull
  public final MaterialTextView dishDescription;

  @NonNull
  public final MaterialTextView dishName;

  @NonNull
  public final MaterialTextView dishPrice;

  @NonNull
  public final MaterialTextView from;

  @NonNull
  public final AppCompatImageView fullDishImage;

  @NonNull
  public final AppCompatImageButton increaseQuantityIcon;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final View selectedIndicatorRow;

  @NonNull
  public final AppCompatImageView thumbnailDishImage;

  /**
   * Called only from bind after every lookup succeeded, so it stores references without null
   * checks.
   */
  private MenuItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull Barrier barrier, @NonNull AppCompatImageButton decreaseQuantityIcon,
      @NonNull MaterialTextView dishDepositReturnFee, @NonNull MaterialTextView dishDescription,
      @NonNull MaterialTextView dishName, @NonNull MaterialTextView dishPrice,
      @NonNull MaterialTextView from, @NonNull AppCompatImageView fullDishImage,
      @NonNull AppCompatImageButton increaseQuantityIcon, @NonNull MaterialTextView quantity,
      @NonNull View selectedIndicatorRow, @NonNull AppCompatImageView thumbnailDishImage) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.barrier = barrier;
    this.decreaseQuantityIcon = decreaseQuantityIcon;
    this.dishDepositReturnFee = dishDepositReturnFee;
    this.dishDescription = dishDescription;
    this.dishName = dishName;
    this.dishPrice = dishPrice;
    this.from = from;
    this.fullDishImage = fullDishImage;
    this.increaseQuantityIcon = increaseQuantityIcon;
    this.quantity = quantity;
    this.selectedIndicatorRow = selectedIndicatorRow;
    this.thumbnailDishImage = thumbnailDishImage;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the hierarchy the caller adds to a
   * parent or list cell.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root has no parent-derived layout
   * params until the caller attaches it.
   */
  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, which bind needs; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.menu_item_view, parent, false);
    // A true flag with a null parent fails at addView; if bind throws afterwards, the view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from arrow through thumbnailDishImage and stops at the first miss; if both barrier
   * and quantity are absent, the message names barrier, since its check runs earlier.
   */
  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.arrow;
      // Only descendants of rootView are searched, and the result is cast to the declared class,
      // so a child of an incompatible class throws ClassCastException rather than breaking out.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.decreaseQuantityIcon;
      AppCompatImageButton decreaseQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityIcon == null) {
        break missingId;
      }

      id = R.id.dishDepositReturnFee;
      MaterialTextView dishDepositReturnFee = ViewBindings.findChildViewById(rootView, id);
      if (dishDepositReturnFee == null) {
        break missingId;
      }

      id = R.id.dishDescription;
      MaterialTextView dishDescription = ViewBindings.findChildViewById(rootView, id);
      if (dishDescription == null) {
        break missingId;
      }

      id = R.id.dishName;
      MaterialTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dishPrice;
      MaterialTextView dishPrice = ViewBindings.findChildViewById(rootView, id);
      if (dishPrice == null) {
        break missingId;
      }

      id = R.id.from;
      MaterialTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fullDishImage;
      AppCompatImageView fullDishImage = ViewBindings.findChildViewById(rootView, id);
      if (fullDishImage == null) {
        break missingId;
      }

      id = R.id.increaseQuantityIcon;
      AppCompatImageButton increaseQuantityIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityIcon == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.selectedIndicatorRow;
      View selectedIndicatorRow = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorRow == null) {
        break missingId;
      }

      id = R.id.thumbnailDishImage;
      AppCompatImageView thumbnailDishImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDishImage == null) {
        break missingId;
      }

      // The root cast comes only after all lookups, so a missing child is reported before a root
      // that is not a ConstraintLayout would throw ClassCastException.
      return new MenuItemViewBinding((ConstraintLayout) rootView, arrow, barrier,
          decreaseQuantityIcon, dishDepositReturnFee, dishDescription, dishName, dishPrice, from,
          fullDishImage, increaseQuantityIcon, quantity, selectedIndicatorRow, thumbnailDishImage);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
