/*
 * Wraps the item_drawer_menu_bottom layout, whose root is itself a MaterialTextView, so the
 * binding holds only that root and looks up no children. inflate creates the view and bind casts
 * it.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemDrawerMenuBottomBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemDrawerMenuBottomBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the text view itself; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drawer_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBottomBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only source of the
    // NullPointerException for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialTextView.
    return new ItemDrawerMenuBottomBinding((MaterialTextView) rootView);
  }
}
