/*
 * Binds the item_list_fee_header layout, whose root is the header MaterialTextView itself, so
 * rootView and feeHeader are the same view. bind does no id lookups: it rejects a null root and
 * casts it.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListFeeHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView feeHeader;

  private ItemListFeeHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView feeHeader) {
    this.rootView = rootView;
    this.feeHeader = feeHeader;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFeeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFeeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_fee_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFeeHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null view fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the header text. A root of another type throws ClassCastException here.
    MaterialTextView feeHeader = (MaterialTextView) rootView;

    return new ItemListFeeHeaderBinding((MaterialTextView) rootView, feeHeader);
  }
}
