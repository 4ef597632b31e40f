/*
 * Wraps an inflated menu_header_layout_start hierarchy in an object whose public final fields hold
 * its required child views, so callers reach the text views, images, guidelines, groups and tab
 * layout without their own lookups. Both inflate overloads end in bind. bind is the one place that
 * resolves every child id under the root, and it fails with a NullPointerException naming the
 * first id that is absent. The private constructor only stores what bind found, so every field of
 * an instance is non-null, and getRoot and the root field return the same ConstraintLayout.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ie.welvitec.welvitec_android.R;

public final class MenuHeaderLayoutStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast object here and to the
   * public root field, so the two never differ.
   */
  @NonNull 
  private final ConstraintLayout rootView;

  @NonNull 
  public final TextView changeMenuZone;

  @NonNull 
  public final AppCompatImageView deliverIcon;

  /**
   * A ConstraintLayout Guideline draws nothing; views in the layout are positioned against it, so
   * changing its position at runtime moves those views.
   */
  @NonNull 
  public final Guideline deliveryIconGuideline;

  @NonNull 
  public final AppCompatTextView deliveryPrice;

  @NonNull 
  public final AppCompatTextView deliveryPriceTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view the layout lists as a member, overriding visibility set directly on those
   * members.
   */
  @NonNull 
  public final Group distanceDeliveryGroup;

  @NonNull 
  public final View divider1;

  @NonNull 
  public final View divider2;

  @NonNull 
  public final View headerBackground;

  @NonNull 
  public final View menuZoneBackground;

  @NonNull 
  public final Group menuZoneGroup;

  @NonNull 
  public final AppCompatImageView menuZoneLogo;

  @NonNull 
  public final TextView menuZoneName;

  @NonNull 
  public final AppCompatTextView minOrder;

  @NonNull 
  public final AppCompatTextView minOrderTitle;

  @NonNull 
  public final AppCompatTextView phoneDetailsTitle;

  @NonNull 
  public final AppCompatTextView phoneRestaurant;

  @NonNull 
  public final AppCompatTextView restaurantAddress;

  @NonNull 
  public final Guideline restaurantAddressGuideline;

  @NonNull 
  public final Guideline restaurantDetailsDividerGuideline;

  @NonNull 
  public final Guideline restaurantDetailsGuideline;

  @NonNull 
  public final Group restaurantInfoGroup;

  @NonNull 
  public final Group restaurantPhoneInfoGroup;

  /**
   * Not a separate child: bind fills it by casting rootView itself, so it is the same object
   * getRoot returns.
   */
  @NonNull 
  public final ConstraintLayout root;

  @NonNull 
  public final TabLayout tabLayout;

  @NonNull 
  public final AppCompatTextView tvRestaurantName;

  /**
   * Reachable only from bind, which has already null-checked every view, so the constructor stores
   * the references without validating them.
   */
  private MenuHeaderLayoutStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeMenuZone, @NonNull AppCompatImageView deliverIcon,
      @NonNull Guideline deliveryIconGuideline, @NonNull AppCompatTextView deliveryPrice,
      @NonNull AppCompatTextView deliveryPriceTitle, @NonNull Group distanceDeliveryGroup,
      @NonNull View divider1, @NonNull View divider2, @NonNull View headerBackground,
      @NonNull View menuZoneBackground, @NonNull Group menuZoneGroup,
      @NonNull AppCompatImageView menuZoneLogo, @NonNull TextView menuZoneName,
      @NonNull AppCompatTextView minOrder, @NonNull AppCompatTextView minOrderTitle,
      @NonNull AppCompatTextView phoneDetailsTitle, @NonNull AppCompatTextView phoneRestaurant,
      @NonNull AppCompatTextView restaurantAddress,
      @NonNull Guideline restaurantAddressGuideline,
      @NonNull Guideline restaurantDetailsDividerGuideline,
      @NonNull Guideline restaurantDetailsGuideline, @NonNull Group restaurantInfoGroup,
      @NonNull Group restaurantPhoneInfoGroup, @NonNull ConstraintLayout root,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvRestaurantName) {
    this.rootView = rootView;
    this.changeMenuZone = changeMenuZone;
    this.deliverIcon = deliverIcon;
    this.deliveryIconGuideline = deliveryIconGuideline;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceTitle = deliveryPriceTitle;
    this.distanceDeliveryGroup = distanceDeliveryGroup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headerBackground = headerBackground;
    this.menuZoneBackground = menuZoneBackground;
    this.menuZoneGroup = menuZoneGroup;
    this.menuZoneLogo = menuZoneLogo;
    this.menuZoneName = menuZoneName;
    this.minOrder = minOrder;
    this.minOrderTitle = minOrderTitle;
    this.phoneDetailsTitle = phoneDetailsTitle;
    this.phoneRestaurant = phoneRestaurant;
    this.restaurantAddress = restaurantAddress;
    this.restaurantAddressGuideline = restaurantAddressGuideline;
    this.restaurantDetailsDividerGuideline = restaurantDetailsDividerGuideline;
    this.restaurantDetailsGuideline = restaurantDetailsGuideline;
    this.restaurantInfoGroup = restaurantInfoGroup;
    this.restaurantPhoneInfoGroup = restaurantPhoneInfoGroup;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvRestaurantName = tvRestaurantName;
  }

  /**
   * Satisfies ViewBinding by returning the top ConstraintLayout of the inflated or bound
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MenuHeaderLayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderLayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind must receive; parent is still passed so LayoutInflater can build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.menu_header_layout_start, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument overload never
    // takes this branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, the inflated view stays attached to parent.
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first absent one; for example, if both
   * deliver_icon and minOrder are missing, only deliver_icon is named in the exception.
   */
  @NonNull
  public static MenuHeaderLayoutStartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup searches only descendants of rootView, and its generic return type is cast to
      // the declared class, so a view with this id but an incompatible class throws
      // ClassCastException instead of breaking out.
      id = R.id.change_menu_zone;
      TextView changeMenuZone = ViewBindings.findChildViewById(rootView, id);
      if (changeMenuZone == null) {
        break missingId;
      }

      id = R.id.deliver_icon;
      AppCompatImageView deliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliverIcon == null) {
        break missingId;
      }

      id = R.id.delivery_icon_guideline;
      Guideline deliveryIconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIconGuideline == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      AppCompatTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_title;
      AppCompatTextView deliveryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTitle == null) {
        break missingId;
      }

      id = R.id.distance_delivery_group;
      Group distanceDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceDeliveryGroup == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.menu_zone_background;
      View menuZoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuZoneBackground == null) {
        break missingId;
      }

      id = R.id.menu_zone_group;
      Group menuZoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuZoneGroup == null) {
        break missingId;
      }

      id = R.id.menu_zone_logo;
      AppCompatImageView menuZoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuZoneLogo == null) {
        break missingId;
      }

      id = R.id.menu_zone_name;
      TextView menuZoneName = ViewBindings.findChildViewById(rootView, id);
      if (menuZoneName == null) {
        break missingId;
      }

      id = R.id.minOrder;
      AppCompatTextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.min_order_title;
      AppCompatTextView minOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (minOrderTitle == null) {
        break missingId;
      }

      id = R.id.phone_details_title;
      AppCompatTextView phoneDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsTitle == null) {
        break missingId;
      }

      id = R.id.phoneRestaurant;
      AppCompatTextView phoneRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (phoneRestaurant == null) {
        break missingId;
      }

      id = R.id.restaurant_address;
      AppCompatTextView restaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddress == null) {
        break missingId;
      }

      id = R.id.restaurant_address_guideline;
      Guideline restaurantAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddressGuideline == null) {
        break missingId;
      }

      id = R.id.restaurant_details_divider_guideline;
      Guideline restaurantDetailsDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailsDividerGuideline == null) {
        break missingId;
      }

      id = R.id.restaurant_details_guideline;
      Guideline restaurantDetailsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailsGuideline == null) {
        break missingId;
      }

      id = R.id.restaurant_info_group;
      Group restaurantInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoGroup == null) {
        break missingId;
      }

      id = R.id.restaurant_phone_info_group;
      Group restaurantPhoneInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhoneInfoGroup == null) {
        break missingId;
      }

      // The cast happens here, before the last two lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if tabLayout or tvRestaurantName is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private field,
      // giving the same object as root.
      return new MenuHeaderLayoutStartBinding((ConstraintLayout) rootView, changeMenuZone,
          deliverIcon, deliveryIconGuideline, deliveryPrice, deliveryPriceTitle,
          distanceDeliveryGroup, divider1, divider2, headerBackground, menuZoneBackground,
          menuZoneGroup, menuZoneLogo, menuZoneName, minOrder, minOrderTitle, phoneDetailsTitle,
          phoneRestaurant, restaurantAddress, restaurantAddressGuideline,
          restaurantDetailsDividerGuideline, restaurantDetailsGuideline, restaurantInfoGroup,
          restaurantPhoneInfoGroup, root, tabLayout, tvRestaurantName);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces from bind and from both inflate overloads as a NullPointerException,
    // not as a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
