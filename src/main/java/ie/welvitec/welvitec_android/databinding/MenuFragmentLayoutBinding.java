/*
 * Binds the menu screen layout, rooted at a CoordinatorLayout, to typed fields: the app bar,
 * toolbar, two tab layouts, search controls, header, checkout controls and two included
 * sub-layouts. inflate turns menu_fragment_layout into a view tree and passes its root to bind.
 * bind finds every required child in a fixed order and throws on the first absent id. For the two
 * included sub-layouts, bind takes the found view and passes it to that sub-layout's own binding
 * class, so those fields hold nested bindings rather than plain views. Every reference is final,
 * so one binding serves one inflated tree.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuHeaderView;
import ie.welvitec.welvitec_android.view.button.DualSideTextButton;

public final class MenuFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding of the included bottom menu layout; its views are reached through this object
   * rather than through direct fields here.
   */
  @NonNull
  public final BottomExpandedMenuLayoutBinding bottomExpandedMenu;

  @NonNull
  public final DualSideTextButton checkoutButton;

  @NonNull
  public final LinearLayout checkoutButtonContainer;

  @NonNull
  public final View checkoutDivider;

  @NonNull
  public final TabLayout concessionStoreTabLayout;

  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * Nested binding of the included menu content layout, built from the view that has id
   * menuContent.
   */
  @NonNull
  public final FragmentMenuContentBinding menuContent;

  /**
   * MenuHeaderView and checkoutButton's DualSideTextButton are the app's own view classes, so the
   * layout must declare exactly those types under these ids.
   */
  @NonNull
  public final MenuHeaderView menuHeaderView;

  @NonNull
  public final TabLayout menuTabLayout;

  @NonNull
  public final FrameLayout menuTabLayoutContainer;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final AppCompatImageButton searchImageButton;

  @NonNull
  public final SearchView svMenu;

  private MenuFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomExpandedMenuLayoutBinding bottomExpandedMenu,
      @NonNull DualSideTextButton checkoutButton, @NonNull LinearLayout checkoutButtonContainer,
      @NonNull View checkoutDivider, @NonNull TabLayout concessionStoreTabLayout,
      @NonNull AppBarLayout mainAppbar, @NonNull FragmentMenuContentBinding menuContent,
      @NonNull MenuHeaderView menuHeaderView, @NonNull TabLayout menuTabLayout,
      @NonNull FrameLayout menuTabLayoutContainer, @NonNull Toolbar menuToolbar,
      @NonNull AppCompatImageButton searchImageButton, @NonNull SearchView svMenu) {
    this.rootView = rootView;
    this.bottomExpandedMenu = bottomExpandedMenu;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonContainer = checkoutButtonContainer;
    this.checkoutDivider = checkoutDivider;
    this.concessionStoreTabLayout = concessionStoreTabLayout;
    this.mainAppbar = mainAppbar;
    this.menuContent = menuContent;
    this.menuHeaderView = menuHeaderView;
    this.menuTabLayout = menuTabLayout;
    this.menuTabLayoutContainer = menuTabLayoutContainer;
    this.menuToolbar = menuToolbar;
    this.searchImageButton = searchImageButton;
    this.svMenu = svMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CoordinatorLayout root itself; when
    // attaching is requested, it is done by addView below.
    View root = inflater.inflate(R.layout.menu_fragment_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break carries the first absent child's id to the throw.
    // The lookups follow field order; for example, if the app bar is missing, the first five
    // lookups succeed and the exception names R.id.mainAppbar.
    missingId: {
      id = R.id.bottomExpandedMenu;
      View bottomExpandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomExpandedMenu == null) {
        break missingId;
      }
      // The included view is bound right away, before the remaining lookups, so this nested bind
      // runs even if a later child then turns out to be missing.
      BottomExpandedMenuLayoutBinding binding_bottomExpandedMenu = BottomExpandedMenuLayoutBinding.bind(bottomExpandedMenu);

      id = R.id.checkoutButton;
      DualSideTextButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutButtonContainer;
      LinearLayout checkoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.checkoutDivider;
      View checkoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDivider == null) {
        break missingId;
      }

      id = R.id.concessionStoreTabLayout;
      TabLayout concessionStoreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (concessionStoreTabLayout == null) {
        break missingId;
      }

      id = R.id.mainAppbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.menuContent;
      // Found as a plain View because what matters is the included layout it roots; the typed
      // access comes from the nested binding built next.
      View menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }
      // As with bottomExpandedMenu, the field stores this nested binding and not the View found
      // above.
      FragmentMenuContentBinding binding_menuContent = FragmentMenuContentBinding.bind(menuContent);

      id = R.id.menuHeaderView;
      MenuHeaderView menuHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderView == null) {
        break missingId;
      }

      id = R.id.menuTabLayout;
      TabLayout menuTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTabLayout == null) {
        break missingId;
      }

      id = R.id.menuTabLayoutContainer;
      FrameLayout menuTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.menuToolbar;
      Toolbar menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }

      id = R.id.searchImageButton;
      AppCompatImageButton searchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (searchImageButton == null) {
        break missingId;
      }

      id = R.id.svMenu;
      // The SearchView is the AppCompat class, so the layout must use that widget type under
      // svMenu.
      SearchView svMenu = ViewBindings.findChildViewById(rootView, id);
      if (svMenu == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type fails this cast.
      return new MenuFragmentLayoutBinding((CoordinatorLayout) rootView, binding_bottomExpandedMenu,
          checkoutButton, checkoutButtonContainer, checkoutDivider, concessionStoreTabLayout,
          mainAppbar, binding_menuContent, menuHeaderView, menuTabLayout, menuTabLayoutContainer,
          menuToolbar, searchImageButton, svMenu);
    }
    // Converts the last searched id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
