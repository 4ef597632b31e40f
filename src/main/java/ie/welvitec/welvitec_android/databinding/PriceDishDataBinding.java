/*
 * Gives typed access to the six views of the price_dish_data layout, whose root is a LinearLayout.
 * They are the TextViews countSelectedItem, from and valuePrice, the FrameLayout flArrow, the
 * ImageView imgArrow and the LinearLayout groupAdditionalInformation. The inflate overloads lead
 * into bind, which finds each view by id in a fixed order. It either builds the binding with all
 * six or throws naming the first one absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class PriceDishDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countSelectedItem;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout groupAdditionalInformation;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView valuePrice;

  private PriceDishDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countSelectedItem, @NonNull FrameLayout flArrow, @NonNull TextView from,
      @NonNull LinearLayout groupAdditionalInformation, @NonNull ImageView imgArrow,
      @NonNull TextView valuePrice) {
    this.rootView = rootView;
    this.countSelectedItem = countSelectedItem;
    this.flArrow = flArrow;
    this.from = from;
    this.groupAdditionalInformation = groupAdditionalInformation;
    this.imgArrow = imgArrow;
    this.valuePrice = valuePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDishDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDishDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params.
    // Attachment is done separately below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.price_dish_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDishDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left either by the return inside it or by a break, and after a break id holds
    // the view that failed. For example, if countSelectedItem and fl_arrow resolve but from does
    // not, id is R.id.from and the later three are never searched.
    missingId: {
      id = R.id.countSelectedItem;
      TextView countSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (countSelectedItem == null) {
        break missingId;
      }

      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.group_additional_information;
      LinearLayout groupAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.valuePrice;
      TextView valuePrice = ViewBindings.findChildViewById(rootView, id);
      if (valuePrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated or given root is not a
      // LinearLayout.
      return new PriceDishDataBinding((LinearLayout) rootView, countSelectedItem, flArrow, from,
          groupAdditionalInformation, imgArrow, valuePrice);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
