/*
 * Binds the button_submit_view_receipt layout, whose root is itself a MaterialButton, so the
 * binding needs no child lookups and cannot fail for a missing view.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class ButtonSubmitViewReceiptBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton viewReceipt;

  private ButtonSubmitViewReceiptBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton viewReceipt) {
    this.rootView = rootView;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSubmitViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSubmitViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.button_submit_view_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSubmitViewReceiptBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bind methods, the only failures here are a null root or a cast
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewReceipt is the root view itself, so viewReceipt and getRoot return the same
    // MaterialButton object.
    MaterialButton viewReceipt = (MaterialButton) rootView;

    return new ButtonSubmitViewReceiptBinding((MaterialButton) rootView, viewReceipt);
  }
}
