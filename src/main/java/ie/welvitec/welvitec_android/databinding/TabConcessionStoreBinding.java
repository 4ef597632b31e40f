/*
 * Gives typed access to the tab_concession_store layout, a ConstraintLayout root with an
 * AppCompatImageView and two AppCompatTextViews, a title and a subtitle. Both inflate overloads
 * inflate the layout and pass the root to bind, which can also be used on its own for a root
 * inflated elsewhere. bind finds each child once by id and keeps it in a final field.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class TabConcessionStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabConcessionStoreImage;

  @NonNull
  public final AppCompatTextView tabConcessionStoreSubtitle;

  @NonNull
  public final AppCompatTextView tabConcessionStoreTitle;

  private TabConcessionStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabConcessionStoreImage,
      @NonNull AppCompatTextView tabConcessionStoreSubtitle,
      @NonNull AppCompatTextView tabConcessionStoreTitle) {
    this.rootView = rootView;
    this.tabConcessionStoreImage = tabConcessionStoreImage;
    this.tabConcessionStoreSubtitle = tabConcessionStoreSubtitle;
    this.tabConcessionStoreTitle = tabConcessionStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabConcessionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabConcessionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root the parent's layout params without adding it. The
    // addView below attaches it on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.tab_concession_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabConcessionStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run image, subtitle, title. If the image resolves but the subtitle does not, id
    // stays R.id.tab_concession_store_subtitle, the title is skipped and that id is reported.
    missingId: {
      id = R.id.tab_concession_store_image;
      AppCompatImageView tabConcessionStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (tabConcessionStoreImage == null) {
        break missingId;
      }

      id = R.id.tab_concession_store_subtitle;
      AppCompatTextView tabConcessionStoreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tabConcessionStoreSubtitle == null) {
        break missingId;
      }

      id = R.id.tab_concession_store_title;
      AppCompatTextView tabConcessionStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabConcessionStoreTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TabConcessionStoreBinding((ConstraintLayout) rootView, tabConcessionStoreImage,
          tabConcessionStoreSubtitle, tabConcessionStoreTitle);
    }
    // getResourceName renders the id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
