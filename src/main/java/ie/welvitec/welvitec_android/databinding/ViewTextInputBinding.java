/*
 * Binds the view_text_input layout, whose root is itself a TextInputLayout holding one
 * AppCompatEditText. bind finds the edit text by ID under the root and casts the root for the
 * wrapper, so getRoot and buildingTextInputLayout return the same view. inflate builds the tree,
 * attaches it to parent only when asked, and passes the layout root to bind.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class ViewTextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AppCompatEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  private ViewTextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull AppCompatEditText buildingEditText,
      @NonNull TextInputLayout buildingTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_input, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out to be missing.
    int id;
    // Only one lookup can fail, so the error below is reached only for a missing edit text, and id
    // then names buildingEditText.
    missingId: {
      id = R.id.buildingEditText;
      AppCompatEditText buildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (buildingEditText == null) {
        break missingId;
      }

      // Cast rather than searched for: a root of any other type throws ClassCastException here.
      TextInputLayout buildingTextInputLayout = (TextInputLayout) rootView;

      return new ViewTextInputBinding((TextInputLayout) rootView, buildingEditText,
          buildingTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
