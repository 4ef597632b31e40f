/*
 * Binds the fragment_loyalty_details layout to typed references for its button, title and value
 * text views, a divider and two Guidelines. inflate builds the views, and bind looks up all eleven
 * children by id under the root. bind then either returns them with the root in one object or
 * throws naming the first id it could not find. Every reference is final and non-null once the
 * object exists, so callers can use any field without checks.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

/**
 * Each public field is set once in the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class FragmentLoyaltyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final MaterialTextView detailsTitle;

  @NonNull
  public final MaterialTextView detailsValue;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView expiresTitle;

  @NonNull
  public final MaterialTextView expiresValue;

  /**
   * Guidelines only position other views, yet they are looked up and required like any visible
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView voucherCodeTitle;

  @NonNull
  public final MaterialTextView voucherCodeValue;

  /**
   * Takes the root and eleven views in the same order bind finds them; it only stores them.
   */
  private FragmentLoyaltyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull MaterialTextView detailsTitle,
      @NonNull MaterialTextView detailsValue, @NonNull View divider,
      @NonNull MaterialTextView expiresTitle, @NonNull MaterialTextView expiresValue,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull MaterialTextView title, @NonNull MaterialTextView voucherCodeTitle,
      @NonNull MaterialTextView voucherCodeValue) {
    this.rootView = rootView;
    this.apply = apply;
    this.detailsTitle = detailsTitle;
    this.detailsValue = detailsValue;
    this.divider = divider;
    this.expiresTitle = expiresTitle;
    this.expiresValue = expiresValue;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.title = title;
    this.voucherCodeTitle = voucherCodeTitle;
    this.voucherCodeValue = voucherCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // ConstraintLayout; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_loyalty_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches apply, details_title, details_value, divider, expires_title, expires_value,
   * guideLineEnd, guideLineStart, title, voucher_code_title and voucher_code_value in that order;
   * if expires_value and title are both absent, the block exits at expires_value, so only that
   * name is reported and title is never searched.
   */
  @NonNull
  public static FragmentLoyaltyDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.details_title;
      MaterialTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.details_value;
      MaterialTextView detailsValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expires_title;
      MaterialTextView expiresTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiresTitle == null) {
        break missingId;
      }

      id = R.id.expires_value;
      MaterialTextView expiresValue = ViewBindings.findChildViewById(rootView, id);
      if (expiresValue == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      // Assigning to a Guideline local means a view with this id but another class fails with a
      // ClassCastException rather than a missing-view error.
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_code_title;
      MaterialTextView voucherCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTitle == null) {
        break missingId;
      }

      id = R.id.voucher_code_value;
      MaterialTextView voucherCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      // Reached only once all eleven lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentLoyaltyDetailsBinding((ConstraintLayout) rootView, apply, detailsTitle,
          detailsValue, divider, expiresTitle, expiresValue, guideLineEnd, guideLineStart, title,
          voucherCodeTitle, voucherCodeValue);
    }
    // The numeric id left by the break becomes a readable package:type/entry name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
