/*
 * Binds the menu bottom sheet layout, whose only bound child is menuZonesRecyclerView. inflate
 * creates the tree and passes it to bind, which looks up that one id and throws naming it if
 * absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class MenuBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuZonesRecyclerView;

  private MenuBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuZonesRecyclerView) {
    this.rootView = rootView;
    this.menuZonesRecyclerView = menuZonesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only shapes layout params, and the addView below attaches
    // when requested.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is R.id.menu_zones_recycler_view.
    missingId: {
      id = R.id.menu_zones_recycler_view;
      RecyclerView menuZonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuZonesRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new MenuBottomSheetLayoutBinding((ConstraintLayout) rootView, menuZonesRecyclerView);
    }
    // Resolves the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
