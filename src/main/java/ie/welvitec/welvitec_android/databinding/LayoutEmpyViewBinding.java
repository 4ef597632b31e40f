/*
 * Wraps the layout_empy_view layout and exposes only its ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind does no lookups; it rejects a null root and casts it.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class LayoutEmpyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutEmpyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmpyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmpyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_empy_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmpyViewBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView, so a null root is not passed on to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a ConstraintLayout.
    return new LayoutEmpyViewBinding((ConstraintLayout) rootView);
  }
}
