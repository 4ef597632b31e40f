/*
 * Holds final references to the nine views of the loyalty layout so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up each view by id in a fixed order and builds the object only
 * when all nine are found; otherwise it throws, naming the first id that was missing.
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
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomProgressStarBar;

public final class LayoutLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boxProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView explanation;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView howWorks;

  @NonNull
  public final MaterialTextView numbers;

  @NonNull
  public final CustomProgressStarBar progress;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutLoyaltyBinding(@NonNull ConstraintLayout rootView, @NonNull View boxProgress,
      @NonNull View divider, @NonNull MaterialTextView explanation,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull MaterialTextView howWorks, @NonNull MaterialTextView numbers,
      @NonNull CustomProgressStarBar progress, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.boxProgress = boxProgress;
    this.divider = divider;
    this.explanation = explanation;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.howWorks = howWorks;
    this.numbers = numbers;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the parent only
    // supplies layout params for the root; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.layout_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, and
    // every later lookup is skipped; reaching the return means all nine were found.
    missingId: {
      id = R.id.box_progress;
      View boxProgress = ViewBindings.findChildViewById(rootView, id);
      if (boxProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.explanation;
      MaterialTextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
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

      id = R.id.numbers;
      MaterialTextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomProgressStarBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLoyaltyBinding((ConstraintLayout) rootView, boxProgress, divider,
          explanation, guideLineEnd, guideLineStart, howWorks, numbers, progress, title);
    }
    // Example: if numbers is absent, the walk stops there with id equal to R.id.numbers, and
    // progress and title are never looked up. getResourceName then turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
