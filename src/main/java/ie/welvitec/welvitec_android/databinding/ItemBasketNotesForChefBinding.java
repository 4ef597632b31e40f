/*
 * Binds item_basket_notes_for_chef, a LinearLayout with a label, a TextInputLayout and a
 * TextInputEditText, giving typed access to each. inflate creates the root, optionally adds it to
 * the parent and passes it to bind. bind resolves the three children by ID before building the
 * holder.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemBasketNotesForChefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView chefNoteLabel;

  /**
   * The input layout and the edit field are looked up by separate IDs, so each must carry its own.
   * Whether the edit field sits inside the input layout is not checked.
   */
  @NonNull
  public final TextInputLayout chefNoteLayout;

  @NonNull
  public final TextInputEditText notesForChef;

  /**
   * Private, so instances come only from bind, which never passes null.
   */
  private ItemBasketNotesForChefBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView chefNoteLabel, @NonNull TextInputLayout chefNoteLayout,
      @NonNull TextInputEditText notesForChef) {
    this.rootView = rootView;
    this.chefNoteLabel = chefNoteLabel;
    this.chefNoteLayout = chefNoteLayout;
    this.notesForChef = notesForChef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketNotesForChefBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketNotesForChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basket_notes_for_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketNotesForChefBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups go label, then input layout, then edit field. The first absent view ends the block
    // and its ID is the one reported, while a view of the wrong class throws ClassCastException
    // instead.
    missingId: {
      id = R.id.chefNoteLabel;
      MaterialTextView chefNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (chefNoteLabel == null) {
        break missingId;
      }

      id = R.id.chefNoteLayout;
      TextInputLayout chefNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chefNoteLayout == null) {
        break missingId;
      }

      id = R.id.notesForChef;
      TextInputEditText notesForChef = ViewBindings.findChildViewById(rootView, id);
      if (notesForChef == null) {
        break missingId;
      }

      return new ItemBasketNotesForChefBinding((LinearLayout) rootView, chefNoteLabel,
          chefNoteLayout, notesForChef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
