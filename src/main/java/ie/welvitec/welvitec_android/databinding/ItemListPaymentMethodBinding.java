/*
 * Gives typed access to a payment-method row in a LinearLayout: an icon, a radio button and a
 * title. inflate turns the layout into views and calls bind. bind looks up the three children by
 * id in the order icon, radio button, title, and builds the binding only when all are present. Any
 * missing child stops the lookup and raises a NullPointerException naming its resource.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  /**
   * Typed as MaterialRadioButton; a different widget under this id fails with ClassCastException
   * at the assignment in bind rather than returning null.
   */
  @NonNull
  public final MaterialRadioButton paymentMethodRadioButton;

  @NonNull
  public final MaterialTextView paymentMethodTitle;

  private ItemListPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull MaterialRadioButton paymentMethodRadioButton,
      @NonNull MaterialTextView paymentMethodTitle) {
    this.rootView = rootView;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.item_list_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.payment_method_icon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_button;
      MaterialRadioButton paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      MaterialTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      // The LinearLayout cast needs the layout's top element to be a LinearLayout.
      return new ItemListPaymentMethodBinding((LinearLayout) rootView, paymentMethodIcon,
          paymentMethodRadioButton, paymentMethodTitle);
    }
    // Only the first missing id is named; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
