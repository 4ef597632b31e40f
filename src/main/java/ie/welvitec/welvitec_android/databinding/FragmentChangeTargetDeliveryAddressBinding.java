/*
 * Binds the layout for changing the delivery address. inflate creates it from
 * R.layout.fragment_change_target_delivery_address, and bind finds four children by id. One of
 * them is wrapped in its own nested binding instead of being stored as a raw view. The first
 * missing id stops binding with a NullPointerException that names it. On success every field is
 * set once, and the root is exposed as a LinearLayout.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentChangeTargetDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built from the view with id addAddressLayout, not that view itself.
   */
  @NonNull
  public final ItemAddAddressButtonBinding addAddressLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView nestedScrollInside;

  @NonNull
  public final RecyclerView rvAddressList;

  private FragmentChangeTargetDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAddAddressButtonBinding addAddressLayout, @NonNull LinearLayout content,
      @NonNull NestedScrollView nestedScrollInside, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.addAddressLayout = addAddressLayout;
    this.content = content;
    this.nestedScrollInside = nestedScrollInside;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other factories, the parent only supplies layout params. Attaching is done by
    // hand below so bind gets the inflated root, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_change_target_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addAddressLayout;
      // Looked up as a plain View because it is passed whole to ItemAddAddressButtonBinding.bind
      // instead of being stored. The null check comes first, so that bind never receives null.
      View addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }
      // Wrapped at once, so the constructor receives a binding object in the addAddressLayout
      // slot.
      ItemAddAddressButtonBinding binding_addAddressLayout = ItemAddAddressButtonBinding.bind(addAddressLayout);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nestedScrollInside;
      NestedScrollView nestedScrollInside = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollInside == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new FragmentChangeTargetDeliveryAddressBinding((LinearLayout) rootView,
          binding_addAddressLayout, content, nestedScrollInside, rvAddressList);
    }
    // Reached only through a break. id is the last id tried: for example R.id.rvAddressList when
    // the first three views exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
