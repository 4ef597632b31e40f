/*
 * Binds a layout whose only element is a RecyclerView, so no child lookup happens, and the root
 * and rvLanguages are the same object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  private FragmentSelectLanguageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass through the cast unchanged and produce an
    // instance with null fields. Here it fails immediately, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView rvLanguages = (RecyclerView) rootView;

    return new FragmentSelectLanguageBinding((RecyclerView) rootView, rvLanguages);
  }
}
