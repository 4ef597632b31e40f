/*
 * Gives typed access to the search_menu_hint_layout views, a LinearLayout root holding one
 * AppCompatImageView and one MaterialTextView. The inflate overloads create the tree and pass its
 * root to bind. bind resolves both children by id and either returns a binding holding them or
 * throws naming the one that is absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class SearchMenuHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView searchMenuHintImageView;

  @NonNull
  public final MaterialTextView searchMenuHintTextView;

  private SearchMenuHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView searchMenuHintImageView,
      @NonNull MaterialTextView searchMenuHintTextView) {
    this.rootView = rootView;
    this.searchMenuHintImageView = searchMenuHintImageView;
    this.searchMenuHintTextView = searchMenuHintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for its layout params. When attachToParent
    // is true the branch below adds it, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.search_menu_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuHintLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The image view is searched first, so if both children are absent the message names
    // search_menu_hint_image_view only.
    missingId: {
      id = R.id.search_menu_hint_image_view;
      AppCompatImageView searchMenuHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuHintImageView == null) {
        break missingId;
      }

      id = R.id.search_menu_hint_text_view;
      MaterialTextView searchMenuHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuHintTextView == null) {
        break missingId;
      }

      // Only reached with both children found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SearchMenuHintLayoutBinding((LinearLayout) rootView, searchMenuHintImageView,
          searchMenuHintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
