/*
 * Exposes the offline notice layout as typed final fields: a RelativeLayout holding a static logo,
 * an animated logo and a no-connection text. Both inflate overloads pass the freshly inflated root
 * to bind. bind finds the three children in order and either returns the binding or throws an
 * exception naming the first id it could not find.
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

public final class ElementInternetDisableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animatedLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noConnection;

  private ElementInternetDisableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animatedLogo, @NonNull ImageView logo, @NonNull TextView noConnection) {
    this.rootView = rootView;
    this.animatedLogo = animatedLogo;
    this.logo = logo;
    this.noConnection = noConnection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInternetDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInternetDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent
    // while returning the root itself, which bind needs. Attaching, when requested, is done just
    // below.
    View root = inflater.inflate(R.layout.element_internet_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInternetDisableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run animatedLogo, logo, then noConnection. If only noConnection is missing, the
    // first two lookups succeed, id is left at R.id.noConnection, and the thrown message names it.
    missingId: {
      id = R.id.animatedLogo;
      ImageView animatedLogo = ViewBindings.findChildViewById(rootView, id);
      if (animatedLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noConnection;
      TextView noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }

      return new ElementInternetDisableBinding((RelativeLayout) rootView, animatedLogo, logo,
          noConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
