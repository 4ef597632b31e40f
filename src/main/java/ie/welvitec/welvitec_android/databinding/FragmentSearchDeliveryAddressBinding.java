/*
 * Inflates the delivery-address search layout and binds eight child views beneath a
 * ConstraintLayout root: an EditText, two ImageViews, two LinearLayouts, a MaterialTextView, a
 * RecyclerView and a plain View. Either inflate overload ends in bind, which looks up each id in a
 * fixed sequence and stops at the first one that is absent. A successful bind yields an object
 * whose fields all point into the same inflated tree.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentSearchDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addAddressManuallyLayout;

  @NonNull
  public final MaterialTextView btnAddAddressManually;

  @NonNull
  public final ImageView btnCancelSearch;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final ImageView goBackBtn;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final EditText svDeliveryAddress;

  private FragmentSearchDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addAddressManuallyLayout,
      @NonNull MaterialTextView btnAddAddressManually, @NonNull ImageView btnCancelSearch,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull ImageView goBackBtn,
      @NonNull RecyclerView rvAddressList, @NonNull View searchDivider,
      @NonNull EditText svDeliveryAddress) {
    this.rootView = rootView;
    this.addAddressManuallyLayout = addAddressManuallyLayout;
    this.btnAddAddressManually = btnAddAddressManually;
    this.btnCancelSearch = btnCancelSearch;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.goBackBtn = goBackBtn;
    this.rvAddressList = rvAddressList;
    this.searchDivider = searchDivider;
    this.svDeliveryAddress = svDeliveryAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's own
    // layout_ attributes take effect only once a container later supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView below makes the attached and detached
    // paths produce the same root object for bind.
    View root = inflater.inflate(R.layout.fragment_search_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so each result is typed by the variable it is assigned to. A
    // view that is absent yields null and jumps past the return, while a view that is present but
    // of another class fails with ClassCastException instead.
    missingId: {
      id = R.id.addAddressManuallyLayout;
      LinearLayout addAddressManuallyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressManuallyLayout == null) {
        break missingId;
      }

      id = R.id.btnAddAddressManually;
      MaterialTextView btnAddAddressManually = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddressManually == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      ImageView btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      ImageView goBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.svDeliveryAddress;
      EditText svDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (svDeliveryAddress == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the eight arguments must follow the
      // constructor's parameter order, because several share a type (two LinearLayouts, two
      // ImageViews) and would compile if swapped.
      return new FragmentSearchDeliveryAddressBinding((ConstraintLayout) rootView,
          addAddressManuallyLayout, btnAddAddressManually, btnCancelSearch, deliveryAddressLayout,
          goBackBtn, rvAddressList, searchDivider, svDeliveryAddress);
    }
    // getResourceName turns the numeric id left by the failed step into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
