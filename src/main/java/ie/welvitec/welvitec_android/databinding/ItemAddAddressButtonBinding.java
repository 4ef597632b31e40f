/*
 * Binds item_add_address_button, a LinearLayout root holding one MaterialTextView exposed as
 * addNewDeliveryAddress. The one-argument inflate forwards to the three-argument form with no
 * parent, which inflates the layout, optionally attaches it and hands the root to bind. bind can
 * also be called on its own with a view inflated elsewhere.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemAddAddressButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, because bind throws instead of constructing when the lookup
   * comes back empty.
   */
  @NonNull
  public final MaterialTextView addNewDeliveryAddress;

  private ItemAddAddressButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addNewDeliveryAddress) {
    this.rootView = rootView;
    this.addNewDeliveryAddress = addNewDeliveryAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_address_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.addNewDeliveryAddress;
      // The lookup result is cast to MaterialTextView on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than returning null.
      MaterialTextView addNewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewDeliveryAddress == null) {
        break missingId;
      }

      return new ItemAddAddressButtonBinding((LinearLayout) rootView, addNewDeliveryAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
