/*
 * Gives typed access to the views of the item_list_menu_with_image layout, whose root is a
 * FrameLayout holding fourteen required child views. Both inflate overloads end in bind, which
 * looks up every child by id in a fixed order and either returns a binding holding all of them or
 * throws naming the first id it failed to find. The fields are set once in the private constructor
 * and never change, so a binding stays tied to the one view tree it was built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null whenever
 * a caller holds one.
 */
public final class ItemListMenuWithImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept as FrameLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addDishImg;

  @NonNull
  public final LinearLayout bottomViewImg;

  @NonNull
  public final TextView dishDescriptionImg;

  @NonNull
  public final ImageView dishImageImg;

  @NonNull
  public final TextView dishNameImg;

  @NonNull
  public final LinearLayout groupCountDishesButtonsImg;

  @NonNull
  public final RelativeLayout groupDataMenuImg;

  @NonNull
  public final RelativeLayout groupDataMenuWithImageImg;

  @NonNull
  public final RelativeLayout groupMaindataMealImg;

  @NonNull
  public final ImageView imgGradientImg;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View levelPositionViewImg;

  @NonNull
  public final RelativeLayout mainGroupImg;

  @NonNull
  public final FrameLayout priceDishDataImg;

  @NonNull
  public final ImageView robDishImg;

  /**
   * Takes the views bind has already found and does no lookup or checks itself; the parameter
   * order must match the order in which bind passes them.
   */
  private ItemListMenuWithImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView addDishImg,
      @NonNull LinearLayout bottomViewImg, @NonNull TextView dishDescriptionImg,
      @NonNull ImageView dishImageImg, @NonNull TextView dishNameImg,
      @NonNull LinearLayout groupCountDishesButtonsImg, @NonNull RelativeLayout groupDataMenuImg,
      @NonNull RelativeLayout groupDataMenuWithImageImg,
      @NonNull RelativeLayout groupMaindataMealImg, @NonNull ImageView imgGradientImg,
      @NonNull View levelPositionViewImg, @NonNull RelativeLayout mainGroupImg,
      @NonNull FrameLayout priceDishDataImg, @NonNull ImageView robDishImg) {
    this.rootView = rootView;
    this.addDishImg = addDishImg;
    this.bottomViewImg = bottomViewImg;
    this.dishDescriptionImg = dishDescriptionImg;
    this.dishImageImg = dishImageImg;
    this.dishNameImg = dishNameImg;
    this.groupCountDishesButtonsImg = groupCountDishesButtonsImg;
    this.groupDataMenuImg = groupDataMenuImg;
    this.groupDataMenuWithImageImg = groupDataMenuWithImageImg;
    this.groupMaindataMealImg = groupMaindataMealImg;
    this.imgGradientImg = imgGradientImg;
    this.levelPositionViewImg = levelPositionViewImg;
    this.mainGroupImg = mainGroupImg;
    this.priceDishDataImg = priceDishDataImg;
    this.robDishImg = robDishImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container; the caller places it in a hierarchy itself.
   */
  @NonNull
  public static ItemListMenuWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMenuWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself rather than
    // parent, which is what bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_list_menu_with_image, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere; it searches beneath rootView for each of the
   * fourteen ids and never creates views.
   */
  @NonNull
  public static ItemListMenuWithImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break it still holds the one that
      // failed; for example, if addDish_img is found but bottomView_img is not, the block exits at
      // the second check with id equal to R.id.bottomView_img.
      id = R.id.addDish_img;
      ImageView addDishImg = ViewBindings.findChildViewById(rootView, id);
      if (addDishImg == null) {
        break missingId;
      }

      id = R.id.bottomView_img;
      LinearLayout bottomViewImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewImg == null) {
        break missingId;
      }

      id = R.id.dishDescription_img;
      TextView dishDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (dishDescriptionImg == null) {
        break missingId;
      }

      id = R.id.dishImage_img;
      ImageView dishImageImg = ViewBindings.findChildViewById(rootView, id);
      if (dishImageImg == null) {
        break missingId;
      }

      id = R.id.dishName_img;
      TextView dishNameImg = ViewBindings.findChildViewById(rootView, id);
      if (dishNameImg == null) {
        break missingId;
      }

      id = R.id.groupCountDishesButtons_img;
      LinearLayout groupCountDishesButtonsImg = ViewBindings.findChildViewById(rootView, id);
      if (groupCountDishesButtonsImg == null) {
        break missingId;
      }

      id = R.id.groupDataMenu_img;
      RelativeLayout groupDataMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (groupDataMenuImg == null) {
        break missingId;
      }

      id = R.id.groupDataMenuWithImage_img;
      RelativeLayout groupDataMenuWithImageImg = ViewBindings.findChildViewById(rootView, id);
      if (groupDataMenuWithImageImg == null) {
        break missingId;
      }

      id = R.id.groupMaindataMeal_img;
      RelativeLayout groupMaindataMealImg = ViewBindings.findChildViewById(rootView, id);
      if (groupMaindataMealImg == null) {
        break missingId;
      }

      id = R.id.img_gradient_img;
      ImageView imgGradientImg = ViewBindings.findChildViewById(rootView, id);
      if (imgGradientImg == null) {
        break missingId;
      }

      id = R.id.levelPositionView_img;
      View levelPositionViewImg = ViewBindings.findChildViewById(rootView, id);
      if (levelPositionViewImg == null) {
        break missingId;
      }

      id = R.id.mainGroup_img;
      RelativeLayout mainGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupImg == null) {
        break missingId;
      }

      id = R.id.priceDishData_img;
      FrameLayout priceDishDataImg = ViewBindings.findChildViewById(rootView, id);
      if (priceDishDataImg == null) {
        break missingId;
      }

      id = R.id.robDish_img;
      ImageView robDishImg = ViewBindings.findChildViewById(rootView, id);
      if (robDishImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all
      // fourteen children were found.
      return new ItemListMenuWithImageBinding((FrameLayout) rootView, addDishImg, bottomViewImg,
          dishDescriptionImg, dishImageImg, dishNameImg, groupCountDishesButtonsImg,
          groupDataMenuImg, groupDataMenuWithImageImg, groupMaindataMealImg, imgGradientImg,
          levelPositionViewImg, mainGroupImg, priceDishDataImg, robDishImg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/bottomView_img" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
