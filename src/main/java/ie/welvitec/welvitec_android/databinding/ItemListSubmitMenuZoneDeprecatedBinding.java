/*
 * Binds the item_list_submit_menu_zone_deprecated layout, whose root is a ConstraintLayout, to two
 * guidelines, an image and a menu zone text. Its fields and lookup order match
 * ItemListSubmitMenuZoneBinding, but it inflates a different layout resource. bind returns a
 * binding only when all four IDs are found, and otherwise throws NullPointerException naming the
 * first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemListSubmitMenuZoneDeprecatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final AppCompatImageView image;

  /**
   * menuZone is typed as AppCompatTextView, so the view in the layout must be of that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView menuZone;

  /**
   * guideLineEnd and guideLineStart share a type, so only their position keeps them from being
   * swapped.
   */
  private ItemListSubmitMenuZoneDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView menuZone) {
    this.rootView = rootView;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.image = image;
    this.menuZone = menuZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubmitMenuZoneDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitMenuZoneDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_submit_menu_zone_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitMenuZoneDeprecatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is guideLineEnd, guideLineStart, image, menuZone. If only menuZone is
      // missing, the first three succeed and the message names menuZone.
      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menuZone;
      AppCompatTextView menuZone = ViewBindings.findChildViewById(rootView, id);
      if (menuZone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemListSubmitMenuZoneDeprecatedBinding((ConstraintLayout) rootView, guideLineEnd,
          guideLineStart, image, menuZone);
    }
    // Reached only after a break; the failing numeric ID is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
