/*
 * Inflates the contacts-invite layout and binds a ProgressBar, a RecyclerView, a FrameLayout and
 * an AppCompatTextView found under a RelativeLayout root. The inflate overloads converge on bind,
 * which checks the four ids in order and returns a populated, unchangeable instance only if all of
 * them resolve. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentSentInvitesToContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final FrameLayout sendInvite;

  @NonNull
  public final AppCompatTextView sendInviteText;

  private FragmentSentInvitesToContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvContacts,
      @NonNull FrameLayout sendInvite, @NonNull AppCompatTextView sendInviteText) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContacts = rvContacts;
    this.sendInvite = sendInvite;
    this.sendInviteText = sendInviteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sent_invites_to_contacts, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break from any step leaves exactly
    // that id for the error message below.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The layout id is rv_contacts while the field is rvContacts. Renaming the id in the layout
      // therefore requires changing this lookup as well.
      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.sendInvite;
      FrameLayout sendInvite = ViewBindings.findChildViewById(rootView, id);
      if (sendInvite == null) {
        break missingId;
      }

      id = R.id.sendInviteText;
      AppCompatTextView sendInviteText = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteText == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout with a different top element throws
      // ClassCastException at this point.
      return new FragmentSentInvitesToContactsBinding((RelativeLayout) rootView, progress,
          rvContacts, sendInvite, sendInviteText);
    }
    // Reached only through a break, so id is always one of the four lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
