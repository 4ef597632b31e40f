/*
 * Binds item_basket_pickup_type, a LinearLayout holding an icon plus title and subtitle text
 * views, so the three can be set through fields instead of ID lookups. inflate creates the root,
 * adds it to the parent on request and passes it to bind. bind finds each child, casts the root
 * and constructs the holder.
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

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemBasketPickupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView pickupTypeIcon;

  @NonNull
  public final MaterialTextView pickupTypeSubtitle;

  /**
   * Declared after the subtitle field and also looked up last, after the icon and subtitle, so it
   * is reported as missing only when the other two are present.
   */
  @NonNull
  public final MaterialTextView pickupTypeTitle;

  private ItemBasketPickupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView pickupTypeIcon,
      @NonNull MaterialTextView pickupTypeSubtitle, @NonNull MaterialTextView pickupTypeTitle) {
    this.rootView = rootView;
    this.pickupTypeIcon = pickupTypeIcon;
    this.pickupTypeSubtitle = pickupTypeSubtitle;
    this.pickupTypeTitle = pickupTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketPickupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketPickupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The layout's own root, not the
    // parent, always reaches bind.
    View root = inflater.inflate(R.layout.item_basket_pickup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketPickupTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pickup_type_icon;
      AppCompatImageView pickupTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeIcon == null) {
        break missingId;
      }

      id = R.id.pickup_type_subtitle;
      MaterialTextView pickupTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.pickup_type_title;
      MaterialTextView pickupTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemBasketPickupTypeBinding((LinearLayout) rootView, pickupTypeIcon,
          pickupTypeSubtitle, pickupTypeTitle);
    }
    // getResourceName turns the numeric ID left by the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
