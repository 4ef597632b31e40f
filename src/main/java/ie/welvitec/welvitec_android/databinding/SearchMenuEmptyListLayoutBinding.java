/*
 * Gives typed access to the search_menu_empty_list_layout views: a LinearLayout root with an
 * AppCompatImageView and two MaterialTextViews, a title and a subtitle. The inflate overloads
 * build the view tree and call bind, while bind alone wraps a root inflated elsewhere. Either way
 * each child is found once by id and kept in a final field.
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

public final class SearchMenuEmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView searchMenuEmptyListImageView;

  @NonNull
  public final MaterialTextView searchMenuEmptyListSubtitle;

  @NonNull
  public final MaterialTextView searchMenuEmptyListTitle;

  private SearchMenuEmptyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView searchMenuEmptyListImageView,
      @NonNull MaterialTextView searchMenuEmptyListSubtitle,
      @NonNull MaterialTextView searchMenuEmptyListTitle) {
    this.rootView = rootView;
    this.searchMenuEmptyListImageView = searchMenuEmptyListImageView;
    this.searchMenuEmptyListSubtitle = searchMenuEmptyListSubtitle;
    this.searchMenuEmptyListTitle = searchMenuEmptyListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. The addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_menu_empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuEmptyListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run image, then subtitle, then title. If the image resolves but the subtitle does
    // not, id is left as R.id.search_menu_empty_list_subtitle and the title is never searched.
    missingId: {
      id = R.id.search_menu_empty_list_image_view;
      AppCompatImageView searchMenuEmptyListImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuEmptyListImageView == null) {
        break missingId;
      }

      id = R.id.search_menu_empty_list_subtitle;
      MaterialTextView searchMenuEmptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuEmptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.search_menu_empty_list_title;
      MaterialTextView searchMenuEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuEmptyListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchMenuEmptyListLayoutBinding((LinearLayout) rootView,
          searchMenuEmptyListImageView, searchMenuEmptyListSubtitle, searchMenuEmptyListTitle);
    }
    // getResourceName maps the id to a package:id/name string, so the message ends with, for
    // example, id/search_menu_empty_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
