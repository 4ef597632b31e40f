/*
 * Gives typed access to the seven views of the order status layout: three text views, two
 * guidelines, the image switcher and the status progress bar. The inflate methods create the view
 * tree from layout_order_status and hand its root to bind, which can also be called on its own
 * with a root inflated elsewhere. bind fills in each reference or throws, so a built object never
 * holds a null view.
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

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderStatusImagesViewSwitcher;
import ie.welvitec.welvitec_android.view.CustomProgressStatusBar;

public final class LayoutOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView eta;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final OrderStatusImagesViewSwitcher imageViewSwitcher;

  @NonNull
  public final CustomProgressStatusBar progress;

  @NonNull
  public final MaterialTextView title;

  private LayoutOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView eta,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull OrderStatusImagesViewSwitcher imageViewSwitcher,
      @NonNull CustomProgressStatusBar progress, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.eta = eta;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imageViewSwitcher = imageViewSwitcher;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_status, parent, false);
    // The addView here does the attaching, because the inflater was told not to attach. bind
    // therefore sees the same root whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a check breaks out of this block, id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eta;
      MaterialTextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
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

      id = R.id.imageViewSwitcher;
      OrderStatusImagesViewSwitcher imageViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitcher == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomProgressStatusBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutOrderStatusBinding((ConstraintLayout) rootView, description, eta,
          guideLineEnd, guideLineStart, imageViewSwitcher, progress, title);
    }
    // For example, a layout lacking eta stops right after description with id equal to R.id.eta,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
