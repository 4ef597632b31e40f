/*
 * Binds the fragment_delivery_address_form_loading layout by resolving its ConstraintLayout root,
 * four Guideline views and five plain Views into final public fields. inflate builds the view tree
 * and hands it to bind; bind can also be called on a tree inflated elsewhere. An instance is
 * created only if all nine ids are found under the root; otherwise bind throws, naming the first
 * missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentDeliveryAddressFormLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline formEndGuideline;

  @NonNull
  public final Guideline formStartGuideline;

  @NonNull
  public final Guideline formTopGuideline;

  @NonNull
  public final Guideline mapLoadingGuideline;

  /**
   * The five view fields are typed only as View, so callers get generic View methods such as
   * visibility, with no narrower widget type assumed or checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private FragmentDeliveryAddressFormLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline formEndGuideline, @NonNull Guideline formStartGuideline,
      @NonNull Guideline formTopGuideline, @NonNull Guideline mapLoadingGuideline,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.formEndGuideline = formEndGuideline;
    this.formStartGuideline = formStartGuideline;
    this.formTopGuideline = formTopGuideline;
    this.mapLoadingGuideline = mapLoadingGuideline;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressFormLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressFormLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but nothing is attached, so root is the layout's own
    // ConstraintLayout, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_delivery_address_form_loading, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressFormLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Guidelines are looked up first, then view_1 to view_5; for example, if view_3 and view_5
      // are both absent, six lookups succeed and the error reports view_3 only.
      id = R.id.form_end_guideline;
      Guideline formEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (formEndGuideline == null) {
        break missingId;
      }

      id = R.id.form_start_guideline;
      Guideline formStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (formStartGuideline == null) {
        break missingId;
      }

      id = R.id.form_top_guideline;
      Guideline formTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (formTopGuideline == null) {
        break missingId;
      }

      id = R.id.map_loading_guideline;
      Guideline mapLoadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingGuideline == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or a ClassCastException is
      // thrown after all lookups succeed.
      return new FragmentDeliveryAddressFormLoadingBinding((ConstraintLayout) rootView,
          formEndGuideline, formStartGuideline, formTopGuideline, mapLoadingGuideline, view1, view2,
          view3, view4, view5);
    }
    // Resolves the id left from the failed lookup into its resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
