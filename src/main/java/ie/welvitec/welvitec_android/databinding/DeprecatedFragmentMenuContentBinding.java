/*
 * Binds the menu content layout, whose root is a ConstraintLayout, to typed references for its
 * dish list and its shimmer placeholder. Callers can inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each child by id and builds the holder, or throws an exception naming the first id it cannot
 * find.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.fragment.menu.menu.adapter.PullZoomRecyclerView;

public final class DeprecatedFragmentMenuContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PullZoomRecyclerView listOfDishes;

  public final ShimmerFrameLayout shimmerFrameLayout;

  private DeprecatedFragmentMenuContentBinding(ConstraintLayout rootView,
      PullZoomRecyclerView listOfDishes, ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.listOfDishes = listOfDishes;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeprecatedFragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeprecatedFragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below because inflating with attach set to true would return the parent instead of this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.deprecated_fragment_menu_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeprecatedFragmentMenuContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listOfDishes;
      PullZoomRecyclerView listOfDishes = ViewBindings.findChildViewById(rootView, id);
      if (listOfDishes == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new DeprecatedFragmentMenuContentBinding((ConstraintLayout) rootView, listOfDishes,
          shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
