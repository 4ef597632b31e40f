/*
 * Wraps the state_drop_down_item layout, whose root is a single TextView. The binding has no
 * children to search and exposes that TextView both through getRoot and as stateSpinner.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class StateDropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stateSpinner;

  private StateDropDownItemBinding(@NonNull TextView rootView, @NonNull TextView stateSpinner) {
    this.rootView = rootView;
    this.stateSpinner = stateSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StateDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added below, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.state_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateDropDownItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // would give a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stateSpinner is the root itself; the cast throws ClassCastException if the root is not a
    // TextView.
    TextView stateSpinner = (TextView) rootView;

    return new StateDropDownItemBinding((TextView) rootView, stateSpinner);
  }
}
