/*
 * Gives typed access to the manual coordinates form: a next button plus latitude and longitude
 * fields with their Material text-input layouts. inflate builds the layout and passes it to bind.
 * bind finds all five views by id and fails with the missing view's resource name if any is
 * absent. getRoot returns the top LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class FragmentDeliveryAddressManuallyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongitude;

  /**
   * TextInputLayout views are where Material shows hint and error text. They are held apart from
   * the edit texts that hold the typed values.
   */
  @NonNull
  public final TextInputLayout tilLatitude;

  @NonNull
  public final TextInputLayout tilLongitude;

  /**
   * Private; bind is the only creator, and only after all five views are found.
   */
  private FragmentDeliveryAddressManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etLatitude,
      @NonNull TextInputEditText etLongitude,
      @NonNull TextInputLayout tilLatitude,
      @NonNull TextInputLayout tilLongitude) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.tilLatitude = tilLatitude;
    this.tilLongitude = tilLongitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the layout's root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_address_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressManuallyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.tilLatitude;
      TextInputLayout tilLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLatitude == null) {
        break missingId;
      }

      id = R.id.tilLongitude;
      TextInputLayout tilLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLongitude == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a LinearLayout.
      return new FragmentDeliveryAddressManuallyBinding((LinearLayout) rootView, btnNext, etLatitude, etLongitude, tilLatitude, tilLongitude);
    }
    // getResourceName gives the full name of the id, for example package:id/etLatitude, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
