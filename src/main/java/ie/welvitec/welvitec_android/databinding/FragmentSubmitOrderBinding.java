/*
 * Inflates the order-submission layout and binds twelve of its views under a ConstraintLayout
 * root: three MaterialTextViews, three MaterialButtons, two ProgressBars, two plain Views, a
 * LinearLayout and a RecyclerView. Both inflate overloads lead to bind, which resolves the twelve
 * ids one after another and constructs the object only when none is missing. The first failed
 * lookup ends binding with a NullPointerException carrying that id's resource name, so a caller
 * never receives a partially filled instance.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView additionalText;

  @NonNull
  public final MaterialButton authorisePaymentBtn;

  @NonNull
  public final MaterialTextView cancelOrder;

  /**
   * Declared as plain View, so any view type with this id binds here; submitOrderFlags below is
   * typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout formerOrderStatusGroup;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from its own id, separate from progress, so the two bars are independent views.
   */
  @NonNull
  public final ProgressBar progressReceipt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View submitOrderFlags;

  @NonNull
  public final MaterialTextView titleState;

  @NonNull
  public final MaterialButton viewReceipt;

  private FragmentSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView additionalText,
      @NonNull MaterialButton authorisePaymentBtn, @NonNull MaterialTextView cancelOrder,
      @NonNull View divider, @NonNull LinearLayout formerOrderStatusGroup,
      @NonNull MaterialButton okButton, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressReceipt, @NonNull RecyclerView recyclerView,
      @NonNull View submitOrderFlags, @NonNull MaterialTextView titleState,
      @NonNull MaterialButton viewReceipt) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.authorisePaymentBtn = authorisePaymentBtn;
    this.cancelOrder = cancelOrder;
    this.divider = divider;
    this.formerOrderStatusGroup = formerOrderStatusGroup;
    this.okButton = okButton;
    this.progress = progress;
    this.progressReceipt = progressReceipt;
    this.recyclerView = recyclerView;
    this.submitOrderFlags = submitOrderFlags;
    this.titleState = titleState;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params for the root, while the false
    // flag keeps attachment under the explicit check below.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    // A true attachToParent with a null parent fails at addView, before any lookup is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share this one labelled block. Whichever one first finds nothing breaks out
    // with id still set to its own value, skipping the constructor entirely.
    missingId: {
      id = R.id.additionalText;
      MaterialTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.authorisePaymentBtn;
      MaterialButton authorisePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorisePaymentBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      MaterialTextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Ids mix snake_case names such as former_order_status_group with camelCase ones. Each field
      // name is the camelCase form, so layout id changes must be mirrored here.
      id = R.id.former_order_status_group;
      LinearLayout formerOrderStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (formerOrderStatusGroup == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_receipt;
      ProgressBar progressReceipt = ViewBindings.findChildViewById(rootView, id);
      if (progressReceipt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_order_flags;
      View submitOrderFlags = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderFlags == null) {
        break missingId;
      }

      id = R.id.titleState;
      MaterialTextView titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      MaterialButton viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Several parameters share a type (three MaterialButtons, three MaterialTextViews, two
      // ProgressBars, two Views). Argument order must match the constructor exactly, because
      // swapped neighbours would still compile.
      return new FragmentSubmitOrderBinding((ConstraintLayout) rootView, additionalText,
          authorisePaymentBtn, cancelOrder, divider, formerOrderStatusGroup, okButton, progress,
          progressReceipt, recyclerView, submitOrderFlags, titleState, viewReceipt);
    }
    // Runs only after a break, turning the failing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
