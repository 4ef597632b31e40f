/*
 * Binds layout item_list_table_number, a LinearLayout holding tableNumberRadioButton and
 * tableNumberText. inflate builds the tree, attaches it to parent on request, then calls bind.
 * bind finds both children by id, reports the first missing one, and otherwise wraps them together
 * with the root.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListTableNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton tableNumberRadioButton;

  @NonNull
  public final MaterialTextView tableNumberText;

  private ItemListTableNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton tableNumberRadioButton,
      @NonNull MaterialTextView tableNumberText) {
    this.rootView = rootView;
    this.tableNumberRadioButton = tableNumberRadioButton;
    this.tableNumberText = tableNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTableNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTableNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in this inflate call. When attachToParent is true the root is added to
    // parent just below, and bind then runs on that same root.
    View root = inflater.inflate(R.layout.item_list_table_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTableNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The radio button is looked up before the text, so if both are missing the error names
    // table_number_radio_button.
    missingId: {
      id = R.id.table_number_radio_button;
      MaterialRadioButton tableNumberRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberRadioButton == null) {
        break missingId;
      }

      id = R.id.table_number_text;
      MaterialTextView tableNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after both
      // children were found.
      return new ItemListTableNumberBinding((LinearLayout) rootView, tableNumberRadioButton,
          tableNumberText);
    }
    // Only the break paths reach this; the id left by the failed step is turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
