/*
 * Binds the item_list_history_for_restaurants layout, a CardView holding order description, price
 * and restaurant name text views and a reorder button. historyCardItem is not looked up; it is the
 * root itself, so it and getRoot() return the same object. The inflate overloads inflate the
 * layout and pass its root to bind. bind then finds the four children in order and throws naming
 * the first absent one.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListHistoryForRestaurantsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView historyCardItem;

  @NonNull
  public final MaterialTextView orderDescription;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialButton reorderBtn;

  @NonNull
  public final MaterialTextView restaurantName;

  private ItemListHistoryForRestaurantsBinding(@NonNull CardView rootView,
      @NonNull CardView historyCardItem, @NonNull MaterialTextView orderDescription,
      @NonNull MaterialTextView price, @NonNull MaterialButton reorderBtn,
      @NonNull MaterialTextView restaurantName) {
    this.rootView = rootView;
    this.historyCardItem = historyCardItem;
    this.orderDescription = orderDescription;
    this.price = price;
    this.reorderBtn = reorderBtn;
    this.restaurantName = restaurantName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryForRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryForRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view, while a non-null parent still shapes
    // its layout parameters. The addView below attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_history_for_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryForRestaurantsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as the card directly because findChildViewById searches below the root,
      // not the root itself. This cast runs before any lookup, so a root that is not a CardView
      // throws ClassCastException before id is ever assigned.
      CardView historyCardItem = (CardView) rootView;

      id = R.id.orderDescription;
      MaterialTextView orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reorderBtn;
      // reorderBtn must be a MaterialButton. A view with this id of another class fails the
      // implicit generic cast with ClassCastException instead of reaching the missingId path.
      MaterialButton reorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderBtn == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      MaterialTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      // rootView is cast to CardView again here, but it is the same object as historyCardItem, so
      // both fields refer to one view.
      return new ItemListHistoryForRestaurantsBinding((CardView) rootView, historyCardItem,
          orderDescription, price, reorderBtn, restaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
