package ie.welvitec.welvitec_android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ie.welvitec.welvitec_android.fragment.BaseFragment;

/**
 * Screen navigation offered by the hosting activity to its fragments (and to the views/dialogs it owns).
 * Fragments are kept in one back stack; each transaction is tagged with a name starting with the
 * fragment's simple class name (see {@link #getLastOpenedFragmentTag()}).
 */
public interface NavigationHandler {

    /**
     * How the activity toolbar sits relative to the fragment container.
     */
    enum ToolbarMode {
        /** The fragment container starts below the toolbar. */
        NORMAL,
        /** The toolbar is drawn over the top of the fragment container. */
        OVERLAP
    }

    /**
     * The activity toolbar the fragments set up (title, navigation icon, menu).
     */
    Toolbar getToolbar();

    /**
     * The mode stays in force until it is set again, and opening or closing a screen does not
     * reset it, so each screen that depends on the toolbar position sets its own mode. In
     * BaseFragmentDrawerNavigatorActivity this rewrites the container's ConstraintLayout
     * constraints at once: OVERLAP lets content run under the toolbar, NORMAL starts it below.
     */
    void setToolbarMode(ToolbarMode mode);

    /**
     * Creates the fragment of the given class with the given arguments and opens it on top of the back stack.
     */
    void openFragment(Class<? extends BaseFragment> fragmentClass, Bundle args);

    /**
     * Opens the given fragment on top of the back stack.
     */
    void openFragment(BaseFragment fragment);

    /**
     * Opens the given fragment with custom transition animations, optionally adding it to the back stack.
     */
    void openFragment(BaseFragment fragment, int enter, int exit, int popEnter, int popExit, boolean addToBackStack);

    /**
     * Clears the back stack and opens the fragment of the given class as the new root screen.
     */
    void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle args);

    /**
     * Opens the screens of {@code chain} in order (the first one as root), then {@code target} with {@code args} on top.
     *
     * @param addToBackStack whether going back from {@code target} returns to the last screen of the chain
     */
    void openRootFragmentsChain(Class<? extends BaseFragment> target,
                                ArrayList<Class<? extends BaseFragment>> chain,
                                boolean addToBackStack,
                                Bundle args);

    /**
     * Closes the given fragment (pops it when it is on top of the back stack).
     */
    void closeFragment(Fragment fragment);

    /**
     * Goes back {@code count} screens.
     */
    void popBackStack(int count);

    /**
     * Removes every screen from the back stack.
     */
    void clearBackStack();

    /**
     * The tag of the fragment on top of the back stack, or an empty string when none is open.
     */
    String getLastOpenedFragmentTag();

    /**
     * Starts another activity for the given intent.
     *
     * @param external whether the intent leaves the app (e.g. a link opened in the browser)
     */
    void openActivity(Intent intent, boolean external);
}
