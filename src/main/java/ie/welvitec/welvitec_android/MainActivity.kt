/*
 * Hosts the main drawer-navigation screen and connects it to Moxy presenters, Koin-injected view
 * models, location callbacks and network state. onCreate inflates the layout, sets up the toolbar,
 * Intercom and Mixpanel, and shows any push message from the launch intent. It also subscribes to
 * view-model results for app config, forced logout and delivery locations. onResume re-applies the
 * locale, refreshes app config, registers for location updates and picks which location error
 * dialog to show, and onPause unregisters again. AppSettings flags record whether this activity is
 * paused or destroyed, and several presenter callbacks fall back to openDefaultFragment, which
 * reloads profile and cuisine data.
 */
package ie.welvitec.welvitec_android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.mixpanel.android.mpmetrics.MixpanelAPI
import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.databinding.ActivityMainBinding
import ie.welvitec.welvitec_android.developer_options.DeveloperOptionsActivity
import ie.welvitec.welvitec_android.dialogs.consent.ConsentDialog
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataFragment
import ie.welvitec.welvitec_android.features.main.model.AppConfigViewModel
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.features.map.view.DeliveryLocationViewModel
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.fragment.profile.SpecialOffersPopUp
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.model.net.DataDeliveryDto
import ie.welvitec.welvitec_android.presentation.CuisineTypesPresenter
import ie.welvitec.welvitec_android.presentation.LogOutPresenter
import ie.welvitec.welvitec_android.presentation.MainActivityPresenter
import ie.welvitec.welvitec_android.presentation.ProfileDetailPresenter
import ie.welvitec.welvitec_android.presentation.view.CuisineTypesMvpView
import ie.welvitec.welvitec_android.presentation.view.LogOutMvpView
import ie.welvitec.welvitec_android.presentation.view.MainActivityMvpView
import ie.welvitec.welvitec_android.presentation.view.ProfileDetailMvpView
import ie.welvitec.welvitec_android.util.DisplayUtils
import ie.welvitec.welvitec_android.util.WelvitecEventTracker
import ie.welvitec.welvitec_android.util.ForceUpdateHelper
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.view.CustomFontToolbar
import ie.welvitec.welvitec_android.view.DrawerMenu
import ie.welvitec.welvitec_android.view.SnackBarDialog
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Presenters and LocationSingleton call back into this activity through the four MVP view
 * interfaces and the location listener. Navigation helpers used below, such as openFragment,
 * clearBackStack, isDrawerOpen and lastOpenedFragmentTag, are not defined in this class.
 */
class MainActivity : BaseFragmentDrawerNavigatorActivity(),
    LocationSingleton.FlipLocationListener,
    ProfileDetailMvpView,
    LogOutMvpView,
    MainActivityMvpView,
    CuisineTypesMvpView {
    /***********************************************************************************************
     * VARIABLES
     */
    private var mixpanel: MixpanelAPI? = null
    /**
     * Assigned in onCreate. Every view accessor below reads it, so none of them may run before
     * that assignment.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Non-null only while the no-internet screen is showing; hideErrorConnectionScreen stops the
     * animation and sets this back to null.
     */
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Shared by both location error dialogs. Each show method dismisses the current dialog before
     * replacing it, so at most one of them is visible at a time.
     */
    private var mErrorDialog: MaterialDialog? = null
    /***********************************************************************************************
     * PRESENTERS ATTACHMENT
     */
    @InjectPresenter(tag = "cuisine_types_presenter")
    lateinit var mCuisineTypesPresenter: CuisineTypesPresenter

    @InjectPresenter
    lateinit var mProfileDetailsPresenter: ProfileDetailPresenter

    override fun onLogOut() {
        updateMainNavigationMenu()
    }

    @InjectPresenter
    lateinit var mLogOutPresenter: LogOutPresenter

    @InjectPresenter
    lateinit var mMainActivityPresenter: MainActivityPresenter

    /**
     * Starts Intercom with the token and app id from the cached app config, then forwards the
     * stored push registration id when there is one. Any exception is logged and swallowed, so an
     * Intercom failure cannot abort onCreate.
     */
    private fun initIntercom() {
        try {
            val settings = AppSettings.getInstance()
            Intercom.initialize(
                application,
                settings.getAppConfig()?.intercomToken,
                settings.getAppConfig()?.intercomAppId
            )

            // A null or empty registration id skips both the token upload and the push handling.
            if (settings.getGCMId() != null && settings.getGCMId()
                    .isNotEmpty()
            ) {
                IntercomPushClient().sendTokenToIntercom(application, settings.getGCMId())
                Intercom.client().handlePushMessage()
            }
        } catch (e: Exception) {
            // any error related to Intercom shouldn't crash our app so let's swallow it
            Timber.e("Swallowing error when initializing Intercom")
        }
    }

    /***********************************************************************************************
     * ON CREATION
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before super.onCreate, so the accessors that read binding
        // (getToolbar, getContainer, getDrawerLayout, getDrawerMenu, menuButton) already work if
        // the base class calls them during its own onCreate.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of panning, which keeps
        // input fields in the container visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // mSnackBar comes from a field initializer, so it already exists at this point. Binding it
        // to the root layout lets later snackbars attach to this screen.
        mSnackBar.bind(binding.rootLayout, this)


        // Sizes the offline logo up front, so it already has its layout when
        // showErrorInternetConnectionScreen makes it visible.
        buildSizeAndPositionAnimationLogo()
        setupToolbar()

        initIntercom()

        mixpanel = initMixpanel(this)
        // Only launches that carry a data URI are passed to the conversion referrer.
        if (intent.data != null) {
            WelvitecEventTracker.getInstance().registerGoogleConversionsReferrer(this, intent)
        }
        // Handles a push message carried by the launch intent; intents that arrive while the
        // activity is already running are handled in onNewIntent.
        showPushNotificationInDialog(intent)
        // The outcome of this check is reported through getOnLogoutUser, which is observed below
        // and calls logUserOut.
        mainActivityViewModel.checkIfUserShouldBeLoggedOut()

        // updateAppConfig runs on every onResume, and each config delivered here is checked for a
        // required app update.
        appConfigViewModel.getAppConfigSuccess.observe(this) { dto: AppConfigDTO? ->
            ForceUpdateHelper.checkUpdateNeed(
                this,
                dto!!
            )
        }
        mainActivityViewModel.getOnLogoutUser.observe(this) {
            logUserOut()
        }
        // Delivery locations requested by updateDeliveryLocations arrive here and are passed on to
        // the activity-scoped DeliveryAddressViewModel.
        deliverLocationViewModel.onGetDeliveryLocationSuccess.observe(this) { response: DataDeliveryDto? ->
            getDeliveryLocationSuccess(
                response!!
            )
        }
    }

    private fun setupToolbar() {
        setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)

        // The developer-options shortcut is attached only when isTestWlid is true; long-pressing
        // the toolbar then launches DeveloperOptionsActivity through startForResult.
        if (mainActivityViewModel.isTestWlid) {
            toolbar.setOnLongClickListener {
                startForResult.launch(Intent(this, DeveloperOptionsActivity::class.java))
                true
            }
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. When developer options returns RESULT_OK, the
     * activity finishes and the process exits with status 0, so the next launch starts a fresh
     * process.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
                exitProcess(0)
            }
        }

    private fun buildSizeAndPositionAnimationLogo() {
        // The logo is a square half the display width. For example, a 1080 px display gives a 540
        // x 540 logo, centred horizontally below the noConnection text.
        val width = (DisplayUtils.getDisplayWidth(this) * 0.5f).toInt()
        val params = RelativeLayout.LayoutParams(
            width, width
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(RelativeLayout.BELOW, R.id.noConnection)
        binding.groupDisabledInternet.animatedLogo.layoutParams = params
    }

    /**
     * Koin's inject() resolves lazily on first access, so these can be used from onCreate even
     * though they are declared after it.
     */
    private val deliverLocationViewModel: DeliveryLocationViewModel by inject()
    private val languageSelectHelper: LanguageSelectHelper by inject()
    private val mainActivityViewModel: MainActivityViewModel by inject()
    private val appConfigViewModel: AppConfigViewModel by inject()
    private fun getDeliveryLocationSuccess(response: DataDeliveryDto) {
        // ViewModelProvider(this) returns the activity-scoped instance, so anything using this
        // activity as owner sees the same address list.
        val deliveryAddressViewModel: DeliveryAddressViewModel =
            ViewModelProvider(this)[DeliveryAddressViewModel::class.java]

        // updating viewModel with delivery addresses
        deliveryAddressViewModel.setAddressList(response.deliveryLocations)
    }


    /***********************************************************************************************
     * NETWORK LISTENER
     */
    override fun onNetworkConnectedDetected() {
        // When the network comes back, the offline screen is hidden and a disabled location
        // service is reported at once rather than at the next onResume.
        hideErrorConnectionScreen()
        if (!LocationSingleton.getInstance().isLocationServiceEnabled) {
            showErrorLocationServices()
        }
    }

    override fun onNetworkConnectionNotDetected() {
        showErrorInternetConnectionScreen(R.string.No_Internet_Connection)
    }

    private fun showErrorInternetConnectionScreen(stringId: Int) {
        // The animation resource has to be set as the background before it is read back. The
        // non-null cast on the next line requires logo_animation to be an AnimationDrawable.
        binding.groupDisabledInternet.animatedLogo.setBackgroundResource(R.drawable.logo_animation)
        mAnimationDrawable =
            binding.groupDisabledInternet.animatedLogo.background as AnimationDrawable
        binding.groupDisabledInternet.root.visibility = View.VISIBLE
        binding.groupDisabledInternet.noConnection.setText(stringId)

        if (mAnimationDrawable != null) {
            mAnimationDrawable!!.start()
        }
    }

    /***********************************************************************************************
     * UI
     */
    override fun getToolbar(): CustomFontToolbar {
        // These accessors supply the base navigator with views from the binding.
        return binding.toolbar
    }

    protected override fun getContainer(): FrameLayout {
        return binding.container
    }

    protected override fun getDrawerLayout(): DrawerLayout {
        return binding.drawerLayout
    }

    protected override fun getDrawerMenu(): DrawerMenu {
        return binding.leftDrawer
    }

    override val menuButton: ImageView
        get() = binding.sideMenuBtn

    private val mSnackBar: SnackBarDialog = SnackBarDialog()

    override fun getSnackBar(): SnackBarDialog? {
        return mSnackBar
    }

    /**
     * Triggered by the view model's forced-logout event.
     */
    private fun logUserOut() {
        println("Logging user out...")
        mLogOutPresenter.logOut(this)
    }

    private fun showPushNotificationInDialog(intent: Intent) {
        val message = intent.getStringExtra(ARG_PUSH_MESSAGE)
        // Null and empty messages are ignored. The dialog is not stored in a field, so each call
        // shows a separate dialog with a single OK button.
        if (message != null && !message.isEmpty()) {
            MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(message)
                .positiveText(R.string.OK)
                .show()
        }
    }

    /***********************************************************************************************
     * ON RESUME
     */
    public override fun onResume() {
        super.onResume()
        languageSelectHelper.forceSetAppSpecificLocale(this) //need that for changing language

        // The locale is set first so anything built later in onResume uses it. After that come the
        // presenter, the persisted activity flags, the location listener and the choice of
        // location error dialog.
        mMainActivityPresenter.onResume()

        AppSettings.getInstance().setMainActivityDestroyed(false)
        AppSettings.getInstance().setMainActivityPaused(false)
        AppSettings.getInstance().save()

        // Paired with deleteListener in onPause, so location callbacks reach this activity only
        // between onResume and onPause.
        LocationSingleton.getInstance().addLocationListener(this)

        // A missing permission takes priority over a disabled service. When both are fine, any
        // location dialog still showing is dismissed.
        if (!LocationSingleton.getInstance().isPermissionEnabled) {
            showErrorPermissionsLocationServices()
        } else if (!LocationSingleton.getInstance().isLocationServiceEnabled) {
            showErrorLocationServices()
        } else {
            hideErrorLocationServices()
        }
        // The refreshed config arrives through getAppConfigSuccess, which is observed in onCreate.
        appConfigViewModel.updateAppConfig()

        // Clearing the flag lets the first location fix after each resume format the phone number
        // again.
        flagConfigNumberLoaded = false

        mainActivityViewModel.onViewResumed()
    }

    /**
     * Resets the screen to its starting state. It clears the cuisine filter, restores the overlap
     * toolbar, refreshes the profile and cuisine types, removes the offline logo background and
     * opens the root fragment chain. onStateTooLong, onUnauthorized and
     * onTimeForClearBasketChecked all come through here.
     */
    override fun openDefaultFragment() {
        resetCuisineFilter()
        setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)

        updateProfileDetails()

        mCuisineTypesPresenter.loadCuisineTypes()

        //remove the animation
        binding.groupDisabledInternet.animatedLogo.setBackgroundResource(R.drawable.empty_view)

        //open the root fragment and the chain
        Workflows.openRootFragmentWithChain(this)
    }

    private fun resetCuisineFilter() {
        // clear the cuisine filter
        ViewModelProvider(this)[CuisineTypeViewModel::class.java].liveData.setValue(null)
    }

    fun updateProfileDetails() {
        // The presenter reports back through onUpdateProfileSuccess or onUpdateProfileFailed.
        mProfileDetailsPresenter.updateProfileDetails(this)
    }

    override fun onLoadCuisineTypes(cuisineTypes: List<CuisineType>) {}

    /**
     * Handles a loaded profile in a fixed order: the consent dialog if requested, the
     * special-offers pop-up, then the about-my-data screen only when the app config is GDPR
     * compliant. A null account skips all three, because every check reads the account through a
     * safe call.
     */
    override fun onUpdateProfileSuccess(account: AccountDetailDTO?, appConfig: AppConfigDTO) {
        val consentRequest = account?.consentRequest
        if (consentRequest != null && consentRequest.requestConsent) {
            ConsentDialog.show(
                this,
                this,
                mMainActivityPresenter,
                consentRequest
            )
        }

        setUpSpecialOfferMessage(account)

        if (AppSettings.getInstance().getAppConfig().isGDPRCompliant) {
            showAboutMyDataScreenIfRequired(account)
        }
    }

    override fun onUpdateProfileFailed(throwable: Throwable) {
    }

    private fun setUpSpecialOfferMessage(accountDetailDTO: AccountDetailDTO?) {
        val emailRequestMode = accountDetailDTO?.emailRequestMode
        // Only modes 1 and 2 show the pop-up, and the mode is passed on to create. Any other
        // value, including null, shows nothing. The weak references keep the pop-up from holding
        // this activity or its lifecycle alive.
        if (emailRequestMode == 1 || emailRequestMode == 2) {
            SpecialOffersPopUp(
                WeakReference(this),
                WeakReference(this.lifecycle)
            ).create(emailRequestMode, mProfileDetailsPresenter).show()
        }
    }

    private fun showAboutMyDataScreenIfRequired(account: AccountDetailDTO?) {
        //If the user has not been shown about my data message, show it
        if (account?.showWelvitecDataSharingMessage == true) {
            openFragment(
                AboutMyDataFragment.newInstance(
                    0
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        mMainActivityPresenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The forced-logout check runs again when the activity is destroyed, as it does in
        // onCreate.
        mainActivityViewModel.checkIfUserShouldBeLoggedOut()

        // Flushing sends Mixpanel's queued events before the activity goes away.
        mixpanel?.flush()
        AppSettings.getInstance().setMainActivityDestroyed(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persists AppSettings whenever the system saves instance state.
        AppSettings.getInstance().save()
    }

    override fun onPause() {
        super.onPause()

        // Marks the activity as paused and removes the location listener that onResume added.
        AppSettings.getInstance().setMainActivityPaused(true)
        LocationSingleton.getInstance().deleteListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent with a link extra goes to handle3DSCallback and then still falls through to
        // the push check. An intent with neither extra returns early. For example, an intent
        // carrying only pushMessage skips the callback and shows the dialog.
        val queryUrl = intent.getStringExtra(ARG_LINK_WELVITEC)
        if (TextUtils.isEmpty(queryUrl)) {
            if (TextUtils.isEmpty(intent.getStringExtra(ARG_PUSH_MESSAGE))) {
                return
            }
        } else {
            mainActivityViewModel.handle3DSCallback(queryUrl)
        }
        showPushNotificationInDialog(intent)
    }

    /***********************************************************************************************
     * ERROR SCREENS
     */
    private fun showErrorLocationServices() {
        // Does nothing when location is not required. The dialog can't be cancelled and doesn't
        // auto-dismiss, so tapping Open Settings leaves it showing until hideErrorLocationServices
        // runs or the other error dialog replaces it.
        if (!isLocationRequired) return
        if (mErrorDialog != null) {
            mErrorDialog!!.dismiss()
        }

        mErrorDialog = MaterialDialog.Builder(this)
            .title(R.string.Turn_on_Location_Services)
            .content(
                getString(
                    R.string.Please_enable_Location_Services_in_your_settings_to_continue,
                    getString(R.string.app_name)
                )
            )
            .positiveText(R.string.Open_Settings)
            .onPositive { dialog, which ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .autoDismiss(false)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .show()
    }

    private fun showErrorPermissionsLocationServices() {
        // Same locked dialog as showErrorLocationServices, but for a missing permission; its
        // button goes through Workflows.openLocationSettings instead of the system location-source
        // settings intent.
        if (!isLocationRequired) return
        if (mErrorDialog != null) {
            mErrorDialog!!.dismiss()
        }
        mErrorDialog = MaterialDialog.Builder(this)
            .title(R.string.Turn_on_Location_Services)
            .content(R.string.Please_enable_permissions_for_Location_Services_in_your_settings_to_continue)
            .positiveText(R.string.Open_Settings)
            .onPositive { dialog, which -> Workflows.openLocationSettings(this@MainActivity) }
            .autoDismiss(false)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .show()
    }


    private fun hideErrorLocationServices() {
        if (mErrorDialog != null) {
            mErrorDialog!!.dismiss()
        }
    }

    private fun hideErrorConnectionScreen() {
        // Hides the screen, stops the animation, swaps in an empty background and drops the
        // reference, so the next showErrorInternetConnectionScreen builds a fresh
        // AnimationDrawable.
        binding.groupDisabledInternet.root.visibility = View.GONE

        if (mAnimationDrawable != null) {
            mAnimationDrawable!!.stop()
        }
        binding.groupDisabledInternet.animatedLogo.setBackgroundResource(R.drawable.empty_view)
        mAnimationDrawable = null
    }

    /***********************************************************************************************
     * CONTROL UI
     */

    private fun isNewOrDeprecatedSubmitOrderFragment(): Boolean {
        val lastOpenedFragmentTag = lastOpenedFragmentTag
        // Tags are matched by prefix, so suffixed tags still count. The second check is needed
        // because "DeprecatedSubmitOrderFragment" does not start with "SubmitOrderFragment".
        return lastOpenedFragmentTag.startsWith("SubmitOrderFragment") || lastOpenedFragmentTag.startsWith(
                "DeprecatedSubmitOrderFragment"
            )
    }

    override fun onBackPressed() {
        // Back does nothing on the submit-order screens. Elsewhere, an open drawer is closed
        // first, and only a closed drawer lets the default back handling run.
        if (isNewOrDeprecatedSubmitOrderFragment()) return
        if (isDrawerOpen) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    /***********************************************************************************************
     * GOOGLE MAPS, LOCATION SINGLETON LISTENER
     */
    private var flagConfigNumberLoaded = false

    override fun onLocationChanged(location: Location) {
        // Only the first location after each resume triggers phone-number formatting; later fixes
        // are ignored until onResume clears the flag.
        if (!flagConfigNumberLoaded) {
            mMainActivityPresenter.formatPhoneNumber(
                location.latitude,
                location.longitude
            )
            flagConfigNumberLoaded = true
        }
    }

    override fun onLocationConnectFailed(error: LocationSingleton.Error) {
        // Client connection failures and unavailable location share the services dialog, and
        // missing permissions get the permission dialog. Any other error shows nothing.
        when (error) {
            LocationSingleton.Error.ERROR_GOOGLE_CLIENT_CONNECTION_FAILED,
            LocationSingleton.Error.ERROR_LOCATION_NOT_AVAILABLE -> showErrorLocationServices()

            LocationSingleton.Error.ERROR_LOCATION_PERMITS_NOT_INCLUDED -> showErrorPermissionsLocationServices()
            else -> {}
        }
    }

    override fun onLocationConnectResumed() {
        // A resumed location connection dismisses whichever location dialog is showing.
        hideErrorLocationServices()
    }

    /***********************************************************************************************
     * MAIN ACTIVITY PRESENTER CALLBACKS
     */
    override fun onStateTooLong() {
        openDefaultFragment()
    }

    override fun onTimeForClearBasketChecked() {
        val lastOpenedFragmentTag = lastOpenedFragmentTag
        // The submit-order and basket screens are replaced by the default fragment. The lookup
        // below then uses the tag captured before that call, and only a visible MenuFragment under
        // that tag reloads its menu.
        if (isNewOrDeprecatedSubmitOrderFragment()) {
            openDefaultFragment()
        } else if (lastOpenedFragmentTag.startsWith("BasketFragment")) {
            openDefaultFragment()
        }

        // reload the menu if the menu screen is visible
        val fragment = supportFragmentManager.findFragmentByTag(lastOpenedFragmentTag)
        if (fragment != null && fragment is MenuFragment) if (fragment.isVisible) fragment.getMenu()
    }

    override fun onUnauthorized() {
        // The back stack is cleared first so Back cannot return to screens opened before the
        // unauthorized response; then the drawer menu is rebuilt.
        clearBackStack()
        openDefaultFragment()
        updateMainNavigationMenu()
    }

    fun updateDeliveryLocations(targetDeliveryLocationId: Int?) {
        // Stores the target id first, then requests delivery locations for the last known
        // location. If there is no location yet, only the id is stored and no request is made.
        ViewModelProvider(this)[DeliveryAddressViewModel::class.java].setTargetDeliveryAddressId(
            targetDeliveryLocationId
        )

        if (LocationSingleton.getInstance().getLocation() != null) {
            val location =
                LocationSingleton.getInstance().getLocation()
            val lat = location.latitude
            val lng = location.longitude

            deliverLocationViewModel.getDeliveryLocation(lat, lng)
        }
    }

    companion object {
        /**
         * Intent extra keys. The push message and link keys are read by onCreate and onNewIntent.
         */
        const val ARG_PUSH_MESSAGE: String = "pushMessage"
        const val ARG_LINK_WELVITEC: String = "linkWelvitec"

        const val ARG_LIST_DELIVERY_ADDRESSES: String = "listDeliveryAddresses"

        const val ARG_SKIP_PICKUP_RESTAURANTS_SCREEN: String = "skipPickupRestaurantScreen"

        const val ARG_SKIP_TO_DELIVERY_RESTAURANTS_SCREEN: String = "skipDeliveryRestaurantScreen"

        /**
         * Creates the Mixpanel instance with the token from the cached app config. A missing
         * config or token falls back to an empty string instead of null.
         */
        fun initMixpanel(context: Context): MixpanelAPI {
            return MixpanelAPI.getInstance(
                context,
                AppSettings.getInstance().getAppConfig()?.mixpanelToken ?: "",
                false
            )
        }
    }
}
