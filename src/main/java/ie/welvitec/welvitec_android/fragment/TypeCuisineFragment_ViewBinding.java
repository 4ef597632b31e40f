/*
 * Binds the fragment's recycler view field to the view with id rv_cuisine inside the given root
 * view, and clears that field on unbind. Because unbind nulls the stored target first, the binding
 * can be cleared only once and a second call throws.
 */
package ie.welvitec.welvitec_android.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ie.welvitec.welvitec_android.R;

public class TypeCuisineFragment_ViewBinding implements Unbinder {
  private TypeCuisineFragment target;

  @UiThread
  public TypeCuisineFragment_ViewBinding(TypeCuisineFragment target, View source) {
    this.target = target;

    // The required lookup fails here if the layout has no rv_cuisine view or that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cuisine, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCuisineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
