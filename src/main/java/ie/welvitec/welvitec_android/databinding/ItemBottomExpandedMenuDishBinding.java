/*
 * Binds item_bottom_expanded_menu_dish, a ConstraintLayout with a barrier, left and right image
 * buttons, and four text views for title, description, price and quantity. inflate produces the
 * root and hands it to bind. bind resolves all seven children in a fixed order and builds the
 * holder only when every one is present. Each field is then non-null for the life of the instance,
 * so callers can set text or listeners without checks.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemBottomExpandedMenuDishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is a layout helper, yet it is looked up first and required like the rest, so a
   * layout without it fails before any other child is checked.
   */
  @NonNull
  public final Barrier expandedMenuBarrier;

  /**
   * The left and right buttons have separate IDs and separate fields. They share a type, so
   * swapping their IDs in the layout would not be caught here.
   */
  @NonNull
  public final AppCompatImageButton expandedMenuItemActionButtonLeft;

  @NonNull
  public final AppCompatImageButton expandedMenuItemActionButtonRight;

  @NonNull
  public final MaterialTextView expandedMenuItemDescription;

  @NonNull
  public final MaterialTextView expandedMenuItemPrice;

  @NonNull
  public final MaterialTextView expandedMenuItemQuantity;

  @NonNull
  public final MaterialTextView expandedMenuItemTitle;

  /**
   * Private; bind is the only caller and passes the views in declaration order, which matches the
   * order of the lookups.
   */
  private ItemBottomExpandedMenuDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier expandedMenuBarrier,
      @NonNull AppCompatImageButton expandedMenuItemActionButtonLeft,
      @NonNull AppCompatImageButton expandedMenuItemActionButtonRight,
      @NonNull MaterialTextView expandedMenuItemDescription,
      @NonNull MaterialTextView expandedMenuItemPrice,
      @NonNull MaterialTextView expandedMenuItemQuantity,
      @NonNull MaterialTextView expandedMenuItemTitle) {
    this.rootView = rootView;
    this.expandedMenuBarrier = expandedMenuBarrier;
    this.expandedMenuItemActionButtonLeft = expandedMenuItemActionButtonLeft;
    this.expandedMenuItemActionButtonRight = expandedMenuItemActionButtonRight;
    this.expandedMenuItemDescription = expandedMenuItemDescription;
    this.expandedMenuItemPrice = expandedMenuItemPrice;
    this.expandedMenuItemQuantity = expandedMenuItemQuantity;
    this.expandedMenuItemTitle = expandedMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomExpandedMenuDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomExpandedMenuDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters. With true it must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_bottom_expanded_menu_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomExpandedMenuDishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Seven lookups run in sequence: barrier, left button, right button, description, price,
    // quantity, title. The first null ends the block, so in a layout missing both price and title
    // only price is reported.
    missingId: {
      id = R.id.expanded_menu_barrier;
      Barrier expandedMenuBarrier = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuBarrier == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_action_button_left;
      // Returns null if nothing under the root has this ID. It throws ClassCastException on
      // assignment if the match is not an AppCompatImageButton.
      AppCompatImageButton expandedMenuItemActionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemActionButtonLeft == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_action_button_right;
      AppCompatImageButton expandedMenuItemActionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemActionButtonRight == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_description;
      MaterialTextView expandedMenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemDescription == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_price;
      MaterialTextView expandedMenuItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemPrice == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_quantity;
      MaterialTextView expandedMenuItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemQuantity == null) {
        break missingId;
      }

      id = R.id.expanded_menu_item_title;
      MaterialTextView expandedMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenuItemTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemBottomExpandedMenuDishBinding((ConstraintLayout) rootView,
          expandedMenuBarrier, expandedMenuItemActionButtonLeft,
          expandedMenuItemActionButtonRight, expandedMenuItemDescription, expandedMenuItemPrice,
          expandedMenuItemQuantity, expandedMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
