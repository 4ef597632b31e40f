/*
 * Binds the deprecated delivery-address row, a layout made of a single TextView, using the same
 * inflate and bind path as the non-deprecated row: the root is cast and used both as the root and
 * as deliveryAddress.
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

public final class ItemListSubmitDeliveryDeprecatedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView deliveryAddress;

  private ItemListSubmitDeliveryDeprecatedBinding(@NonNull TextView rootView,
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
  public static ItemListSubmitDeliveryDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitDeliveryDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the addView below controls attaching; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_list_submit_delivery_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitDeliveryDeprecatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same TextView, so setting text on deliveryAddress changes the root.
    TextView deliveryAddress = (TextView) rootView;
    return new ItemListSubmitDeliveryDeprecatedBinding((TextView) rootView, deliveryAddress);
  }
}
