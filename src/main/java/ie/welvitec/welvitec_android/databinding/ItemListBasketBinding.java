/*
 * Binds the item_list_basket row layout: a ConstraintLayout holding a dish's name, options, count
 * and price. It also holds a price-update message with its icon, two image buttons on the left and
 * right, and a Barrier. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves all nine children by id in a fixed order before calling the private constructor, so a
 * binding is created only once every reference is non-null. The fields are final and public, and
 * callers reach the views through them directly.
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

public final class ItemListBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton basketItemActionButtonLeft;

  @NonNull
  public final AppCompatImageButton basketItemActionButtonRight;

  /**
   * The Barrier is looked up like any other child. It is a ConstraintLayout helper that positions
   * other views rather than drawing content.
   */
  @NonNull
  public final Barrier basketItemBarrier;

  @NonNull
  public final MaterialTextView countDish;

  @NonNull
  public final MaterialTextView dishName;

  @NonNull
  public final MaterialTextView dishOptions;

  @NonNull
  public final MaterialTextView priceUpdatedMessage;

  @NonNull
  public final AppCompatImageView priceUpdatedMessageIcon;

  @NonNull
  public final MaterialTextView valuePrice;

  /**
   * The constructor is private, so instances come only from bind, after every view has passed its
   * null check.
   */
  private ItemListBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton basketItemActionButtonLeft,
      @NonNull AppCompatImageButton basketItemActionButtonRight,
      @NonNull Barrier basketItemBarrier, @NonNull MaterialTextView countDish,
      @NonNull MaterialTextView dishName, @NonNull MaterialTextView dishOptions,
      @NonNull MaterialTextView priceUpdatedMessage,
      @NonNull AppCompatImageView priceUpdatedMessageIcon, @NonNull MaterialTextView valuePrice) {
    this.rootView = rootView;
    this.basketItemActionButtonLeft = basketItemActionButtonLeft;
    this.basketItemActionButtonRight = basketItemActionButtonRight;
    this.basketItemBarrier = basketItemBarrier;
    this.countDish = countDish;
    this.dishName = dishName;
    this.dishOptions = dishOptions;
    this.priceUpdatedMessage = priceUpdatedMessage;
    this.priceUpdatedMessageIcon = priceUpdatedMessageIcon;
    this.valuePrice = valuePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, and its layout attributes get no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so attaching, if any, happens through addView
    // below. When a parent is given, its type still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_list_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBasketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id set to the
    // missing view. For example, if dish_name is absent, every view checked before it was found,
    // and the exception names dish_name.
    missingId: {
      id = R.id.basket_item_action_button_left;
      AppCompatImageButton basketItemActionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (basketItemActionButtonLeft == null) {
        break missingId;
      }

      id = R.id.basket_item_action_button_right;
      AppCompatImageButton basketItemActionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (basketItemActionButtonRight == null) {
        break missingId;
      }

      id = R.id.basket_item_barrier;
      Barrier basketItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (basketItemBarrier == null) {
        break missingId;
      }

      id = R.id.count_dish;
      MaterialTextView countDish = ViewBindings.findChildViewById(rootView, id);
      if (countDish == null) {
        break missingId;
      }

      id = R.id.dish_name;
      MaterialTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dish_options;
      MaterialTextView dishOptions = ViewBindings.findChildViewById(rootView, id);
      if (dishOptions == null) {
        break missingId;
      }

      id = R.id.price_updated_message;
      MaterialTextView priceUpdatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceUpdatedMessage == null) {
        break missingId;
      }

      id = R.id.price_updated_message_icon;
      AppCompatImageView priceUpdatedMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceUpdatedMessageIcon == null) {
        break missingId;
      }

      id = R.id.value_price;
      MaterialTextView valuePrice = ViewBindings.findChildViewById(rootView, id);
      if (valuePrice == null) {
        break missingId;
      }

      // All nine children are present at this point. The cast to ConstraintLayout assumes the
      // layout's root has that type.
      return new ItemListBasketBinding((ConstraintLayout) rootView, basketItemActionButtonLeft,
          basketItemActionButtonRight, basketItemBarrier, countDish, dishName, dishOptions,
          priceUpdatedMessage, priceUpdatedMessageIcon, valuePrice);
    }
    // getResourceName gives the full package:type/name form of the failing id, so the message
    // points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
