/*
 * Builds the drawer menu state from AppSettings: whether the user is logged in, whether the
 * language and contact entries show, and a list of bottom entries, each paired with a navigation
 * target. update recomputes all four LiveData values from the current settings in one pass. Views
 * observe the read-only LiveData properties, while the mutable backing fields stay private.
 * Because the values are set with .value, update must run on the main thread.
 */
package ie.welvitec.welvitec_android.features.drawermenu.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.data.dto.app.HamburgerMenuItemDto
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.ResourceProvider

class DrawerMenuViewModel(
        private val resourceProvider: ResourceProvider,
        appSettings: AppSettings
) : BaseViewModel(appSettings) {
	/**
	 * Targets the view acts on; the objects carry no data, while Browser and WebView carry the url
	 * and title taken from custom menu DTOs.
	 */
	sealed class NavigationDirection {
		object FAQ : NavigationDirection()
		object Legal : NavigationDirection()
		object AboutMyData : NavigationDirection()
		object CookieSettings : NavigationDirection()
		data class Browser(val url: String) : NavigationDirection()
		data class WebView(
				val title: String,
				val url: String
		) : NavigationDirection()
	}

	data class BottomMenuItem(
			val text: String,
			val navigationDirection: NavigationDirection
	)

	private val _bottomMenuItems: MutableLiveData<List<BottomMenuItem>> = MutableLiveData()
	private val _isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
	private val _isLanguageVisible: MutableLiveData<Boolean> = MutableLiveData()
	private val _isContactUsVisible: MutableLiveData<Boolean> = MutableLiveData()

	val bottomMenuItems: LiveData<List<BottomMenuItem>>
		get() = _bottomMenuItems

	val isLoggedIn: LiveData<Boolean>
		get() = _isLoggedIn

	val isLanguageVisible: LiveData<Boolean>
		get() = _isLanguageVisible

	val isContactUsVisible: LiveData<Boolean>
		get() = _isContactUsVisible

	/**
	 * Each call replaces every value, so settings changes show only after update runs again.
	 */
	fun update() {
		updateLoginStatus()
		updateLanguagesAmount()
		updateContactUsVisibility()
		updateBottomMenu()
	}

	private fun updateLoginStatus() {
		// A null or empty cookie counts as logged out.
		_isLoggedIn.value = !appSettings.cookie.isNullOrEmpty()
	}

	private fun updateLanguagesAmount() {
		// A missing language list counts as zero; the selector shows only with two or more
		// languages, so one language gives false.
		val languagesAmount = appSettings.appConfig.languages?.size ?: 0

		_isLanguageVisible.value = languagesAmount > 1
	}

	private fun updateContactUsVisibility() {
		// Any contact form other than NONE shows the entry; otherwise it shows only when a contact
		// phone number is set and non-empty.
		_isContactUsVisible.value = when {
			appSettings.contactForm != AppSettings.ContactForm.NONE -> true
			else -> !appSettings.appConfig.contactPhoneNumber.isNullOrEmpty()
		}
	}

	private fun updateBottomMenu() {
		// The order is fixed: FAQ, legal, the two GDPR entries when compliant, then custom entries
		// in DTO order.
		val items = mutableListOf<BottomMenuItem>().apply {
			add(createBottomMenuItem(R.string.FAQ, NavigationDirection.FAQ))
			add(createBottomMenuItem(R.string.legal, NavigationDirection.Legal))

			if (appSettings.appConfig.isGDPRCompliant) {
				add(createBottomMenuItem(R.string.about_my_data, NavigationDirection.AboutMyData))
				add(createBottomMenuItem(R.string.cookie_settings, NavigationDirection.CookieSettings))
			}

			appSettings.appConfig.hamburgerMenuItems?.let {
				if (it.isNotEmpty()) {
					// mapNotNull drops invalid DTOs one by one, so one bad entry does not remove
					// the others.
					addAll(it.mapNotNull { dto -> createCustomMenuItemOrNull(dto) })
				}
			}
		}

		_bottomMenuItems.value = items
	}

	private fun createBottomMenuItem(stringRes: Int, navigationDirection: NavigationDirection): BottomMenuItem = BottomMenuItem(
			text = resourceProvider.provideString(stringRes),
			navigationDirection = navigationDirection
	)


	/**
	 * Both branches turn a null name or url into an empty string, and WEB_VIEW reuses the name as
	 * the page title.
	 */
	private fun createCustomMenuItemOrNull(menuItemDto: HamburgerMenuItemDto): BottomMenuItem? = when {
		menuItemDto.isValid() -> when (menuItemDto.hamburgerMenuItemType) {
			HamburgerMenuItemDto.ItemType.EXTERNAL_LINK -> BottomMenuItem(
					text = menuItemDto.name ?: "",
					navigationDirection = NavigationDirection.Browser(menuItemDto.url
							?: "")
			)
			HamburgerMenuItemDto.ItemType.WEB_VIEW -> BottomMenuItem(
					text = menuItemDto.name ?: "",
					navigationDirection = NavigationDirection.WebView(
							title = menuItemDto.name ?: "",
							url = menuItemDto.url ?: ""
					)
			)
		}
		else -> null
	}
}
