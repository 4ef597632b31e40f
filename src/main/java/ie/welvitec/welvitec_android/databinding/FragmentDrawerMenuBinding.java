/*
 * Connects the fragment_drawer_menu layout to typed view references. The inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id and returns one
 * object holding all of them with the root, or throws an exception naming the first child it could
 * not find. Every reference is final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

/**
 * Holds one reference per required view of the drawer menu plus its root; the only constructor is
 * private and called from bind, so every field is non-null once an instance exists.
 */
public final class FragmentDrawerMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the ConstraintLayout type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow bottomMenuContainer;

  @NonNull
  public final ConstraintLayout drawerContainer;

  @NonNull
  public final MaterialTextView menuContactUs;

  @NonNull
  public final MaterialTextView menuHistory;

  @NonNull
  public final MaterialTextView menuLanguage;

  @NonNull
  public final NestedScrollView menuMainItems;

  @NonNull
  public final MaterialTextView menuProfile;

  @NonNull
  public final MaterialTextView menuShare;

  @NonNull
  public final MaterialTextView menuWallet;

  @NonNull
  public final TextView versionName;

  /**
   * Only stores its arguments; all checking happens in bind before this runs.
   */
  private FragmentDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow bottomMenuContainer, @NonNull ConstraintLayout drawerContainer,
      @NonNull MaterialTextView menuContactUs, @NonNull MaterialTextView menuHistory,
      @NonNull MaterialTextView menuLanguage, @NonNull NestedScrollView menuMainItems,
      @NonNull MaterialTextView menuProfile, @NonNull MaterialTextView menuShare,
      @NonNull MaterialTextView menuWallet, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.bottomMenuContainer = bottomMenuContainer;
    this.drawerContainer = drawerContainer;
    this.menuContactUs = menuContactUs;
    this.menuHistory = menuHistory;
    this.menuLanguage = menuLanguage;
    this.menuMainItems = menuMainItems;
    this.menuProfile = menuProfile;
    this.menuShare = menuShare;
    this.menuWallet = menuWallet;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a supplied parent then only shapes the layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_drawer_menu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten children in a fixed order and sets id before each lookup, so a break leaves id on
   * the view that was not found; if menuHistory and versionName are both absent, the block stops
   * at menuHistory, names it in the exception, and never searches for versionName.
   */
  @NonNull
  public static FragmentDrawerMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomMenuContainer;
      // The lookup result is assigned to a typed local, so a view that has this id but is not a
      // Flow fails with a ClassCastException instead of returning null.
      Flow bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.drawerContainer;
      ConstraintLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.menuContactUs;
      MaterialTextView menuContactUs = ViewBindings.findChildViewById(rootView, id);
      if (menuContactUs == null) {
        break missingId;
      }

      id = R.id.menuHistory;
      MaterialTextView menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.menuLanguage;
      MaterialTextView menuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.menuMainItems;
      NestedScrollView menuMainItems = ViewBindings.findChildViewById(rootView, id);
      if (menuMainItems == null) {
        break missingId;
      }

      id = R.id.menuProfile;
      MaterialTextView menuProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuProfile == null) {
        break missingId;
      }

      id = R.id.menuShare;
      MaterialTextView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menuWallet;
      MaterialTextView menuWallet = ViewBindings.findChildViewById(rootView, id);
      if (menuWallet == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentDrawerMenuBinding((ConstraintLayout) rootView, bottomMenuContainer,
          drawerContainer, menuContactUs, menuHistory, menuLanguage, menuMainItems, menuProfile,
          menuShare, menuWallet, versionName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
