/*
 * Binds the views of one option-set row laid out in a ConstraintLayout: two text views, two image
 * views, two guidelines and a check box. inflate turns the layout resource into views and passes
 * its root to bind, which can also be called on a root inflated some other way. bind resolves all
 * seven children by id in the order the fields are declared. It either returns a binding holding
 * all of them or throws, naming the first id it could not find. The fields are final, so a binding
 * keeps referring to the views it was built with.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class MenuOptionSetItemBinding implements ViewBinding {
  /**
   * Layout root as passed to bind. It is not looked up by id but cast, so it must be a
   * ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView depositReturnFeeTextView;

  @NonNull
  public final AppCompatImageView dishFullImage;

  @NonNull
  public final AppCompatImageView dishThumbnailImage;

  /**
   * A Guideline is bound like any other child, so the layout must contain one with this id or bind
   * throws.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final AppCompatCheckBox nameCheckBox;

  @NonNull
  public final MaterialTextView priceTextView;

  private MenuOptionSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView depositReturnFeeTextView,
      @NonNull AppCompatImageView dishFullImage, @NonNull AppCompatImageView dishThumbnailImage,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull AppCompatCheckBox nameCheckBox, @NonNull MaterialTextView priceTextView) {
    this.rootView = rootView;
    this.depositReturnFeeTextView = depositReturnFeeTextView;
    this.dishFullImage = dishFullImage;
    this.dishThumbnailImage = dishThumbnailImage;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.nameCheckBox = nameCheckBox;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root and leaves that to the addView
    // below. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.menu_option_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves the missing one in id. A
    // layout lacking both nameCheckBox and priceTextView reports nameCheckBox, the earlier check.
    missingId: {
      id = R.id.depositReturnFeeTextView;
      MaterialTextView depositReturnFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositReturnFeeTextView == null) {
        break missingId;
      }

      id = R.id.dishFullImage;
      AppCompatImageView dishFullImage = ViewBindings.findChildViewById(rootView, id);
      if (dishFullImage == null) {
        break missingId;
      }

      id = R.id.dishThumbnailImage;
      AppCompatImageView dishThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (dishThumbnailImage == null) {
        break missingId;
      }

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

      id = R.id.nameCheckBox;
      AppCompatCheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Runs only once all seven lookups have returned non-null views, so every field passed in is
      // non-null.
      return new MenuOptionSetItemBinding((ConstraintLayout) rootView, depositReturnFeeTextView,
          dishFullImage, dishThumbnailImage, guideLineEnd, guideLineStart, nameCheckBox,
          priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
