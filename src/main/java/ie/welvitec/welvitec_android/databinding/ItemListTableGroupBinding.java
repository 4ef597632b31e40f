/*
 * Binds layout item_list_table_group, whose root is itself the single MaterialTextView exposed as
 * tableGroup. Unlike the lookup-based bindings there are no children to find: bind only checks the
 * root for null and casts it.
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

public final class ItemListTableGroupBinding implements ViewBinding {
  /**
   * After bind, rootView and tableGroup hold the same object, so either reference reaches the one
   * text view.
   */
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tableGroup;

  private ItemListTableGroupBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tableGroup) {
    this.rootView = rootView;
    this.tableGroup = tableGroup;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_table_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTableGroupBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup would fail first; a null root throws here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView.
    MaterialTextView tableGroup = (MaterialTextView) rootView;

    return new ItemListTableGroupBinding((MaterialTextView) rootView, tableGroup);
  }
}
