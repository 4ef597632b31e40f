/*
 * Holds typed references to the views of the dish components screen. These are the dish's name,
 * description and image, a recycler view, a step progress bar, a scroll container and an included
 * actions layout. inflate creates the layout and passes it to bind. bind looks up each view by id
 * in a fixed order, wraps the included layout in ElementDishActionsBinding, and throws naming the
 * first view it cannot find. getRoot returns the top ConstraintLayout.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentDishComponentsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind obtains it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView dishDescription;

  @NonNull
  public final AppCompatImageView dishImage;

  @NonNull
  public final MaterialTextView dishName;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Binding of an included layout rather than a single view; its controls are reached through its
   * own fields.
   */
  @NonNull
  public final ElementDishActionsBinding nextContainer;

  @NonNull
  public final ProgressBar progressStepBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentDishComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull MaterialTextView dishDescription,
      @NonNull AppCompatImageView dishImage, @NonNull MaterialTextView dishName,
      @NonNull NestedScrollView nestedScroll, @NonNull ElementDishActionsBinding nextContainer,
      @NonNull ProgressBar progressStepBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.dishDescription = dishDescription;
    this.dishImage = dishImage;
    this.dishName = dishName;
    this.nestedScroll = nestedScroll;
    this.nextContainer = nextContainer;
    this.progressStepBar = progressStepBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDishComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout_ attributes on the layout's root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDishComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so the returned view is the layout root that bind expects
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_dish_components, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDishComponentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so breaking out leaves the missing view's id for the
    // message below.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dishDescription;
      MaterialTextView dishDescription = ViewBindings.findChildViewById(rootView, id);
      if (dishDescription == null) {
        break missingId;
      }

      id = R.id.dishImage;
      AppCompatImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.dishName;
      MaterialTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.nextContainer;
      View nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }
      // ElementDishActionsBinding.bind checks the included layout's own children. It can throw the
      // same way before the remaining views here are looked up.
      ElementDishActionsBinding binding_nextContainer = ElementDishActionsBinding.bind(nextContainer);

      id = R.id.progressStepBar;
      ProgressBar progressStepBar = ViewBindings.findChildViewById(rootView, id);
      if (progressStepBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout.
      return new FragmentDishComponentsBinding((ConstraintLayout) rootView, content,
          dishDescription, dishImage, dishName, nestedScroll, binding_nextContainer,
          progressStepBar, recyclerView);
    }
    // The id becomes its full resource name, such as package:id/recyclerView, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
