/*
 * Holds a typed reference to the CustomLoyaltyBanner child, id loyalty_banner, inside the
 * ConstraintLayout root of item_list_loyalty_banner. The inflate overloads inflate the layout,
 * attach it when asked, and call bind, which is also usable on a root inflated elsewhere. bind
 * fails with a NullPointerException naming loyalty_banner if that child is absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner;

public final class ItemListLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoyaltyBanner loyaltyBanner;

  private ItemListLoyaltyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoyaltyBanner loyaltyBanner) {
    this.rootView = rootView;
    this.loyaltyBanner = loyaltyBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout parameters. addView then
    // attaches the view only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_loyalty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loyalty_banner;
      // The found view must be a CustomLoyaltyBanner or a subclass. Otherwise the implicit generic
      // cast at this assignment throws ClassCastException rather than the missing-view exception.
      CustomLoyaltyBanner loyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBanner == null) {
        break missingId;
      }

      return new ItemListLoyaltyBannerBinding((ConstraintLayout) rootView, loyaltyBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
