/*
 * Binds layout item_list_total, a ConstraintLayout holding the totalName and totalPrice text
 * views. bind finds the name first and the price second, stops at the first absent one, and
 * otherwise wraps both with the root. The inflate overloads produce a root and pass it straight to
 * bind.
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

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView totalName;

  @NonNull
  public final MaterialTextView totalPrice;

  private ItemListTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView totalName, @NonNull MaterialTextView totalPrice) {
    this.rootView = rootView;
    this.totalName = totalName;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching is a separate step, so it
    // happens only when requested.
    View root = inflater.inflate(R.layout.item_list_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTotalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // With total_name missing, the block breaks at once and total_price is never looked up; id
    // stays R.id.total_name.
    missingId: {
      id = R.id.total_name;
      MaterialTextView totalName = ViewBindings.findChildViewById(rootView, id);
      if (totalName == null) {
        break missingId;
      }

      id = R.id.total_price;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemListTotalBinding((ConstraintLayout) rootView, totalName, totalPrice);
    }
    // Only a break reaches here; the message is built from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
