/*
 * Binds the fragment_deprecated_submit_order layout, rooted at a RelativeLayout, to fourteen typed
 * child fields: three buttons, four text views, three progress bars, a rating bar, a LinearLayout,
 * a RecyclerView and one plain View. Both inflate overloads create the tree and pass it to bind,
 * which looks every id up in constructor order. The first id without a matching view ends the
 * lookups with a NullPointerException naming it. Only when all fourteen are found is the private
 * constructor called, so each public field of an instance is non-null.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentDeprecatedSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView additionalText;

  @NonNull
  public final AppCompatButton authorisePaymentBtn;

  @NonNull
  public final AppCompatButton cancelOrder;

  /**
   * Declared as LinearLayout, so the generic lookup result is cast on assignment; a view of
   * another type under groupRating fails here with a ClassCastException.
   */
  @NonNull
  public final LinearLayout groupRating;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressCancel;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * submitOrderFlags is the only child held as plain View, so whatever widget type carries
   * submit_order_flags is accepted without a cast failure.
   */
  @NonNull
  public final View submitOrderFlags;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final AppCompatTextView titleRate;

  @NonNull
  public final AppCompatTextView titleState;

  @NonNull
  public final AppCompatTextView tvOrderCanceled;

  private FragmentDeprecatedSubmitOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView additionalText, @NonNull AppCompatButton authorisePaymentBtn,
      @NonNull AppCompatButton cancelOrder, @NonNull LinearLayout groupRating,
      @NonNull AppCompatButton okButton, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressCancel, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull View submitOrderFlags,
      @NonNull ProgressBar timeProgress, @NonNull AppCompatTextView titleRate,
      @NonNull AppCompatTextView titleState, @NonNull AppCompatTextView tvOrderCanceled) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.authorisePaymentBtn = authorisePaymentBtn;
    this.cancelOrder = cancelOrder;
    this.groupRating = groupRating;
    this.okButton = okButton;
    this.progress = progress;
    this.progressCancel = progressCancel;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.submitOrderFlags = submitOrderFlags;
    this.timeProgress = timeProgress;
    this.titleRate = titleRate;
    this.titleState = titleState;
    this.tvOrderCanceled = tvOrderCanceled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is left to the next step so the returned
    // root is always the layout's RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_deprecated_submit_order, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Example: if cancelOrder is missing, the two lookups before it succeed, the block is left
      // at cancelOrder, and the message names it even if later ids are missing too.
      id = R.id.additionalText;
      AppCompatTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.authorisePaymentBtn;
      AppCompatButton authorisePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorisePaymentBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      AppCompatButton cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.groupRating;
      LinearLayout groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCancel;
      ProgressBar progressCancel = ViewBindings.findChildViewById(rootView, id);
      if (progressCancel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The only id here written in snake_case besides submit_order_flags; the generated field
      // names convert it to camelCase, which is why the field is recyclerView.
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

      id = R.id.timeProgress;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.titleRate;
      AppCompatTextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.titleState;
      AppCompatTextView titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.tvOrderCanceled;
      AppCompatTextView tvOrderCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCanceled == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws a ClassCastException
      // even after every child lookup succeeded.
      return new FragmentDeprecatedSubmitOrderBinding((RelativeLayout) rootView, additionalText,
          authorisePaymentBtn, cancelOrder, groupRating, okButton, progress, progressCancel,
          ratingBar, recyclerView, submitOrderFlags, timeProgress, titleRate, titleState,
          tvOrderCanceled);
    }
    // Reached only through a break, so id always holds the failed lookup's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
