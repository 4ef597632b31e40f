/*
 * Wraps a layout that has no views referenced by id. The binding holds only its root View, and
 * bind does no child lookups, just a null check before construction.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class EmptyViewContactBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyViewContactBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewContactBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but the check still runs. A null argument therefore
    // fails here with a message naming rootView instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewContactBinding(rootView);
  }
}
