/*
 * Binds the item_list_history_empty layout, a ConstraintLayout with a single TextView,
 * title_order, exposed as titleOrder. The inflate overloads inflate the layout, optionally attach
 * it, and call bind. bind performs the one lookup and either returns the holder or throws naming
 * the absent id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ItemListHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleOrder;

  private ItemListHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleOrder) {
    this.rootView = rootView;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.title_order;
      TextView titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      // Reached only when title_order was found. The cast then requires the root itself to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ItemListHistoryEmptyBinding((ConstraintLayout) rootView, titleOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
