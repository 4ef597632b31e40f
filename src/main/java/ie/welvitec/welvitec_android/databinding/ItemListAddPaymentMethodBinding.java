/*
 * Binds the item_list_add_payment_method layout, whose root is itself a single MaterialTextView,
 * so no child lookup is needed. rootView and title refer to that same view. inflate creates it,
 * and bind only checks it for null and casts it.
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

public final class ItemListAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  private ItemListAddPaymentMethodBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the text view is created detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddPaymentMethodBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of per-child lookups. A null root fails here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title. A layout whose root isn't a MaterialTextView fails this cast with
    // ClassCastException.
    MaterialTextView title = (MaterialTextView) rootView;

    return new ItemListAddPaymentMethodBinding((MaterialTextView) rootView, title);
  }
}
