/*
 * Inflates the restaurants layout and keeps direct, typed references to six of its child views
 * plus its LinearLayout root, so callers never repeat view lookups. The one-argument inflate
 * delegates to the three-argument one, which inflates, optionally attaches and then hands the view
 * to bind. bind resolves every required id and either returns a fully populated instance or
 * throws. Instances never change after construction, and every field is non-null because bind
 * builds one only when all lookups succeed.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentRestaurantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView errorRestaurantText;

  @NonNull
  public final LinearLayout groupErrorText;

  @NonNull
  public final ConstraintLayout lastOrderContainer;

  @NonNull
  public final MaterialTextView recentOrderTitle;

  @NonNull
  public final RecyclerView rvHistoryOrders;

  @NonNull
  public final RecyclerView rvRestaurants;

  private FragmentRestaurantsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView errorRestaurantText, @NonNull LinearLayout groupErrorText,
      @NonNull ConstraintLayout lastOrderContainer, @NonNull MaterialTextView recentOrderTitle,
      @NonNull RecyclerView rvHistoryOrders, @NonNull RecyclerView rvRestaurants) {
    this.rootView = rootView;
    this.errorRestaurantText = errorRestaurantText;
    this.groupErrorText = groupErrorText;
    this.lastOrderContainer = lastOrderContainer;
    this.recentOrderTitle = recentOrderTitle;
    this.rvHistoryOrders = rvHistoryOrders;
    this.rvRestaurants = rvRestaurants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it without adding the view. Attachment is done separately below, so bind always
    // receives the root of the new tree.
    View root = inflater.inflate(R.layout.fragment_restaurants, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so leaving this block leaves id holding
    // the first absent view in check order. For example, if errorRestaurantText is found but
    // groupErrorText is not, the exception names groupErrorText.
    missingId: {
      id = R.id.errorRestaurantText;
      MaterialTextView errorRestaurantText = ViewBindings.findChildViewById(rootView, id);
      if (errorRestaurantText == null) {
        break missingId;
      }

      id = R.id.groupErrorText;
      LinearLayout groupErrorText = ViewBindings.findChildViewById(rootView, id);
      if (groupErrorText == null) {
        break missingId;
      }

      id = R.id.lastOrderContainer;
      ConstraintLayout lastOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderContainer == null) {
        break missingId;
      }

      id = R.id.recentOrderTitle;
      MaterialTextView recentOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentOrderTitle == null) {
        break missingId;
      }

      id = R.id.rvHistoryOrders;
      RecyclerView rvHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryOrders == null) {
        break missingId;
      }

      id = R.id.rvRestaurants;
      RecyclerView rvRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurants == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentRestaurantsBinding((LinearLayout) rootView, errorRestaurantText,
          groupErrorText, lastOrderContainer, recentOrderTitle, rvHistoryOrders, rvRestaurants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
