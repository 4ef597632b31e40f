/*
 * Binds the cuisine list layout, a LinearLayout root with a single RecyclerView, so callers reach
 * the list through rvCuisine. Inflation and direct binding both end in bind, which resolves that
 * one child or throws an exception carrying its resource name.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragementListTypeCuisineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCuisine;

  private FragementListTypeCuisineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCuisine) {
    this.rootView = rootView;
    this.rvCuisine = rvCuisine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementListTypeCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementListTypeCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params while
    // returning the root itself, which bind needs. Attaching to the parent, when asked, happens
    // separately.
    View root = inflater.inflate(R.layout.fragement_list_type_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementListTypeCuisineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_cuisine;
      RecyclerView rvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (rvCuisine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new FragementListTypeCuisineBinding((LinearLayout) rootView, rvCuisine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
