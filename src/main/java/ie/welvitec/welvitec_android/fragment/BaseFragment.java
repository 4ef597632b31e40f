package ie.welvitec.welvitec_android.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import ie.welvitec.welvitec_android.DrawerNavigationHandler;
import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.model.AppSettings;
import moxy.MvpAppCompatFragment;

/**
 * Base of every screen. The screen is opened by the hosting {@link NavigationHandler} activity; when its view is
 * created ({@link #attachToActivity()}) it takes the activity toolbar and sets it up (title, navigation icon,
 * options menu), then {@link #initActions(Bundle)} runs once the view exists.
 */
public abstract class BaseFragment extends MvpAppCompatFragment {

    protected NavigationHandler mNavigationHandler;
    protected Toolbar mToolbar;
    /**
     * The toolbar button that opens the side drawer; hidden unless the screen shows it.
     */
    protected View mRightMenuButton;

    /**
     * The layout inflated by the default {@link #onCreateView}, or 0 when the screen inflates its own view.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Called once the screen's view has been created.
     */
    protected void initActions(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Reset for each new view, so a screen coming back from the back stack can be updated
        // again.
        isDestroyUI = false;
        // With no layout the view is null, yet the toolbar is still taken and set up.
        if (getLayoutResourceId() != 0) {
            view = inflater.inflate(getLayoutResourceId(), container, false);
        }
        // The toolbar is set up while the view is created, before onViewCreated runs initActions.
        attachToActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActions(savedInstanceState);
    }

    /**
     * Takes the navigation handler, toolbar and drawer button of the hosting activity and sets up the toolbar.
     */
    protected void attachToActivity() {
        // The host activity must implement NavigationHandler. Any other host throws
        // ClassCastException here.
        mNavigationHandler = (NavigationHandler) getActivity();
        mToolbar = mNavigationHandler.getToolbar();
        // Only drawer activities have the menu button. It is hidden here, and screens that want it
        // show it again.
        if (getActivity() instanceof DrawerNavigationHandler) {
            mRightMenuButton = ((DrawerNavigationHandler) getActivity()).getMenuButton();
            mRightMenuButton.setVisibility(View.GONE);
        }
        // Without this, onCreateOptionsMenu is never called and the toolbar menu is not rebuilt.
        setHasOptionsMenu(true);
        initToolbar(mToolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.NORMAL);
        toolbar.setVisibility(View.VISIBLE);
        setToolbarTitle();
        initToolbarNavigation();
    }

    /**
     * The options menu shown in the toolbar (0 for none); by default the button that opens the side drawer.
     */
    protected int getToolbarMenu() {
        return R.menu.drawer_menu_black;
    }

    protected void initToolbarNavigation() {
        setupNavigationIcon();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The toolbar is shared, so the previous screen's items are cleared first.
        menu.clear();
        if (getToolbarMenu() != 0) {
            inflater.inflate(getToolbarMenu(), menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // This is the drawer item from the default menu. openDrawerMenu needs a
        // DrawerNavigationHandler host.
        if (item.getItemId() == R.id.action_menu) {
            openDrawerMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar title of the screen; by default the screen has none.
     */
    protected void setToolbarTitle() {
        removeToolbarTitle();
    }

    /**
     * Clears the toolbar title, including the title views screens add to the toolbar ({@code tool_bar_title}).
     */
    protected void removeToolbarTitle() {
        View titleView;
        // Loops because several screens may each have added a title view, and findViewById returns
        // one at a time.
        while ((titleView = mToolbar.findViewById(R.id.titleGroup)) != null) {
            ((ViewGroup) titleView.getParent()).removeView(titleView);
        }
        mToolbar.setTitle("");
    }

    /**
     * Shows the back arrow on screens that have a previous screen, nothing on the root screen.
     */
    protected void setupNavigationIcon() {
        // Counts the back stack of the manager holding this screen, so the first screen gets no
        // back arrow.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            showNavigationIcon();
        } else {
            mToolbar.setNavigationIcon(null);
        }
    }

    protected void showNavigationIcon() {
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(v -> goBack());
    }

    protected void openDrawerMenu() {
        ((DrawerNavigationHandler) requireActivity()).openDrawer();
    }

    /**
     * Back navigation, as with the device back button.
     */
    protected void goBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Asked before the screen is closed by back navigation: false keeps it open.
     */
    public boolean goingToClose() {
        return true;
    }

    protected void onClose() {
        mNavigationHandler.closeFragment(this);
    }

    /**
     * With cancelable set to false, the dialog closes only through OK.
     */
    protected void showUserMessage(String message, MaterialDialog.SingleButtonCallback onOk, boolean cancelable) {
        new MaterialDialog.Builder(requireActivity())
                .content(message)
                .positiveText(R.string.OK)
                .onPositive(onOk)
                .cancelable(cancelable)
                .show();
    }

    /**
     * The message with its business-type word matching the white label's category.
     */
    protected String dialogMessage(String message) {
        // The three localised words are the candidates for the business-type word in the message.
        return AppSettings.getInstance().convertString(message,
                getString(R.string.restaurant),
                getString(R.string.cafe),
                getString(R.string.store));
    }

    protected void hideKeyBoard() {
        // Uses the decor view's token, so the keyboard hides whichever view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void setFocusToField(Context context, View view) {
        // Focus comes first, because showSoftInput opens the keyboard only for a focused view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * True once the screen's view has been destroyed: callbacks arriving later must not touch it.
     */
    protected boolean isDestroyUI;

    @Override
    public void onDestroyView() {
        // Set before super, so anything run during the teardown already sees the view as gone.
        isDestroyUI = true;
        super.onDestroyView();
    }

    /**
     * Tints the drawable (e.g. a view's background) with the colour.
     */
    public static void TintBackgroundColor(Context context, Drawable drawable, @ColorRes int color) {
        if (context == null || drawable == null) return;
        // mutate() keeps the tint from reaching other views that share the same drawable state.
        drawable.mutate().setTint(ContextCompat.getColor(context, color));
    }
}
