/*
 * Binds the item_list_history_depre layout, whose root is a RelativeLayout, to three TextViews and
 * one nested binding. The view with id ratingGroup is not kept as a View. bind passes it to
 * GroupTypeCuisineAndRateBinding.bind and stores the resulting binding object. The inflate
 * overloads inflate the layout and delegate to bind, so one bind call resolves both this layout's
 * children and the nested group.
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

public final class ItemListHistoryDepreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupTypeCuisineAndRateBinding ratingGroup;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView textOrderListDishes;

  @NonNull
  public final TextView valuePrice;

  private ItemListHistoryDepreBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupTypeCuisineAndRateBinding ratingGroup, @NonNull TextView restaurantName,
      @NonNull TextView textOrderListDishes, @NonNull TextView valuePrice) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
    this.restaurantName = restaurantName;
    this.textOrderListDishes = textOrderListDishes;
    this.valuePrice = valuePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryDepreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryDepreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching so a non-null parent can supply layout parameters.
    // Attaching through addView follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_history_depre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryDepreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ratingGroup;
      // ratingGroup is fetched as a plain View because its own binding class, not this one,
      // resolves its inner views.
      View ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }
      // The nested bind runs before restaurantName, textOrderListDishes and valuePrice are looked
      // up. Any exception it throws propagates directly out of this method and does not reach the
      // missingId message below.
      GroupTypeCuisineAndRateBinding binding_ratingGroup = GroupTypeCuisineAndRateBinding.bind(ratingGroup);

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.textOrderListDishes;
      TextView textOrderListDishes = ViewBindings.findChildViewById(rootView, id);
      if (textOrderListDishes == null) {
        break missingId;
      }

      id = R.id.valuePrice;
      TextView valuePrice = ViewBindings.findChildViewById(rootView, id);
      if (valuePrice == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all four lookups have passed.
      return new ItemListHistoryDepreBinding((RelativeLayout) rootView, binding_ratingGroup,
          restaurantName, textOrderListDishes, valuePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
