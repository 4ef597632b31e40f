/*
 * Binds the concession store list layout, whose only required child is a RecyclerView. inflate
 * creates the tree from R.layout.fragment_concession_store_list, and bind looks up the list by id.
 * It returns a binding when the list is found and throws NullPointerException naming the id when
 * it is not.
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

public final class FragmentConcessionStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConcessionStoreList;

  private FragmentConcessionStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConcessionStoreList) {
    this.rootView = rootView;
    this.rvConcessionStoreList = rvConcessionStoreList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by LayoutInflater, so bind receives the
    // inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_concession_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionStoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a failure always reports R.id.rvConcessionStoreList.
    missingId: {
      id = R.id.rvConcessionStoreList;
      RecyclerView rvConcessionStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvConcessionStoreList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // though the list was found.
      return new FragmentConcessionStoreListBinding((LinearLayout) rootView, rvConcessionStoreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
