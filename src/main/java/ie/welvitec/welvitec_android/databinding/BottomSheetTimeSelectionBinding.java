/*
 * Wraps the bottom_sheet_time_selection layout, giving typed access to a close button, a
 * RecyclerView, a LinearLayout container and a title text. inflate creates the view tree, and bind
 * finds each child by id under the root in a fixed order, failing on the first that is absent. The
 * resulting object keeps the root and the four children in final fields. getRoot returns that root
 * for placing on screen.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class BottomSheetTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetTimeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContainer, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately not done by the inflater; the explicit addView below handles it,
    // so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.bottom_sheet_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is close_button, recycler_view, recycler_view_container, title; only the first
    // missing id is reported, and later ids are not searched.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      LinearLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookups, so a root of the wrong class is reported as
      // ClassCastException, not as a missing view.
      return new BottomSheetTimeSelectionBinding((ConstraintLayout) rootView, closeButton,
          recyclerView, recyclerViewContainer, title);
    }
    // If recycler_view_container is the first missing child, id still equals
    // R.id.recycler_view_container here. title is never searched, and the message carries that
    // container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
