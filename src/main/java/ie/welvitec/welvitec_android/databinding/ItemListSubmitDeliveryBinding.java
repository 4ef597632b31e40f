/*
 * Binds a delivery-address row whose layout is a single TextView. bind has no children to look up,
 * so it casts the root and stores it twice, as rootView and as deliveryAddress.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemListSubmitDeliveryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView deliveryAddress;

  private ItemListSubmitDeliveryBinding(@NonNull TextView rootView,
      @NonNull TextView deliveryAddress) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubmitDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_submit_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitDeliveryBinding bind(@NonNull View rootView) {
    // An explicit guard, since there is no child lookup to catch a null root; the message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The address view is the root itself, so both fields point to one TextView, and a root of any
    // other type fails this cast.
    TextView deliveryAddress = (TextView) rootView;
    return new ItemListSubmitDeliveryBinding((TextView) rootView, deliveryAddress);
  }
}
