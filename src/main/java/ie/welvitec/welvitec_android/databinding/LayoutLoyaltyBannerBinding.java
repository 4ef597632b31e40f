/*
 * Gives typed access to the layout_loyalty_banner layout: images, two guidelines, text, a button,
 * a plain view and a CustomProgressStarBar. The inflate overloads create the tree and hand the
 * root to bind. bind looks up nine children in a fixed order and throws naming the first id that
 * is missing. Each view is found by the id declared for it, and the field type is whatever the
 * layout element is, including the app's own star progress view. The binding holds only these
 * final references and keeps no other state.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomProgressStarBar;

public final class LayoutLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView howWorks;

  @NonNull
  public final ImageView present;

  /**
   * Typed as the app's own CustomProgressStarBar, so the layout element with id progress must be
   * that class for the assignment after the lookup to work.
   */
  @NonNull
  public final CustomProgressStarBar progress;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton viewVoucher;

  /**
   * Typed only as View, so any view class with id white_shadow satisfies the lookup.
   */
  @NonNull
  public final View whiteShadow;

  private LayoutLoyaltyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cross,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull MaterialTextView howWorks, @NonNull ImageView present,
      @NonNull CustomProgressStarBar progress, @NonNull MaterialTextView title,
      @NonNull MaterialButton viewVoucher, @NonNull View whiteShadow) {
    this.rootView = rootView;
    this.cross = cross;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.howWorks = howWorks;
    this.present = present;
    this.progress = progress;
    this.title = title;
    this.viewVoucher = viewVoucher;
    this.whiteShadow = whiteShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to add the banner.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the banner's root, which bind searches; the parent, if
    // given, supplies only layout params.
    View root = inflater.inflate(R.layout.layout_loyalty_banner, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cross;
      // Nine lookups run in order and stop at the first null. For example, a layout with no cross
      // and no title reports only cross.
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.how_works;
      MaterialTextView howWorks = ViewBindings.findChildViewById(rootView, id);
      if (howWorks == null) {
        break missingId;
      }

      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup's return type is inferred from the variable, so a differently typed view with
      // this id fails with a ClassCastException here, not with the missing-view error.
      CustomProgressStarBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_voucher;
      MaterialButton viewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucher == null) {
        break missingId;
      }

      id = R.id.white_shadow;
      View whiteShadow = ViewBindings.findChildViewById(rootView, id);
      if (whiteShadow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a ConstraintLayout.
      return new LayoutLoyaltyBannerBinding((ConstraintLayout) rootView, cross, guideLineEnd,
          guideLineStart, howWorks, present, progress, title, viewVoucher, whiteShadow);
    }
    // id holds the failed lookup, resolved to the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
