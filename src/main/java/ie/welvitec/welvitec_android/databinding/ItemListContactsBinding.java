/*
 * Binds the item_list_contacts layout, a RelativeLayout row showing a contact's icon, name, phone
 * number and phone type, plus an image marking selection. Both inflate overloads end in bind. bind
 * checks five children by id, in the order their fields are declared, and passes them to the
 * private constructor. The first missing child aborts binding with a NullPointerException naming
 * its resource.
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

public final class ItemListContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final ImageView selectedCotnact;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNumber;

  private ItemListContactsBinding(@NonNull RelativeLayout rootView, @NonNull TextView phoneType,
      @NonNull ImageView selectedCotnact, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull TextView userPhoneNumber) {
    this.rootView = rootView;
    this.phoneType = phoneType;
    this.selectedCotnact = selectedCotnact;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new row stays detached and its layout attributes get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Adding the row to it happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookup order is phoneType, selectedCotnact, userIcon, userName, userPhoneNumber. When
      // several are missing, the error names the earliest in that order.
      id = R.id.phoneType;
      TextView phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      id = R.id.selectedCotnact;
      ImageView selectedCotnact = ViewBindings.findChildViewById(rootView, id);
      if (selectedCotnact == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoneNumber;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ItemListContactsBinding((RelativeLayout) rootView, phoneType, selectedCotnact,
          userIcon, userName, userPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
