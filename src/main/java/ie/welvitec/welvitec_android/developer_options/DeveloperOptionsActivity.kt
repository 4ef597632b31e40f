/*
 * Hosts two editing screens for the developer options held in the AppSettings singleton, shown one
 * at a time in a single fragment container and chosen from the options menu. Each screen fills its
 * widgets from the options in onCreateView and writes them back through Screen.saveTo. The
 * activity calls saveTo on the visible screen before replacing it and before persisting, so edits
 * carry over between screens. Save persists AppSettings, sets RESULT_OK and finishes. Nothing is
 * written to storage unless Save is pressed; leaving any other way keeps edits only in the
 * in-memory options.
 */
package ie.welvitec.welvitec_android.developer_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ie.welvitec.welvitec_android.databinding.ActivityDeveloperOptionsBinding
import ie.welvitec.welvitec_android.databinding.FragmentApiDeveloperOptionsBinding
import ie.welvitec.welvitec_android.databinding.FragmentConfigurationDeveloperOptionsBinding
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.DeveloperOptions

/**
 * Hidden developer options: server, white label, custom location (API screen) and the app config overrides
 * (configuration screen). Saving stores them in AppSettings and answers RESULT_OK; MainActivity then restarts the app.
 */
class DeveloperOptionsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member uses it; the menu and screen helpers all depend
     * on it.
     */
    private lateinit var binding: ActivityDeveloperOptionsBinding
    /**
     * Re-reads the singleton on every access instead of caching it, so saveTo always writes into
     * the instance AppSettings currently holds.
     */
    private val options: DeveloperOptions get() = AppSettings.getInstance().developerOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // On recreation, the fragment manager restores the screen that was shown, so a fresh
        // ApiFragment is added only on first creation.
        if (savedInstanceState == null) show(ApiFragment())
    }

    private fun show(fragment: Fragment) {
        // commitNow runs the replace immediately, so currentScreen sees the new fragment at once.
        // The replaced fragment's view is destroyed, and its onDestroyView clears its binding.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commitNow()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The three item ids match the companion constants. Only Save is forced onto the toolbar;
        // the other two keep the default and stay in the overflow menu.
        menu.add(0, MENU_API, 0, "API")
        menu.add(0, MENU_CONFIGURATION, 1, "Configuration")
        menu.add(0, MENU_SAVE, 2, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_API -> switchTo(ApiFragment())
            MENU_CONFIGURATION -> switchTo(ConfigurationFragment())
            MENU_SAVE -> save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun switchTo(fragment: Fragment) {
        // Must run before show: once the old fragment is replaced, its binding is null, saveTo
        // returns early and any unsaved edits on that screen would be lost. The new screen then
        // reads the updated options in onCreateView.
        currentScreen()?.saveTo(options)
        show(fragment)
    }

    /**
     * The safe cast yields null when the container is empty or holds something that is not a
     * Screen, and callers then skip saving.
     */
    private fun currentScreen() = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? Screen

    /**
     * Order matters: the visible screen's edits go into the options first, then AppSettings is
     * persisted, and only then is the result set and the activity closed.
     */
    private fun save() {
        currentScreen()?.saveTo(options)
        AppSettings.getInstance().save()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Contract for the two screens: copy the current widget state into the given options without
     * persisting it.
     */
    interface Screen {
        fun saveTo(options: DeveloperOptions)
    }

    /** Server (prod / dev / custom URL), white label id, configuration source and custom location. */
    class ApiFragment : Fragment(), Screen {
        /**
         * Non-null only between onCreateView and onDestroyView; saveTo treats null as nothing to
         * save.
         */
        private var binding: FragmentApiDeveloperOptionsBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val b = FragmentApiDeveloperOptionsBinding.inflate(inflater, container, false)
            binding = b
            val options = AppSettings.getInstance().developerOptions
            b.rbProdServer.isChecked = options.isServerProdEnable
            b.rbDevServer.isChecked = options.isServerDevEnable
            b.rbCustomServer.isChecked = options.isServerCustomEnable
            b.etCustomServerUrl.setText(options.serverUrlCustom)
            b.rbWlidDefault.isChecked = options.isWlidDefaultEnable
            // The two white label radio buttons are set as opposites, so exactly one is checked
            // when the screen opens.
            b.rbWlidCustom.isChecked = !options.isWlidDefaultEnable
            // Numbers are shown as their toString text; saveTo parses them back and ignores text
            // that is not a number.
            b.etCustomWlid.setText(options.wlidCustom.toString())
            b.rbConfigurationDefault.isChecked = options.isConfigurationDefaultEnable
            b.rbConfigurationCustom.isChecked = !options.isConfigurationDefaultEnable
            b.scLocation.isChecked = options.isCustomLocationEnable
            b.etLatitude.setText(options.latitude.toString())
            b.etLongitude.setText(options.longitude.toString())
            return b.root
        }

        override fun saveTo(options: DeveloperOptions) {
            val b = binding ?: return
            // The custom URL is stored whichever server is selected, so it is kept for later even
            // while prod or dev is active.
            options.serverUrlCustom = b.etCustomServerUrl.text.toString()
            // Dev takes priority over custom. If neither of those is checked, prod is chosen,
            // including when no server button is checked at all.
            when {
                b.rbDevServer.isChecked -> options.setServerDevEnable()
                b.rbCustomServer.isChecked -> options.setServerCustomEnable()
                else -> options.setServerProdEnable()
            }
            options.isWlidDefaultEnable = b.rbWlidDefault.isChecked
            // Unparseable text keeps the previous value: "42" stores 42, while "" or "4x" leaves
            // wlidCustom unchanged.
            b.etCustomWlid.text.toString().toIntOrNull()?.let { options.wlidCustom = it }
            options.isConfigurationDefaultEnable = b.rbConfigurationDefault.isChecked
            options.isCustomLocationEnable = b.scLocation.isChecked
            // Same rule for coordinates: "53.35" stores 53.35, and an empty or malformed field
            // keeps the old latitude or longitude.
            b.etLatitude.text.toString().toDoubleOrNull()?.let { options.latitude = it }
            b.etLongitude.text.toString().toDoubleOrNull()?.let { options.longitude = it }
        }

        override fun onDestroyView() {
            binding = null
            super.onDestroyView()
        }
    }

    /** Overrides of the white label's app config (used when the API screen selects the custom configuration). */
    class ConfigurationFragment : Fragment(), Screen {
        private var binding: FragmentConfigurationDeveloperOptionsBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val b = FragmentConfigurationDeveloperOptionsBinding.inflate(inflater, container, false)
            binding = b
            val options = AppSettings.getInstance().developerOptions
            // contactFormType is used directly as a list index, so it must be 0 to 3; any other
            // value throws IndexOutOfBoundsException.
            contactButtons(b)[options.contactFormType].isChecked = true
            b.disableCaptcha.isChecked = !options.isCaptchaEnabled
            // Shifts by one so that -1 maps to the default button at index 0; for example, 2
            // (manual list) selects index 3. Values outside -1 to 2 throw.
            addressButtons(b)[options.addressEntryType + 1].isChecked = true
            // With no devAppConfig, these four switches keep their layout defaults. Comparing with
            // == true turns a null flag into unchecked.
            options.devAppConfig?.let { config ->
                b.scCollectionEnabled.isChecked = config.pickupEnabled == true
                b.scDeliveryEnabled.isChecked = config.deliveryEnabled == true
                b.scDisplayCollectionRestList.isChecked = config.displayPickupRestaurantListScreen == true
                b.scDisplayDeliveryRestList.isChecked = config.displayDeliveryRestaurantListScreen == true
            }
            b.scGDPRCompliant.isChecked = options.gdprCompliant
            b.scSkipToCollectionList.isChecked = options.isSkipToPickupRestaurantsScreen
            b.scSkipToDeliveryList.isChecked = options.isSkipToDeliveryRestaurantsScreen
            b.useNewFragments.isChecked = options.isUseNewFragments
            return b.root
        }

        /** In AppSettings.ContactForm order: NONE, EMAL, INTERCOM, WEBVIEW. */
        private fun contactButtons(b: FragmentConfigurationDeveloperOptionsBinding) =
            listOf(b.rbContactNone, b.rbContactEmail, b.rbContactIntercom, b.rbContactWeb)

        /** Address entry type -1 (the white label's), 0 map, 1 list, 2 manual list. */
        private fun addressButtons(b: FragmentConfigurationDeveloperOptionsBinding) =
            listOf(b.rbAddressDefault, b.rbAddressMap, b.rbAddressList, b.rbAddressManualList)

        override fun saveTo(options: DeveloperOptions) {
            val b = binding ?: return
            // indexOfFirst gives -1 when nothing is checked; coerceAtLeast turns that into 0, so
            // the first contact option is stored.
            options.contactFormType = contactButtons(b).indexOfFirst { it.isChecked }.coerceAtLeast(0)
            options.isCaptchaEnabled = !b.disableCaptcha.isChecked
            // The button index minus one gives the stored type: map at index 1 stores 0. With
            // nothing checked, -1 becomes 0 and then -1, which is the default.
            options.addressEntryType = addressButtons(b).indexOfFirst { it.isChecked }.coerceAtLeast(0) - 1
            // When devAppConfig is null, the switch states are not stored anywhere.
            options.devAppConfig?.let { config ->
                config.pickupEnabled = b.scCollectionEnabled.isChecked
                config.deliveryEnabled = b.scDeliveryEnabled.isChecked
                config.displayPickupRestaurantListScreen = b.scDisplayCollectionRestList.isChecked
                config.displayDeliveryRestaurantListScreen = b.scDisplayDeliveryRestList.isChecked
            }
            options.gdprCompliant = b.scGDPRCompliant.isChecked
            options.isSkipToPickupRestaurantsScreen = b.scSkipToCollectionList.isChecked
            options.isSkipToDeliveryRestaurantsScreen = b.scSkipToDeliveryList.isChecked
            options.setUseNewFragments(b.useNewFragments.isChecked)
        }

        override fun onDestroyView() {
            binding = null
            super.onDestroyView()
        }
    }

    /**
     * Menu item ids; they only need to differ from each other, so that onOptionsItemSelected can
     * tell the items apart.
     */
    private companion object {
        const val MENU_API = 1
        const val MENU_CONFIGURATION = 2
        const val MENU_SAVE = 3
    }
}
