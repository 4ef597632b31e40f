/*
 * Wraps the item_predefined_tip layout, whose root is one AppCompatRadioButton and which has no
 * child views to bind. inflate builds the view unattached, adds it to parent only on request, and
 * hands it to bind.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemPredefinedTipBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private ItemPredefinedTipBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredefinedTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredefinedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_predefined_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredefinedTipBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null from Java callers, so the check fails fast with the
    // parameter name before the cast. A root that is not a radio button throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPredefinedTipBinding((AppCompatRadioButton) rootView);
  }
}
