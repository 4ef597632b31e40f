/*
 * Wraps bottom_expanded_menu_layout, a CoordinatorLayout tree, exposing nine child views as final
 * fields: basket amount and icon, chevron, containter, header and its divider, the menu
 * RecyclerView, scrim and title. inflate builds the tree and calls bind. bind resolves each child
 * by id in alphabetical order of id name and returns a binding only when all nine exist. The first
 * missing id ends the search and is reported by resource name in a NullPointerException. A binding
 * never carries a null child.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class BottomExpandedMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView basketAmount;

  @NonNull
  public final AppCompatImageView basketIcon;

  @NonNull
  public final AppCompatImageView chevronIcon;

  /**
   * Name kept exactly as the containter id in the layout; renaming the field without the id breaks
   * every caller that uses it.
   */
  @NonNull
  public final LinearLayout containter;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as plain View, so the lookup accepts any view class under header_divider; scrim below
   * works the same way.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Holds only the RecyclerView; no adapter or layout manager is set here, so callers must supply
   * them before items appear.
   */
  @NonNull
  public final RecyclerView menuItems;

  @NonNull
  public final View scrim;

  @NonNull
  public final MaterialTextView title;

  private BottomExpandedMenuLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView basketAmount, @NonNull AppCompatImageView basketIcon,
      @NonNull AppCompatImageView chevronIcon, @NonNull LinearLayout containter,
      @NonNull ConstraintLayout header, @NonNull View headerDivider,
      @NonNull RecyclerView menuItems, @NonNull View scrim, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.basketAmount = basketAmount;
    this.basketIcon = basketIcon;
    this.chevronIcon = chevronIcon;
    this.containter = containter;
    this.header = header;
    this.headerDivider = headerDivider;
    this.menuItems = menuItems;
    this.scrim = scrim;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomExpandedMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomExpandedMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the root is attached only by the addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_expanded_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomExpandedMenuLayoutBinding bind(@NonNull View rootView) {
    // Nine lookups share one id variable, set just before each search. If, say, basket_amount
    // through header_divider exist but menu_items does not, the block breaks at the seventh lookup
    // with id equal to menu_items, and scrim and title are never searched.
    int id;
    missingId: {
      id = R.id.basket_amount;
      MaterialTextView basketAmount = ViewBindings.findChildViewById(rootView, id);
      if (basketAmount == null) {
        break missingId;
      }

      id = R.id.basket_icon;
      AppCompatImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.containter;
      LinearLayout containter = ViewBindings.findChildViewById(rootView, id);
      if (containter == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.menu_items;
      RecyclerView menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-id message.
      return new BottomExpandedMenuLayoutBinding((CoordinatorLayout) rootView, basketAmount,
          basketIcon, chevronIcon, containter, header, headerDivider, menuItems, scrim, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
