/*
 * Binds an order header layout with a RelativeLayout root, two text views and an image view.
 * inflate builds the views from the layout resource and passes the root to bind. bind looks up the
 * three children by id in field order. It either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class OrderListHeaderBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to RelativeLayout rather than looking it up, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressOrder;

  @NonNull
  public final TextView dateOrder;

  @NonNull
  public final ImageView icDishOrder;

  private OrderListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressOrder, @NonNull TextView dateOrder,
      @NonNull ImageView icDishOrder) {
    this.rootView = rootView;
    this.addressOrder = addressOrder;
    this.dateOrder = dateOrder;
    this.icDishOrder = icDishOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With dateOrder absent, id still holds R.id.dateOrder at the break, icDishOrder is never
    // searched, and the message names dateOrder.
    missingId: {
      id = R.id.addressOrder;
      TextView addressOrder = ViewBindings.findChildViewById(rootView, id);
      if (addressOrder == null) {
        break missingId;
      }

      id = R.id.dateOrder;
      TextView dateOrder = ViewBindings.findChildViewById(rootView, id);
      if (dateOrder == null) {
        break missingId;
      }

      id = R.id.icDishOrder;
      ImageView icDishOrder = ViewBindings.findChildViewById(rootView, id);
      if (icDishOrder == null) {
        break missingId;
      }

      return new OrderListHeaderBinding((RelativeLayout) rootView, addressOrder, dateOrder,
          icDishOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
