/*
 * A custom drawer view that inflates its menu layout, wires click handlers to navigation and stays
 * in sync with an injected view model. init must run after construction: it stores the navigation
 * handler, applies the app locale, inflates the binding, subscribes to the view model's LiveData
 * and asks it to refresh. Login state swaps the profile entry and shows or hides wallet and
 * history. Visibility flags show the contact and language entries. The bottom row of links is
 * rebuilt from the view model's list each time it changes. Many entries skip reopening a screen
 * whose class name starts the last-opened fragment tag, then close the drawer.
 */
package ie.welvitec.welvitec_android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewKt;
import androidx.lifecycle.LifecycleOwner;

import ie.welvitec.welvitec_android.DrawerNavigationHandler;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.databinding.FragmentDrawerMenuBinding;
import ie.welvitec.welvitec_android.databinding.ItemDrawerMenuBottomBinding;
import ie.welvitec.welvitec_android.features.drawermenu.view.DrawerMenuViewModel;
import ie.welvitec.welvitec_android.features.drawermenu.view.DrawerMenuViewModel.NavigationDirection;
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataFragment;
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsActivity;
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment;
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment;
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase;
import ie.welvitec.welvitec_android.features.wallet.view.WalletFragment;
import ie.welvitec.welvitec_android.fragment.ContactUsFragment;
import ie.welvitec.welvitec_android.fragment.LanguageSelectFragment;
import ie.welvitec.welvitec_android.fragment.TypeContactFragment;
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment;
import ie.welvitec.welvitec_android.fragment.profile.ProfileFragment;
import ie.welvitec.welvitec_android.fragment.web.CustomLinksFragment;
import ie.welvitec.welvitec_android.fragment.web.FAQFragment;
import ie.welvitec.welvitec_android.fragment.web.TermsFragment;
import ie.welvitec.welvitec_android.fragment.web.WebViewContactUs;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.util.LanguageSelectHelper;
import ie.welvitec.welvitec_android.util.RxUtils;
import ie.welvitec.welvitec_android.util.Utils;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class DrawerMenu extends FrameLayout {

    public static final String CUSTOM_LINK_EXTRA = "custom_url";
    public static final String CUSTOM_NAME_EXTRA = "custom_name";
    public static final String IS_FROM_NAV_DRAWER = "IS_FROM_NAV_DRAWER";
    public static final String BOTTOM_MENU_SEPARATOR = " |";

    /**
     * Delay value passed to RxUtils.click for every top-level entry in initClickListeners.
     */
    private static final long CLICK_DELAY = 300;

    /**
     * Both helpers are resolved through Koin when the view is constructed, so they exist before
     * init runs.
     */
    private final LanguageSelectHelper languageSelectHelper = KoinJavaComponent.<LanguageSelectHelper>inject(LanguageSelectHelper.class).getValue();
    private final DrawerMenuViewModel drawerMenuViewModel = KoinJavaComponent.<DrawerMenuViewModel>inject(DrawerMenuViewModel.class).getValue();
    /**
     * Null until init inflates the layout; every handler that touches views depends on init having
     * run.
     */
    private FragmentDrawerMenuBinding binding;
    /**
     * Set in init; every navigation action and drawer close goes through it.
     */
    private DrawerNavigationHandler mNavigationHandler;

    /**
     * Tracks the views populateBottomMenu added to drawerContainer, so the next update removes
     * exactly those and no other children.
     */
    private final List<View> bottomMenuItems = new ArrayList<View>();


    public DrawerMenu(@NonNull Context context) {
        super(context);
    }

    public DrawerMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The locale is forced before inflating so the inflated strings use the app language. The
     * binding must exist before bind and initClickListeners, since both reach into it. The view
     * model refresh comes last, after the observers are attached.
     */
    public void init(DrawerNavigationHandler navigationHandler) {

        mNavigationHandler = navigationHandler;

        languageSelectHelper.forceSetAppSpecificLocale(getContext());

        binding = FragmentDrawerMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);

        bind();
        initClickListeners();

        updateMainNavigationMenu();
    }


    private void bind() {

        // The hosting context is cast to LifecycleOwner, so this view must live in a context that
        // implements it, or a ClassCastException follows. The observers stop and resume with that
        // lifecycle.
        drawerMenuViewModel.getBottomMenuItems().observe((LifecycleOwner) getContext(), this::populateBottomMenu);
        drawerMenuViewModel.isLoggedIn().observe((LifecycleOwner) getContext(), this::onLoginStatusChanged);
        drawerMenuViewModel.isContactUsVisible().observe((LifecycleOwner) getContext(), this::onContactUsVisibilityChanged);
        drawerMenuViewModel.isLanguageVisible().observe((LifecycleOwner) getContext(), this::onLanguageVisibilityChanged);

        setVersionName();

    }

    private void initClickListeners() {
        RxUtils.click(binding.menuProfile, v -> openProfile(), CLICK_DELAY);
        RxUtils.click(binding.menuWallet, v -> openWallet(), CLICK_DELAY);
        RxUtils.click(binding.menuHistory, v -> openHistory(), CLICK_DELAY);
        RxUtils.click(binding.menuShare, v -> openShare(), CLICK_DELAY);
        RxUtils.click(binding.menuContactUs, v -> contactUs(), CLICK_DELAY);
        RxUtils.click(binding.menuLanguage, v -> openLanguageChangeScreen(), CLICK_DELAY);
    }

    /**
     * The Boolean is unboxed, so the login LiveData must not emit null.
     */
    private void onLoginStatusChanged(Boolean isLoggedIn) {
        if (isLoggedIn) handleLoggedIn();
        else handleLoggedOut();
    }

    private void handleLoggedIn() {
        binding.menuProfile.setText(R.string.Profile);
        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_profile_vector);
        binding.menuProfile.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        binding.menuWallet.setVisibility(VISIBLE);
        binding.menuHistory.setVisibility(VISIBLE);
    }

    /**
     * Logged-out users see a sign-in entry in place of the profile entry. openProfile routes them
     * to the phone number screen because the stored cookie is empty.
     */
    private void handleLoggedOut() {
        binding.menuProfile.setText(R.string.Sign_In);
        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_login_vector);
        binding.menuProfile.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        binding.menuWallet.setVisibility(GONE);
        binding.menuHistory.setVisibility(GONE);
    }

    private void onLanguageVisibilityChanged(Boolean isVisible) {
        if (isVisible) {
            binding.menuLanguage.setVisibility(View.VISIBLE);
            // The entry shows the system language name supplied by the helper, not a fixed string.
            String systemLanguage = languageSelectHelper.getSystemLanguageNameForDrawer();
            binding.menuLanguage.setText(systemLanguage);
        } else {
            binding.menuLanguage.setVisibility(View.GONE);
        }
    }

    private void onContactUsVisibilityChanged(Boolean isVisible) {
        ViewKt.setVisible(binding.menuContactUs, isVisible);
    }

    private void setVersionName() {
        // The versionName resource is passed as the format argument of hamburger_version_short.
        Object[] versionArg = new Object[]{getResources().getString(R.string.versionName)};
        String fullName = getResources().getString(R.string.hamburger_version_short, versionArg);
        binding.versionName.setText(fullName);
    }

    private void openLanguageChangeScreen() {
        mNavigationHandler.openFragment(LanguageSelectFragment.class, null);
    }


    public void updateMainNavigationMenu() {
        drawerMenuViewModel.update();
    }

    /**
     * Rebuilds the bottom links in three steps: remove the previous views, add one view per item
     * in list order, then hand their ids to bottomMenuContainer. For three items, three TextViews
     * are added and referencedIds has length 3 in the same order. An empty list only removes the
     * old views and sets no ids.
     */
    private void populateBottomMenu(List<DrawerMenuViewModel.BottomMenuItem> bottomMenuItems) {

        removeAllBottomMenuItems();

        List<View> newItems = createBottomMenuItems(bottomMenuItems);
        int[] referencedIds = new int[newItems.size()];

        for (int i = 0; i < newItems.size(); i++) {
            View view = newItems.get(i);
            int id = view.getId();
            referencedIds[i] = id;
            binding.drawerContainer.addView(view);
            this.bottomMenuItems.add(view);
        }

        // setReferencedIds links the container to the new views by id, which is why each view gets
        // a generated id.
        binding.bottomMenuContainer.setReferencedIds(referencedIds);

        // The layout request is posted so it runs after the current message, once all views are
        // attached.
        post(this::requestLayout);
    }

    private void removeAllBottomMenuItems() {
        for (View item : bottomMenuItems) {
            binding.drawerContainer.removeView(item);
        }
        bottomMenuItems.clear();
    }

    /**
     * Every item view shares one click consumer. Only the final item lacks the separator: texts
     * FAQ, Legal, Cookies become "FAQ |", "Legal |" and "Cookies".
     */
    private List<View> createBottomMenuItems(List<DrawerMenuViewModel.BottomMenuItem> items) {
        Consumer<DrawerMenuViewModel.BottomMenuItem> onClick = bottomMenuItemConsumer();
        List<View> newItems = new ArrayList<>();

        int size = items.size();
        for (int i = 0; i < size; i++) {
            boolean isLast = i == items.size() - 1;
            newItems.add(createBottomMenuItem(items.get(i), isLast, onClick));
        }
        return newItems;
    }

    private View createBottomMenuItem(
            DrawerMenuViewModel.BottomMenuItem item,
            Boolean isLast,
            Consumer<DrawerMenuViewModel.BottomMenuItem> onClick
    ) {

        // The view is inflated without a parent; it gets layout params when populateBottomMenu
        // adds it to drawerContainer.
        TextView root = ItemDrawerMenuBottomBinding.inflate(LayoutInflater.from(getContext())).getRoot();

        String itemText = item.getText();
        String text = isLast ? itemText
                : itemText + BOTTOM_MENU_SEPARATOR;

        // generateViewId gives a unique id, which setReferencedIds needs to tell the views apart.
        root.setId(generateViewId());
        root.setText(text);
        root.setOnClickListener(v -> onClick.accept(item));

        return root;
    }

    /**
     * Dispatches on the NavigationDirection subtype. Browser and WebView targets carry their own
     * URL and title, and a subtype not listed here does nothing.
     */
    private Consumer<DrawerMenuViewModel.BottomMenuItem> bottomMenuItemConsumer() {
        return item -> {

            NavigationDirection navigationTarget = item.getNavigationDirection();

            if (navigationTarget instanceof NavigationDirection.FAQ) {
                FAQ();
            } else if (navigationTarget instanceof NavigationDirection.Legal) {
                termsAndPrivacy();
            } else if (navigationTarget instanceof NavigationDirection.AboutMyData) {
                openAboutMyData();
            } else if (navigationTarget instanceof NavigationDirection.CookieSettings) {
                openCookieSettings();
            } else if (navigationTarget instanceof NavigationDirection.Browser) {
                openUrlInABrowser(((NavigationDirection.Browser) navigationTarget).getUrl());
            } else if (navigationTarget instanceof NavigationDirection.WebView) {
                openUrlInAWebView(((NavigationDirection.WebView) navigationTarget).getUrl(), ((NavigationDirection.WebView) navigationTarget).getTitle());
            }
        };
    }

    private void openAboutMyData() {
        String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();
        // The last-opened tag must not be null, since startsWith is called on it. The prefix match
        // stops the screen from being opened again when it is already the last one shown.
        if (!lastOpenedFragmentTag.startsWith(AboutMyDataFragment.class.getSimpleName())) {
            mNavigationHandler.openFragment(AboutMyDataFragment.newInstance(1));
        }
        mNavigationHandler.closeDrawer();
    }

    private void openCookieSettings() {
        Intent intentToOpenGdpr = new Intent(getContext(), UserDataSettingsActivity.class);
        getContext().startActivity(intentToOpenGdpr);
    }

    /**
     * An empty cookie counts as logged out. The phone number screen gets nextPage 0 so it can
     * continue to the profile afterwards.
     */
    private void openProfile() {

        //check if user is logged
        if (drawerMenuViewModel.getAppSettings().getCookie().isEmpty()) {

            //if user not logged, go to phone number fragment, set next page to profile (0)
            Bundle args = new Bundle();
            args.putInt("nextPage", 0);

            String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();

            // previousView is only added when the phone number screen is actually opened.
            if (!lastOpenedFragmentTag.startsWith(UserPhoneNumberFragment.class.getSimpleName())) {
                args.putString("previousView", "Menu Screen");  //tracking
                mNavigationHandler.openFragment(UserPhoneNumberFragment.class, args);
            }
        } else {
            String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();

            if (!lastOpenedFragmentTag.startsWith(ProfileFragment.class.getSimpleName())) {
                mNavigationHandler.openFragment(ProfileFragment.class, null);
            }
        }
        mNavigationHandler.closeDrawer();

    }

    /**
     * Unlike openProfile, the logged-out path opens the phone number screen without checking the
     * last tag.
     */
    private void openWallet() {
        //check if user is logged

        if (drawerMenuViewModel.getAppSettings().getCookie().isEmpty()) {

            //if user not logged, go to phone number fragment, next page is wallet, tracking event: "Menu Screen"
            Bundle args = new Bundle();
            args.putInt("nextPage", 1);
            args.putString("previousView", "Menu Screen");
            mNavigationHandler.openFragment(UserPhoneNumberFragment.class, args);

        } else {

            String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();

            if (!lastOpenedFragmentTag.startsWith(WalletFragment.class.getSimpleName())) {

                Bundle arg = new Bundle();
                // Tells WalletFragment it was opened from this drawer.
                arg.putBoolean(IS_FROM_NAV_DRAWER, true);
                mNavigationHandler.openFragment(WalletFragment.class, arg);

            }
        }

        mNavigationHandler.closeDrawer();
    }

    /**
     * Package-private rather than private. A logged-in user gets HistoryFragment or
     * DeprecatedHistoryFragment, depending on IsOrderStatusOnUseCase for the current app settings.
     */
    void openHistory() {
        //check if user is logged
        if (drawerMenuViewModel.getAppSettings().getCookie().isEmpty()) {

            //if user not logged, go to phone number fragment, next page is history, tracking event: "Menu Screen"
            Bundle args = new Bundle();
            args.putInt("nextPage", 2);
            args.putString("previousView", "Menu Screen");
            mNavigationHandler.openFragment(UserPhoneNumberFragment.class, args);

        } else {

            if (!lastFragmentOpenedWasHistory()) {

                if (new IsOrderStatusOnUseCase(drawerMenuViewModel.getAppSettings()).invoke()) {
                    mNavigationHandler.openFragment(HistoryFragment.class, null);
                } else {
                    mNavigationHandler.openFragment(DeprecatedHistoryFragment.class, null);
                }
            }
        }
        mNavigationHandler.closeDrawer();
    }

    /**
     * Both history class names are checked, so neither variant is reopened over the other when the
     * use case result changes.
     */
    private boolean lastFragmentOpenedWasHistory() {
        return mNavigationHandler.getLastOpenedFragmentTag().startsWith(HistoryFragment.class.getSimpleName())
                || mNavigationHandler.getLastOpenedFragmentTag().startsWith(DeprecatedHistoryFragment.class.getSimpleName());

    }

    /**
     * With no app config, it returns before logging the event and the drawer stays open. The
     * shared text is the template, a space and the store link when both are non-empty, for example
     * "Try it" and L give "Try it L". Otherwise the built-in string is shared.
     */
    private void openShare() {
        AppSettings appSettings = drawerMenuViewModel.getAppSettings();

        AppConfigDTO dto = appSettings.getAppConfig();
        if (dto == null) return;

        EventTrackerUtils.logShareLinkSelected();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        String link = dto.getPlayStoreUrl();
        String shareMessageTemplate = dto.getShareMessageGenericMessage();
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(shareMessageTemplate)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessageTemplate + " " + link);
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.Check_out_this_app_I_think_youll_like_it_));
        }

        sendIntent.setType("text/plain");
        // The send intent is wrapped in a chooser titled with Send_Message, so the user always
        // picks the target app.
        getContext().startActivity(Intent.createChooser(sendIntent, getContext().getString(R.string.Send_Message)));

        mNavigationHandler.closeDrawer();
    }

    private void FAQ() {

        EventTrackerUtils.logFaqSelected();

        String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();
        if (!lastOpenedFragmentTag.startsWith(FAQFragment.class.getSimpleName())) {
            mNavigationHandler.openFragment(FAQFragment.class, null);
        }
        mNavigationHandler.closeDrawer();
    }

    /**
     * The event is logged before the config check, so it is recorded even when a null config ends
     * the method early with the drawer open.
     */
    private void contactUs() {

        EventTrackerUtils.logContactUsSelected();

        AppSettings appSettings = drawerMenuViewModel.getAppSettings();

        AppConfigDTO dto = appSettings.getAppConfig();
        if (dto == null) return;

        AppSettings.ContactForm contactFormType = appSettings.getContactForm();

        String contactPhoneNumber = dto.getContactPhoneNumber();

        // Switching on a null enum throws NullPointerException, so getContactForm must return a
        // value. NONE calls the configured number or shows an error toast. INTERCOM opens the
        // composer. EMAL offers a choice of contact type when a phone number exists and goes
        // straight to the email form when it does not. WEBVIEW opens the web contact screen.
        switch (contactFormType) {
            case NONE:
                if (!TextUtils.isEmpty(contactPhoneNumber)) {
                    phoneCallToService(contactPhoneNumber);
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.Error), Toast.LENGTH_SHORT).show();
                }
                break;
            case INTERCOM:
                this.openIntercom();
                break;
            case EMAL:
                if (!TextUtils.isEmpty(contactPhoneNumber)) {
                    this.openChooseTypeOfContact();
                } else {
                    this.openEmail();
                }
                break;
            case WEBVIEW:
                this.openWebView();
                break;
        }

        mNavigationHandler.closeDrawer();
    }

    private void openIntercom() {
        Intercom.client().displayMessageComposer();
    }

    private void openChooseTypeOfContact() {
        String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();
        if (!lastOpenedFragmentTag.startsWith(TypeContactFragment.class.getSimpleName())) {
            mNavigationHandler.openFragment(TypeContactFragment.class, null);
        }
    }

    private void openEmail() {
        String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();
        if (!lastOpenedFragmentTag.startsWith(ContactUsFragment.class.getSimpleName())) {
            mNavigationHandler.openFragment(ContactUsFragment.class, null);
        }
    }

    private void openWebView() {
        String lastOpenedFragmentTag = mNavigationHandler.getLastOpenedFragmentTag();
        if (!lastOpenedFragmentTag.startsWith(WebViewContactUs.class.getSimpleName())) {
            mNavigationHandler.openFragment(WebViewContactUs.class, null);
        }
    }

    private void phoneCallToService(String phone) {
        Utils.startCallFromPhoneNumber(getContext(), phone);
    }

    /**
     * Unlike FAQ, this opens TermsFragment every time without checking the last-opened tag.
     */
    private void termsAndPrivacy() {

        EventTrackerUtils.logTermsAndPrivacySelected();

        mNavigationHandler.openFragment(TermsFragment.class, null);

        mNavigationHandler.closeDrawer();
    }

    /**
     * The link and name travel in the bundle under the public CUSTOM_LINK_EXTRA and
     * CUSTOM_NAME_EXTRA keys.
     */
    private void openCustomLink(String link, String name) {

        Bundle mBundle = new Bundle();
        mBundle.putString(CUSTOM_LINK_EXTRA, link);
        mBundle.putString(CUSTOM_NAME_EXTRA, name);

        mNavigationHandler.openFragment(CustomLinksFragment.class, mBundle);

    }

    private void openUrlInAWebView(String url, String name) {
        this.openCustomLink(url, name);
    }


    private void openUrlInABrowser(String url) {

        // Uri.parse does not validate the URL. If no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(browse);

    }


}
