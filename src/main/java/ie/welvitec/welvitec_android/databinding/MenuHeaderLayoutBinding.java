/*
 * Gives typed, non-null references to the views of the menu_header_layout layout, so callers need
 * not look them up by id. Both inflate methods inflate the layout and then pass its root to bind,
 * and callers holding an already inflated view can call bind directly. bind looks up each required
 * child by id in a fixed order and wraps the nested alert card in its own AlertCardLayoutBinding.
 * It builds the holder only when every child is found; otherwise it throws, naming the first id
 * that was absent. The root must be a ConstraintLayout, since bind casts it.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class MenuHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final AlertCardLayoutBinding alertCard;

  @NonNull
  public final MaterialTextView concessionStoreMenusSubtitle;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final MaterialTextView promoCardTextView;

  @NonNull
  public final MaterialTextView restaurantName;

  @NonNull
  public final MaterialTextView terms;

  private MenuHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView address, @NonNull AlertCardLayoutBinding alertCard,
      @NonNull MaterialTextView concessionStoreMenusSubtitle,
      @NonNull AppCompatImageView headerIcon, @NonNull MaterialTextView headerSubtitle,
      @NonNull MaterialTextView promoCardTextView, @NonNull MaterialTextView restaurantName,
      @NonNull MaterialTextView terms) {
    this.rootView = rootView;
    this.address = address;
    this.alertCard = alertCard;
    this.concessionStoreMenusSubtitle = concessionStoreMenusSubtitle;
    this.headerIcon = headerIcon;
    this.headerSubtitle = headerSubtitle;
    this.promoCardTextView = promoCardTextView;
    this.restaurantName = restaurantName;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. Attaching
    // is done by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alert_card;
      View alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }
      // Wrapped as soon as it is found. If a later lookup fails, this nested binding is discarded
      // along with everything else.
      AlertCardLayoutBinding binding_alertCard = AlertCardLayoutBinding.bind(alertCard);

      id = R.id.concession_store_menus_subtitle;
      MaterialTextView concessionStoreMenusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (concessionStoreMenusSubtitle == null) {
        break missingId;
      }

      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.promo_card_text_view;
      MaterialTextView promoCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCardTextView == null) {
        break missingId;
      }

      id = R.id.restaurant_name;
      MaterialTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new MenuHeaderLayoutBinding((ConstraintLayout) rootView, address, binding_alertCard,
          concessionStoreMenusSubtitle, headerIcon, headerSubtitle, promoCardTextView,
          restaurantName, terms);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // id; for example, a layout without the terms view reports the terms id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
