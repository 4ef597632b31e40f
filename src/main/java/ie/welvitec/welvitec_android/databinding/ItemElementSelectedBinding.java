/*
 * Wraps the item_element_selected layout, whose FrameLayout root holds a clickable area view and a
 * RecyclerView of options. inflate creates the tree and delegates to bind. bind resolves both
 * children by id and fails with a NullPointerException naming the first one it cannot find.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemElementSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final RecyclerView options;

  private ItemElementSelectedBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea,
      @NonNull RecyclerView options) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.options = options;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElementSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root stays detached and ignores its layout attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElementSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_element_selected, parent, false);
    if (attachToParent) {
      // Attaches only when asked. With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElementSelectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // clickableArea is checked before options, so a layout missing both reports clickableArea.
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ItemElementSelectedBinding((FrameLayout) rootView, clickableArea, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
