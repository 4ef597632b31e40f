/*
 * Binds layout item_list_title, whose root view is the MaterialTextView exposed as titleOrder, so
 * there is nothing to search for. inflate creates the root and attaches it on request, and bind
 * checks it for null and casts it.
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

public final class ItemListTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView, so writing to it changes the root of the layout directly.
   */
  @NonNull
  public final MaterialTextView titleOrder;

  private ItemListTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView titleOrder) {
    this.rootView = rootView;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    MaterialTextView titleOrder = (MaterialTextView) rootView;

    return new ItemListTitleBinding((MaterialTextView) rootView, titleOrder);
  }
}
