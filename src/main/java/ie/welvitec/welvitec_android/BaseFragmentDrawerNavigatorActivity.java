/*
 * Hosts every screen as a fragment in one container and runs the toolbar and the start-side
 * drawer. onCreate wires the menu button and then waits for two things. The app config, taken from
 * AppSettings at once or from AppConfigViewModel when it arrives, initialises the drawer; a
 * connected network, checked again on each state change, is also needed before the default screen
 * opens once. Fragments are opened by replace, with a tag made of the simple class name plus a
 * running counter, and the transaction runs at once, so right after the call the new fragment is
 * the container's fragment and its tag is what getLastOpenedFragmentTag returns. The open, close
 * and pop methods do nothing once the fragment manager's state is saved.
 */
package ie.welvitec.welvitec_android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.features.main.model.AppConfigViewModel;
import ie.welvitec.welvitec_android.fragment.BaseFragment;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.view.DrawerMenu;
import ie.welvitec.welvitec_android.view.SnackBarDialog;

/**
 * Activity hosting the app's screens: one back stack of {@link BaseFragment}s in {@link #getContainer()}, the
 * toolbar of {@link #getToolbar()} and the side drawer {@link #getDrawerMenu()} opened from the menu button.
 * Subclasses set their content view before calling {@code super.onCreate}: this class works from the abstract getters.
 */
public abstract class BaseFragmentDrawerNavigatorActivity extends BaseActivity implements DrawerNavigationHandler {

    /** Separates the fragment's simple class name from the rest of its transaction tag. */
    private static final String TAG_SEPARATOR = "#";

    /**
     * Incremented before each tag is built, so the first tag ends in "#1" and a second copy of the
     * same class gets a different tag, e.g. MenuFragment#1 and then MenuFragment#2.
     */
    private int mFragmentCounter;
    /**
     * True while the first screen still has to be opened; it is set in onCreate and cleared just
     * before openDefaultFragment runs.
     */
    private boolean mDefaultFragmentPending;
    /**
     * Set once the drawer has been initialised with the app config; configs that arrive after that
     * only refresh the drawer entries.
     */
    private boolean mAppConfigReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        getMenuButton().setOnClickListener(v -> {
            if (isDrawerOpen()) {
                closeDrawer();
            } else {
                openDrawer();
            }
        });
        // the first screen is opened once, while the container holds none (the fragment manager restores it afterwards);
        // the drawer and the first screen need the app config: they wait for it, and the first screen for the network
        mDefaultFragmentPending = savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(getContainer().getId()) == null;
        // When a config is already held by AppSettings, setup runs now, and the observer below
        // then only refreshes the menu for any value it delivers.
        if (AppSettings.getInstance().getAppConfig() != null) {
            onAppConfigReady();
        }
        // The observer is tied to this activity's lifecycle. Null values are skipped, the first
        // non-null one runs the setup, and each later one calls updateMainNavigationMenu, so
        // getDrawerMenu().init runs at most once per activity instance.
        KoinJavaComponent.<AppConfigViewModel>get(AppConfigViewModel.class).getGetAppConfigSuccess().observe(this, appConfig -> {
            if (appConfig == null) return;
            if (mAppConfigReady) {
                updateMainNavigationMenu();
            } else {
                onAppConfigReady();
            }
        });
    }

    /**
     * Order matters: the flag is set before openDefaultFragmentIfPending, which checks it, and the
     * drawer is initialised before the first screen opens.
     */
    private void onAppConfigReady() {
        mAppConfigReady = true;
        getDrawerMenu().init(this);
        openDefaultFragmentIfPending();
    }

    private void openDefaultFragmentIfPending() {
        // All four conditions must hold. The method is called both when the config arrives and on
        // every network change, so the first screen opens at whichever comes last; for example, a
        // config that arrives while offline waits for the next connected report.
        if (mAppConfigReady && mDefaultFragmentPending && isNetworkConnected() && !isFinishing()) {
            // Cleared before opening, so a second call made during openDefaultFragment cannot open
            // the screen again.
            mDefaultFragmentPending = false;
            openDefaultFragment();
        }
    }

    @Override
    public void onNetworkStateChange() {
        // Also reached from BaseActivity.onResume, so a pending first screen is retried on every
        // resume, and the retry runs before the connected or not-connected hook that super posts.
        runOnUiThread(this::openDefaultFragmentIfPending);
        super.onNetworkStateChange();
    }

    /***********************************************************************************************
     * VIEWS OF THE SUBCLASS
     */
    @Override
    public abstract Toolbar getToolbar();

    protected abstract FrameLayout getContainer();

    protected abstract DrawerLayout getDrawerLayout();

    protected abstract DrawerMenu getDrawerMenu();

    @Nullable
    public abstract SnackBarDialog getSnackBar();

    /**
     * Opens the app's first screen.
     */
    public abstract void openDefaultFragment();

    /**
     * Whether the app needs the device location: only when addresses are picked on the map.
     */
    public boolean isLocationRequired() {
        AppConfigDTO appConfig = AppSettings.getInstance().getAppConfig();
        // Integer.valueOf(...).equals treats a null entry type as not the default and returns
        // false, while a missing config returns true.
        return appConfig == null || Integer.valueOf(Constants.ENTRY_TYPE_DEFAULT).equals(appConfig.getAddressEntryType());
    }

    /***********************************************************************************************
     * TOOLBAR
     */
    @Override
    public void setToolbarMode(ToolbarMode mode) {
        // The cast requires the container to sit in a ConstraintLayout; otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getContainer().getLayoutParams();
        // OVERLAP drops the below-toolbar constraint, pins the container to the parent top and
        // raises the toolbar so it draws over the content; NORMAL does the reverse. Each branch
        // unsets the other top constraint, because keeping both would give the container two top
        // anchors.
        if (mode == ToolbarMode.OVERLAP) {
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getToolbar().bringToFront();
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.topToBottom = getToolbar().getId();
        }
        // Setting the params back requests a new layout, so the change shows on screen.
        getContainer().setLayoutParams(params);
    }

    /***********************************************************************************************
     * DRAWER
     */
    @Override
    public void openDrawer() {
        getDrawerLayout().openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        getDrawerLayout().closeDrawer(GravityCompat.START);
    }

    public boolean isDrawerOpen() {
        return getDrawerLayout().isDrawerOpen(GravityCompat.START);
    }

    /**
     * Refreshes the drawer entries (e.g. after logging in or out).
     */
    public void updateMainNavigationMenu() {
        // Ignored until onAppConfigReady has called init on the drawer.
        if (!mAppConfigReady) return;
        getDrawerMenu().updateMainNavigationMenu();
    }

    /***********************************************************************************************
     * FRAGMENT STACK
     */
    @Override
    public void openFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        openFragment(createFragment(fragmentClass, args));
    }

    @Override
    public void openFragment(BaseFragment fragment) {
        openFragment(fragment, 0, 0, 0, 0, true);
    }

    @Override
    public void openFragment(BaseFragment fragment, int enter, int exit, int popEnter, int popExit, boolean addToBackStack) {
        // Committing after state is saved would throw IllegalStateException, so the call is
        // dropped instead.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        String tag = newTag(fragment);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(getContainer().getId(), fragment, tag);
        // The first fragment in an empty container never becomes a back stack entry, whatever
        // addToBackStack says, so pressing back on it reaches the activity's own back handling in
        // onBackPressed.
        if (addToBackStack && getSupportFragmentManager().findFragmentById(getContainer().getId()) != null) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        // Runs the commit now, so the new fragment is in the container before the next call.
        // openRootFragmentsChain depends on this, because each step's container check above must
        // see the previous screen.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        clearBackStack();
        openFragment(createFragment(fragmentClass, args), 0, 0, 0, 0, false);
    }

    @Override
    public void openRootFragmentsChain(Class<? extends BaseFragment> target,
                                       ArrayList<Class<? extends BaseFragment>> chain,
                                       boolean addToBackStack,
                                       Bundle args) {
        clearBackStack();
        // Only the first chain screen goes in without a back stack entry, and chain screens get no
        // arguments. Example: with chain [A, B], target T and addToBackStack true, A is the root
        // and B and T are entries, so back goes T, B, A, then the activity. With an empty chain,
        // root stays true and T becomes the root whatever addToBackStack says.
        boolean root = true;
        for (Class<? extends BaseFragment> fragmentClass : chain) {
            openFragment(createFragment(fragmentClass, null), 0, 0, 0, 0, !root);
            root = false;
        }
        openFragment(createFragment(target, args), 0, 0, 0, 0, addToBackStack && !root);
    }

    @Override
    public void closeFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) return;
        // openFragment uses the same string as the top fragment's tag and its entry name. When the
        // tag matches and entries exist, the last entry is popped; in every other case the
        // fragment is removed directly, without touching the back stack.
        if (fragment.getTag() != null && fragment.getTag().equals(getLastOpenedFragmentTag())
                && manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        } else {
            manager.beginTransaction().remove(fragment).commitNow();
        }
    }

    @Override
    public void popBackStack(int count) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) return;
        // Stops early once the stack is empty, so a count larger than the stack pops it all but
        // never removes the root screen or closes the activity; a count of 0 or less does nothing.
        for (int i = 0; i < count && manager.getBackStackEntryCount() > 0; i++) {
            manager.popBackStackImmediate();
        }
    }

    @Override
    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved() || manager.getBackStackEntryCount() == 0) return;
        // Popping inclusive up to the first entry's id removes every entry in one step and leaves
        // the root screen that was opened without an entry.
        manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public String getLastOpenedFragmentTag() {
        Fragment top = getSupportFragmentManager().findFragmentById(getContainer().getId());
        // Returns an empty string, not null, when the container is empty or the fragment has no
        // tag, so callers can compare with equals directly.
        return top != null && top.getTag() != null ? top.getTag() : "";
    }

    @Override
    public void openActivity(Intent intent, boolean external) {
        if (external) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /***********************************************************************************************
     * BACK
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(getContainer().getId());
        // A BaseFragment whose goingToClose returns false has handled back itself, and the press
        // ends here.
        if (top instanceof BaseFragment && !((BaseFragment) top).goingToClose()) return;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Back from a pushed screen pops one entry; with no entries left, the activity's
            // default back handling runs.
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private String newTag(BaseFragment fragment) {
        // For example, when the third fragment opened here is a CartFragment, its tag is
        // "CartFragment#3".
        return fragment.getClass().getSimpleName() + TAG_SEPARATOR + (++mFragmentCounter);
    }

    private static BaseFragment createFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        try {
            // Needs a no-argument constructor that reflection can reach; any failure, such as a
            // missing constructor, an abstract class or a constructor that throws, becomes an
            // IllegalArgumentException naming the class. Args may be null.
            BaseFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
    }
}
