/*
 * Gives typed access to the language_item layout: a radio button and a name text view under a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind uses the root
 * itself as mainDataGroup and then looks up the two children, throwing at the first one missing.
 * mainDataGroup and getRoot() refer to the same object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout mainDataGroup;

  @NonNull
  public final MaterialRadioButton statusLanguageIcon;

  @NonNull
  public final MaterialTextView tvLanguageName;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainDataGroup, @NonNull MaterialRadioButton statusLanguageIcon,
      @NonNull MaterialTextView tvLanguageName) {
    this.rootView = rootView;
    this.mainDataGroup = mainDataGroup;
    this.statusLanguageIcon = statusLanguageIcon;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item's own root for bind; the parent, if any, supplies only layout params.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Set from the root by a cast before any lookup, so it can never be the missing view; a root
      // of another type throws ClassCastException here.
      ConstraintLayout mainDataGroup = (ConstraintLayout) rootView;

      // Only the two children are searched for, so the missing-view error can name only these two
      // ids.
      id = R.id.statusLanguageIcon;
      MaterialRadioButton statusLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusLanguageIcon == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      MaterialTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and as mainDataGroup.
      return new LanguageItemBinding((ConstraintLayout) rootView, mainDataGroup,
          statusLanguageIcon, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
