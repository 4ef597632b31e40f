/*
 * Gives typed access to the ordered-dish row, a RelativeLayout holding a divider and two text
 * views for the dish name and the price. The inflate overloads and bind follow one path: inflate
 * the layout, optionally attach it, then resolve the children by id. The first child that is
 * absent ends the path with a NullPointerException.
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

public final class ItemListOrderedDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameDish;

  @NonNull
  public final TextView valuePrice;

  /**
   * The root here is a RelativeLayout, and bind casts to that type, so the layout's top element
   * must be one.
   */
  private ItemListOrderedDishBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView nameDish, @NonNull TextView valuePrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameDish = nameDish;
    this.valuePrice = valuePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderedDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderedDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_ordered_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderedDishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameDish;
      TextView nameDish = ViewBindings.findChildViewById(rootView, id);
      if (nameDish == null) {
        break missingId;
      }

      id = R.id.valuePrice;
      TextView valuePrice = ViewBindings.findChildViewById(rootView, id);
      if (valuePrice == null) {
        break missingId;
      }

      return new ItemListOrderedDishBinding((RelativeLayout) rootView, divider, nameDish,
          valuePrice);
    }
    // For example, if nameDish is absent, divider was found first and id is R.id.nameDish at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
