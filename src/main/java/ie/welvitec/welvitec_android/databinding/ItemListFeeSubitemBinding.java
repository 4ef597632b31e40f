/*
 * Binds the item_list_fee_subitem layout to typed fields: a ConstraintLayout root holding the
 * MaterialTextView children fee and feeName. Both inflate overloads end in bind, and callers can
 * also pass an already inflated root to bind directly. bind looks up each child once and builds a
 * holder with final fields, so later code reads fee and feeName without searching the view tree
 * again.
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

public final class ItemListFeeSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fee;

  @NonNull
  public final MaterialTextView feeName;

  private ItemListFeeSubitemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView fee,
      @NonNull MaterialTextView feeName) {
    this.rootView = rootView;
    this.fee = fee;
    this.feeName = feeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFeeSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFeeSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without adding the view
    // yet. The addView below attaches it afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_fee_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFeeSubitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fee;
      MaterialTextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.feeName;
      MaterialTextView feeName = ViewBindings.findChildViewById(rootView, id);
      if (feeName == null) {
        break missingId;
      }

      return new ItemListFeeSubitemBinding((ConstraintLayout) rootView, fee, feeName);
    }
    // id still holds the lookup that failed. If fee is found but feeName is not, the message ends
    // with the resource name of R.id.feeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
