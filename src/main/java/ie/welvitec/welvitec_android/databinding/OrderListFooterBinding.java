/*
 * Binds a footer layout with a LinearLayout root: four text views, a RadioGroup, three RadioButton
 * fields and a RelativeLayout. inflate creates the views from the layout resource and delegates to
 * bind. bind finds each of the nine children by id, checking them one at a time in field order. If
 * all are present, the binding is built with the root and every child. The first missing one ends
 * the search with a NullPointerException naming its id. The class keeps no state beyond these view
 * references and sets no listeners.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class OrderListFooterBinding implements ViewBinding {
  /**
   * Root of the footer. bind casts the view it is given to LinearLayout, so any other root type
   * raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Held apart from the three button fields. bind finds each button by its own id anywhere below
   * the root, not through this group.
   */
  @NonNull
  public final RadioGroup radioGroupSmile;

  @NonNull
  public final RadioButton radioHappy;

  @NonNull
  public final RadioButton radioNeutral;

  @NonNull
  public final RadioButton radioSad;

  @NonNull
  public final TextView titleSmile;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RelativeLayout typePaymentGroup;

  private OrderListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView cardName,
      @NonNull TextView paymentTitle, @NonNull RadioGroup radioGroupSmile,
      @NonNull RadioButton radioHappy, @NonNull RadioButton radioNeutral,
      @NonNull RadioButton radioSad, @NonNull TextView titleSmile, @NonNull TextView totalPrice,
      @NonNull RelativeLayout typePaymentGroup) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.paymentTitle = paymentTitle;
    this.radioGroupSmile = radioGroupSmile;
    this.radioHappy = radioHappy;
    this.radioNeutral = radioNeutral;
    this.radioSad = radioSad;
    this.titleSmile = titleSmile;
    this.totalPrice = totalPrice;
    this.typePaymentGroup = typePaymentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id under test, so a break leaves it pointing at the failure. If
    // radioNeutral is absent, radioHappy has already passed, radioSad is never reached, and the
    // message names radioNeutral.
    missingId: {
      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupSmile;
      RadioGroup radioGroupSmile = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSmile == null) {
        break missingId;
      }

      id = R.id.radioHappy;
      RadioButton radioHappy = ViewBindings.findChildViewById(rootView, id);
      if (radioHappy == null) {
        break missingId;
      }

      id = R.id.radioNeutral;
      RadioButton radioNeutral = ViewBindings.findChildViewById(rootView, id);
      if (radioNeutral == null) {
        break missingId;
      }

      id = R.id.radioSad;
      RadioButton radioSad = ViewBindings.findChildViewById(rootView, id);
      if (radioSad == null) {
        break missingId;
      }

      id = R.id.titleSmile;
      TextView titleSmile = ViewBindings.findChildViewById(rootView, id);
      if (titleSmile == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.typePaymentGroup;
      RelativeLayout typePaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (typePaymentGroup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null.
      return new OrderListFooterBinding((LinearLayout) rootView, cardName, paymentTitle,
          radioGroupSmile, radioHappy, radioNeutral, radioSad, titleSmile, totalPrice,
          typePaymentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
