/*
 * Gives typed access to the eight children of the item_list_history layout: an arrow image, three
 * text views for title, subtitle and collection info, a progress bar with its description, and two
 * Guidelines. The inflate overloads inflate that layout and hand its root to bind. bind resolves
 * every child in a fixed order and fails on the first one it cannot find. The result is a holder
 * whose fields all point into the single root view it was built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.CustomProgressStatusBar;

public final class ItemListHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView collectionInfo;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final CustomProgressStatusBar progress;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemListHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView collectionInfo, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull CustomProgressStatusBar progress,
      @NonNull TextView progressDescription, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.collectionInfo = collectionInfo;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.progress = progress;
    this.progressDescription = progressDescription;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout parameters at this step. The view is added to parent
    // afterwards, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: arrow, collection_info, guideLineEnd, guideLineStart, progress,
    // progress_description, subtitle, title. A null at any step skips the rest, and id keeps the
    // id that failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.collection_info;
      TextView collectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectionInfo == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      // findChildViewById is generic, so the Guideline type is checked only by the implicit cast
      // at this assignment. A view with this id but another class throws ClassCastException
      // instead of breaking out.
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with id progress must be a CustomProgressStatusBar or a subclass, for the same
      // cast reason as the Guidelines above.
      CustomProgressStatusBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_description;
      TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemListHistoryBinding((ConstraintLayout) rootView, arrow, collectionInfo,
          guideLineEnd, guideLineStart, progress, progressDescription, subtitle, title);
    }
    // Example: if subtitle and title are both absent, the lookups stop at subtitle, so only its
    // name appears. getResourceName returns it in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
