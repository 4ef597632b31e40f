/*
 * Gives typed access to the six views of the price_dish_data_img layout, a LinearLayout root
 * holding the TextViews countSelectedItemImg, fromImg and valuePriceImg. It also holds the
 * FrameLayout flArrowImg, the ImageView imgArrowImg and the LinearLayout
 * groupAdditionalInformationImg. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks each view up once by id, stores it in a final field, and fails on the first
 * view that cannot be found.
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

public final class PriceDishDataImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names drop the underscores of their ids: countSelectedItemImg is looked up with
   * R.id.countSelectedItem_img, and flArrowImg with R.id.fl_arrow_img.
   */
  @NonNull
  public final TextView countSelectedItemImg;

  @NonNull
  public final FrameLayout flArrowImg;

  @NonNull
  public final TextView fromImg;

  @NonNull
  public final LinearLayout groupAdditionalInformationImg;

  @NonNull
  public final ImageView imgArrowImg;

  @NonNull
  public final TextView valuePriceImg;

  private PriceDishDataImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countSelectedItemImg, @NonNull FrameLayout flArrowImg,
      @NonNull TextView fromImg, @NonNull LinearLayout groupAdditionalInformationImg,
      @NonNull ImageView imgArrowImg, @NonNull TextView valuePriceImg) {
    this.rootView = rootView;
    this.countSelectedItemImg = countSelectedItemImg;
    this.flArrowImg = flArrowImg;
    this.fromImg = fromImg;
    this.groupAdditionalInformationImg = groupAdditionalInformationImg;
    this.imgArrowImg = imgArrowImg;
    this.valuePriceImg = valuePriceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDishDataImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDishDataImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and is not attached here. The branch
    // below adds it, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.price_dish_data_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDishDataImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming the view just searched. For example, a
    // missing from_img stops the search before group_additional_information_img, img_arrow_img and
    // valuePrice_img are tried.
    missingId: {
      id = R.id.countSelectedItem_img;
      TextView countSelectedItemImg = ViewBindings.findChildViewById(rootView, id);
      if (countSelectedItemImg == null) {
        break missingId;
      }

      id = R.id.fl_arrow_img;
      FrameLayout flArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (flArrowImg == null) {
        break missingId;
      }

      id = R.id.from_img;
      TextView fromImg = ViewBindings.findChildViewById(rootView, id);
      if (fromImg == null) {
        break missingId;
      }

      id = R.id.group_additional_information_img;
      LinearLayout groupAdditionalInformationImg = ViewBindings.findChildViewById(rootView, id);
      if (groupAdditionalInformationImg == null) {
        break missingId;
      }

      id = R.id.img_arrow_img;
      ImageView imgArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowImg == null) {
        break missingId;
      }

      id = R.id.valuePrice_img;
      TextView valuePriceImg = ViewBindings.findChildViewById(rootView, id);
      if (valuePriceImg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root cast fails with
      // ClassCastException if it is not a LinearLayout.
      return new PriceDishDataImgBinding((LinearLayout) rootView, countSelectedItemImg, flArrowImg,
          fromImg, groupAdditionalInformationImg, imgArrowImg, valuePriceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
