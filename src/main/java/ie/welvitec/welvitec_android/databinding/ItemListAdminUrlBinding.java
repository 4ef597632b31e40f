/*
 * Binds the item_list_admin_url layout: a RelativeLayout root holding an image view and a text
 * view for one row. The inflate overloads create the tree and call bind. bind resolves both
 * children by id and then builds the binding. The first child not found stops the lookup, and its
 * resource name goes into a NullPointerException.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemListAdminUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCurrentUrl;

  @NonNull
  public final TextView tvNameUrl;

  private ItemListAdminUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCurrentUrl, @NonNull TextView tvNameUrl) {
    this.rootView = rootView;
    this.imvCurrentUrl = imvCurrentUrl;
    this.tvNameUrl = tvNameUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdminUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdminUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the optional addView below is the only place the row
    // joins its parent. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_list_admin_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdminUrlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent, the error names
      // imv_current_url.
      id = R.id.imv_current_url;
      ImageView imvCurrentUrl = ViewBindings.findChildViewById(rootView, id);
      if (imvCurrentUrl == null) {
        break missingId;
      }

      id = R.id.tv_name_url;
      TextView tvNameUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUrl == null) {
        break missingId;
      }

      // Reached only if both children were found. The root must be a RelativeLayout or this cast
      // throws.
      return new ItemListAdminUrlBinding((RelativeLayout) rootView, imvCurrentUrl, tvNameUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
