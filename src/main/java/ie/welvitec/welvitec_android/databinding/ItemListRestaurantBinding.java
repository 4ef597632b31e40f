/*
 * Binds the item_list_restaurant layout, whose root is a FrameLayout, to fourteen child views.
 * These include a preloader container with plain placeholder views and a restaurant container with
 * name, address, closed, opening time, basket count and status views. inflate creates the tree and
 * passes the root to bind. bind looks up every ID in a fixed order and returns a binding only when
 * all fourteen are present. Otherwise it throws NullPointerException naming the first missing ID,
 * so callers never see a binding with an absent view.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListRestaurantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * itemPreloaderContainer and itemRestarauntContainer are separate subtrees, so each can be
   * changed without touching the other's children.
   */
  @NonNull
  public final LinearLayout itemPreloaderContainer;

  @NonNull
  public final ConstraintLayout itemRestarauntContainer;

  @NonNull
  public final AppCompatImageView openStoreBtnPreload;

  /**
   * The four preload fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View preloadName;

  @NonNull
  public final View preloadRestaurantAddress;

  @NonNull
  public final View preloadRestaurantClosed;

  @NonNull
  public final View preloadStatusIcon;

  @NonNull
  public final MaterialTextView restaurantAddress;

  /**
   * restaurantBasketContainer is a FrameLayout distinct from the restaurantBasketCount text inside
   * the same hierarchy, so the container and the count can be changed separately.
   */
  @NonNull
  public final FrameLayout restaurantBasketContainer;

  @NonNull
  public final MaterialTextView restaurantBasketCount;

  @NonNull
  public final MaterialTextView restaurantClosed;

  @NonNull
  public final MaterialTextView restaurantName;

  @NonNull
  public final MaterialTextView restaurantOpensTime;

  @NonNull
  public final AppCompatImageView storeStatus;

  /**
   * Arguments are positional and many share a type: five MaterialTextViews, four plain Views and
   * two AppCompatImageViews. Reordering them would still compile but would bind views to the wrong
   * fields.
   */
  private ItemListRestaurantBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemPreloaderContainer,
      @NonNull ConstraintLayout itemRestarauntContainer,
      @NonNull AppCompatImageView openStoreBtnPreload, @NonNull View preloadName,
      @NonNull View preloadRestaurantAddress, @NonNull View preloadRestaurantClosed,
      @NonNull View preloadStatusIcon, @NonNull MaterialTextView restaurantAddress,
      @NonNull FrameLayout restaurantBasketContainer,
      @NonNull MaterialTextView restaurantBasketCount, @NonNull MaterialTextView restaurantClosed,
      @NonNull MaterialTextView restaurantName, @NonNull MaterialTextView restaurantOpensTime,
      @NonNull AppCompatImageView storeStatus) {
    this.rootView = rootView;
    this.itemPreloaderContainer = itemPreloaderContainer;
    this.itemRestarauntContainer = itemRestarauntContainer;
    this.openStoreBtnPreload = openStoreBtnPreload;
    this.preloadName = preloadName;
    this.preloadRestaurantAddress = preloadRestaurantAddress;
    this.preloadRestaurantClosed = preloadRestaurantClosed;
    this.preloadStatusIcon = preloadStatusIcon;
    this.restaurantAddress = restaurantAddress;
    this.restaurantBasketContainer = restaurantBasketContainer;
    this.restaurantBasketCount = restaurantBasketCount;
    this.restaurantClosed = restaurantClosed;
    this.restaurantName = restaurantName;
    this.restaurantOpensTime = restaurantOpensTime;
    this.storeStatus = storeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and bind
    // receives the FrameLayout root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRestaurantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each of the fourteen lookups, so after a break it holds the failing ID.
      // For example, if every view up to restaurantName is found but restaurantOpensTime is not,
      // the message names restaurantOpensTime and storeStatus is never searched.
      id = R.id.itemPreloaderContainer;
      LinearLayout itemPreloaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPreloaderContainer == null) {
        break missingId;
      }

      id = R.id.itemRestarauntContainer;
      ConstraintLayout itemRestarauntContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRestarauntContainer == null) {
        break missingId;
      }

      id = R.id.openStoreBtnPreload;
      AppCompatImageView openStoreBtnPreload = ViewBindings.findChildViewById(rootView, id);
      if (openStoreBtnPreload == null) {
        break missingId;
      }

      id = R.id.preloadName;
      // findChildViewById is generic, so each result takes the declared type of its local; a view
      // of a different class would fail at this assignment rather than at the null check.
      View preloadName = ViewBindings.findChildViewById(rootView, id);
      if (preloadName == null) {
        break missingId;
      }

      id = R.id.preloadRestaurantAddress;
      View preloadRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (preloadRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.preloadRestaurantClosed;
      View preloadRestaurantClosed = ViewBindings.findChildViewById(rootView, id);
      if (preloadRestaurantClosed == null) {
        break missingId;
      }

      id = R.id.preloadStatusIcon;
      View preloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (preloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.restaurantAddress;
      MaterialTextView restaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddress == null) {
        break missingId;
      }

      id = R.id.restaurantBasketContainer;
      FrameLayout restaurantBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBasketContainer == null) {
        break missingId;
      }

      id = R.id.restaurantBasketCount;
      MaterialTextView restaurantBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBasketCount == null) {
        break missingId;
      }

      id = R.id.restaurantClosed;
      MaterialTextView restaurantClosed = ViewBindings.findChildViewById(rootView, id);
      if (restaurantClosed == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      MaterialTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.restaurantOpensTime;
      MaterialTextView restaurantOpensTime = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOpensTime == null) {
        break missingId;
      }

      id = R.id.storeStatus;
      AppCompatImageView storeStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a FrameLayout.
      return new ItemListRestaurantBinding((FrameLayout) rootView, itemPreloaderContainer,
          itemRestarauntContainer, openStoreBtnPreload, preloadName, preloadRestaurantAddress,
          preloadRestaurantClosed, preloadStatusIcon, restaurantAddress, restaurantBasketContainer,
          restaurantBasketCount, restaurantClosed, restaurantName, restaurantOpensTime, storeStatus);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
