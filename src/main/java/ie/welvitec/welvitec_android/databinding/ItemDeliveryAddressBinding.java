/*
 * Binds the item_delivery_address layout, whose root is a LinearLayout, to a main and a secondary
 * address TextView. inflate creates the tree and passes the root to bind. bind finds both children
 * by ID and throws NullPointerException naming the first one it cannot find.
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

import android.widget.TextView;

import ie.welvitec.welvitec_android.R;

public final class ItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressMain;

  @NonNull
  public final TextView tvAddressSecondary;

  /**
   * Both text arguments share one type, so their order alone decides which field gets which view.
   */
  private ItemDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressMain,
      @NonNull TextView tvAddressSecondary) {
    this.rootView = rootView;
    this.tvAddressMain = tvAddressMain;
    this.tvAddressSecondary = tvAddressSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below, so bind
    // gets the layout's root and not the parent. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // tvAddressMain is checked first, so when both views are absent the error names
      // tvAddressMain.
      id = R.id.tvAddressMain;
      TextView tvAddressMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMain == null) {
        break missingId;
      }

      id = R.id.tvAddressSecondary;
      TextView tvAddressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSecondary == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemDeliveryAddressBinding((LinearLayout) rootView, tvAddressMain, tvAddressSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
