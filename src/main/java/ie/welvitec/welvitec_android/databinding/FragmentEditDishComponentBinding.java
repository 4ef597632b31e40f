/*
 * Binds the fragment_edit_dish_component layout to three typed references: a divider, a
 * MaterialButton and a RecyclerView. inflate builds the views and hands the root to bind, which
 * looks each child up by id and returns them together with the root, or throws naming the first id
 * it could not find.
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

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentEditDishComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton nextTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentEditDishComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialButton nextTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextTextView = nextTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDishComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDishComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the layout's own root even when a parent is given; the
    // parent then only affects the layout params.
    View root = inflater.inflate(R.layout.fragment_edit_dish_component, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run divider, nextTextView, recyclerView; with only recyclerView missing, id still
   * holds R.id.recyclerView at the break, so the message names that view.
   */
  @NonNull
  public static FragmentEditDishComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      MaterialButton nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentEditDishComponentBinding((ConstraintLayout) rootView, divider,
          nextTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
