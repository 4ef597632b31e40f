/*
 * Holds the app configuration that Gson maps from the server's JSON, and answers feature and
 * layout questions from those values. Some getters read developer options from the AppSettings
 * singleton. These options replace the server values unless their configuration-default switch is
 * on. The address-layout checks combine the deliveryAddressLayout number with the exact text of
 * postCodeInputLabel. The delivery-zone check parses deliveryZoneWkt again on every call. equals
 * and hashCode are written by hand rather than generated.
 */
package ie.welvitec.welvitec_android.data.dto.app

import com.google.android.gms.maps.model.LatLng
import com.google.common.base.Objects
import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.ConfigPhoneNumberModel
import ie.welvitec.welvitec_android.model.net.ForceUpdate
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.PolygonWktUtils

/**
 * Not every parameter has a default, so there is no no-arg constructor. Gson therefore fills
 * fields reflectively, and the category default of 1 applies only when Kotlin code calls the
 * constructor.
 */
data class AppConfigDTO(
    @SerializedName("Category") var category: Int = 1,
    @SerializedName("ShareMessageEmailSubject") var shareMessageEmailSubject: String?,
    @SerializedName("ShareMessageEmailMessage") var shareMessageEmailMessage: String?,
    @SerializedName("ShareMessageSmsMessage") var shareMessageSmsMessage: String?,
    @SerializedName("ShareMessageWhatsAppMessage") var shareMessageWhatsAppMessage: String?,
    @SerializedName("ShareMessageFacebookMessage") var shareMessageFacebookMessage: String?,
    @SerializedName("ShareMessageTwitterMessage") var shareMessageTwitterMessage: String?,
    @SerializedName("ShareMessageGenericMessage") var shareMessageGenericMessage: String?,
    @SerializedName("DisplayDeliveryRestaurantListScreen") var displayDeliveryRestaurantListScreen: Boolean?,
    @SerializedName("DisplayPickupRestaurantListScreen") var displayPickupRestaurantListScreen: Boolean?,
    @SerializedName("ContactFormType") var contactFormType: Int?,
    @SerializedName("ContactPhoneNumber") var contactPhoneNumber: String?,
    @SerializedName("DisplayBumpSideMenuItem") var displayBumpSideMenuItem: Boolean?,
    @SerializedName("DisplayFreeCokeSideMenuItem") var displayFreeCokeSideMenuItem: Boolean?,
    @SerializedName("AppStoreUrl") var appStoreUrl: String?,
    @SerializedName("PlayStoreUrl") var playStoreUrl: String?,
    @SerializedName("MapBoundryMaxLongitude") val mapBoundryMaxLongitude: Float?,
    @SerializedName("MapBoundryMinLongitude") var mapBoundryMinLongitude: Float?,
    @SerializedName("MapBoundryMaxLatitude") var mapBoundryMaxLatitude: Float?,
    @SerializedName("MapBoundryMinLatitude") var mapBoundryMinLatitude: Float?,
    @SerializedName("DisplayCuisineTypeListAndRestaurantSearchBar") val displaySearchBar: Boolean?,
    @SerializedName("DisplayUserRestaurantRatings") val displayUserRestaurantRatings: Boolean?,
    @SerializedName("MixpanelToken") val mixpanelToken: String?,
    @SerializedName("IntercomToken") val intercomToken: String?,
    @SerializedName("IntercomAppId") val intercomAppId: String?,
    @SerializedName("AddressEntryType") private val addressEntryTypeField: Int?,

    @SerializedName("PhoneNumberConfig") val phoneNumberConfig: ConfigPhoneNumberModel?,
    @SerializedName("Features") var features: List<String>?,
    @SerializedName("GoogleAnalyticsTokens") val googleAnalyticsTokens: ArrayList<String>?,
    @SerializedName("FacebookTokens") val facebookTokens: ArrayList<String>?,
    @SerializedName("PostCodeInputLabel") var postCodeInputLabel: String?,
    @SerializedName("HamburgerMenuItems") val hamburgerMenuItems: List<HamburgerMenuItemDto>?,


    @SerializedName("GoogleMapsApiKeyAndroid") val googleMapsApiKeyAndroid: String?,
    @SerializedName("ForceUpdate") val forceUpdate: ForceUpdate,
    @SerializedName("AppCookiePolicyUrl") val appCookiePolicyUrl: String,
    @SerializedName("PrivacyPolicyUrl") val privacyPolicyUrl: String,
    @SerializedName("TermsAndConditionsUrl") val termsAndConditionsUrl: String,
    @SerializedName("WelvitecTermsAndConditionsUrl") val welvitecTermsAndConditionsUrl: String,
    @SerializedName("WelvitecPrivacyUrl") val welvitecPrivacyUrl: String,
    @SerializedName("AppTermsAndConditionsUrl") val appTermsAndConditionsUrl: String,
    @SerializedName("AppPrivacyPolicyUrl") val appPrivacyPolicyUrl: String,
    @SerializedName("ComplianceType") val complianceType: Int?,
    @SerializedName("BrandName") val brandName: String,
    @SerializedName("BrandLogoUrl") val brandLogoUrl: String,
    @SerializedName("DeliveryAddressLayout") var deliveryAddressLayout: Int,


    @SerializedName("Languages") val languages: ArrayList<LanguageDTO>?,
    @SerializedName("DeliveryZoneWkt") val deliveryZoneWkt: String?,
    @SerializedName("DeliveryZonePoints") val deliveryZonePoints: List<LatLng>?,
    @SerializedName("PickupEnabled") var pickupEnabled: Boolean?,
    @SerializedName("DeliveryEnabled") var deliveryEnabled: Boolean?,
    @SerializedName("DineInEnabled") val dineInEnabled: Boolean?,
    @SerializedName("DisplayConsentToSaveCard") val displaySaveCardConsent: Boolean?,
    @SerializedName("CountryCode") val countryCode: String
) {

    // Resolves the address entry type that takes effect. With the configuration-default switch on,
    // the server field is used. Otherwise the developer option wins unless it is -1, which means
    // "unset". For example, switch off and developer value 3 gives 3; switch off and -1 falls back
    // to the server value.
    val addressEntryType: Int? get() {
        val developerOptions = AppSettings.getInstance().developerOptions

        return if(developerOptions.isConfigurationDefaultEnable()){
            addressEntryTypeField
        }else{
            val addressEntryType = developerOptions.getAddressEntryType()
            if(addressEntryType == -1){
                addressEntryTypeField
            }else{
                addressEntryType
            }
        }
    }


    // Keeps only languages whose id is in LanguageSelectHelper.SUPPORTED_LANGUAGES. It returns
    // null when the server sent no list, and an empty list when none match.
    fun getSupportedLanguages(): List<LanguageDTO>? = languages?.filter { language ->
        LanguageSelectHelper.SUPPORTED_LANGUAGES.contains(language.languageId)
    }

    // With the configuration-default switch off, the developer option alone decides.
    val isGDPRCompliant: Boolean get() {
        val developerOptions = AppSettings.getInstance().developerOptions

        return if(developerOptions.isConfigurationDefaultEnable()){
            // The returns inside let and run leave the getter directly. A non-null complianceType
            // is compared with the GDPR cookie-management value. A null one falls back to the GDPR
            // entry in features, and null features give false.
            this.complianceType?.let {
                if(AppSettings.CookieManagement.GDPR_COMPLIANCE.value == this.complianceType){
                    return true
                }else{
                    return false
                }
            } ?: run {
                return features?.contains(AppSettings.Feature.GDPR.toString()) ?: false
            }
        }else{
            developerOptions.getGDPRCompliant()
        }

    }

    // Google Pay stays on unless features names the disable flag, so a null or empty features list
    // means enabled.
    fun isGooglePayEnabled(): Boolean  {
        return !(features?.contains(AppSettings.Feature.DISABLE_GOOGLE_PAY.toString()) ?: false)
    }

    // Same rule as Google Pay: captcha is on unless features explicitly lists the disable flag.
    fun isCaptchaEnabled(): Boolean  {
        return !(features?.contains(AppSettings.Feature.DISABLE_CAPTCHA.toString()) ?: false)
    }


    // Answers by negating the multipolygon containment test. The polygon is rebuilt from the WKT
    // string each time, so repeated calls repeat the parsing.
    fun isOutsideDeliveryZone(point: LatLng): Boolean {
        return !getMultiPolygon().contains(point)
    }

    private fun getMultiPolygon(): PolygonWktUtils.Multipolygon {
        return PolygonWktUtils.Multipolygon(deliveryZoneWkt)
    }

    // True only for a non-null, non-empty label. A label of only spaces still counts as non-empty
    // and shows the field.
    fun shouldShowZipCodeFieldOnDeliveryScreen(): Boolean {
        postCodeInputLabel?.let {
            if(it.isNotEmpty()){
                return true
            }else{
                return false
            }
        } ?:run {
            return false
        }
    }

    // Exact, case-sensitive match: "Zip" is true, while "ZIP" or "Zip code" are false. A null
    // label is false.
    fun isUSAZipLabel(): Boolean {
        return postCodeInputLabel?.let {
            if(it == "Zip"){
                return true
            } else {
                return false
            }
        } ?: run {
            return false
        }
    }

    // Exact match on "Post Code"; null or any other text gives false.
    private fun isCanadaZipLabel(): Boolean {
        return postCodeInputLabel?.let {
            it == "Post Code"
        } ?: run {
            false
        }
    }

    // Reads the raw server field and ignores the developer override used by addressEntryType. Null
    // and any value other than 1 or 2 (for example 0 or 3) give true; 1 and 2 give false.
    fun isNewAddressEntry(): Boolean{

        if(addressEntryTypeField == null){
          return true
        }else if(addressEntryTypeField ==  2 || addressEntryTypeField ==  1) {
           return false
        }else{
            return true
        }

    }

    // Layout 2 is shared with the Canada check; the label tells them apart, "Zip" here versus
    // "Post Code" there.
    fun isNewAddressLayoutUSA(): Boolean {
        return this.deliveryAddressLayout == 2 && isUSAZipLabel()
    }

    fun isAddressLayoutCanada(): Boolean {
        return this.deliveryAddressLayout == 2 && isCanadaZipLabel()
    }

    // Ignores the label, so every layout-0 config passes. This already covers every case that
    // isNewAddressLayoutUK accepts.
    fun isNewAddressLayoutIreland(): Boolean {
        return this.deliveryAddressLayout == 0
    }

    fun isNewAddressLayoutUK(): Boolean {
        return this.deliveryAddressLayout == 0 && shouldShowZipCodeFieldOnDeliveryScreen()
    }

    // Layout 1 counts only when a non-empty postcode label is configured.
    fun isNewAddressLayoutSpGerNeth(): Boolean {
        return this.deliveryAddressLayout == 1 && shouldShowZipCodeFieldOnDeliveryScreen()
    }

    // Examples: layout 0 gives true; layout 1 with label "PLZ" gives true; layout 2 with "Zip"
    // gives true; layout 2 with "Post Code" gives false, because the Canada check is not part of
    // this chain.
    fun isNewAddressLayout(): Boolean {
        return isNewAddressLayoutUSA()
                || isNewAddressLayoutUK()
                || isNewAddressLayoutIreland()
                || isNewAddressLayoutSpGerNeth()
    }

    // Most fields are only compared when set on this instance
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so subclasses never compare equal.
        if (other == null || javaClass != other.javaClass) return false
        other as AppConfigDTO
        // category and addressEntryTypeField are compared strictly, so null against a value counts
        // as a difference.
        if (category != other.category) return false
        if (addressEntryTypeField != other.addressEntryTypeField) return false
        // When this side is null, the safe call yields null rather than false, so the check is
        // skipped. The other side's value then does not matter.
        if (shareMessageEmailMessage?.equals(other.shareMessageEmailMessage) == false) return false
        if (shareMessageEmailSubject?.equals(other.shareMessageEmailSubject) == false) return false
        if (shareMessageSmsMessage?.equals(other.shareMessageSmsMessage) == false) return false
        if (shareMessageWhatsAppMessage?.equals(other.shareMessageWhatsAppMessage) == false) return false
        if (shareMessageTwitterMessage?.equals(other.shareMessageTwitterMessage) == false) return false
        if (shareMessageFacebookMessage?.equals(other.shareMessageFacebookMessage) == false) return false
        if (shareMessageTwitterMessage?.equals(other.shareMessageTwitterMessage) == false) return false
        if (shareMessageGenericMessage?.equals(other.shareMessageGenericMessage) == false) return false
        if (displayDeliveryRestaurantListScreen?.equals(other.displayDeliveryRestaurantListScreen) == false) return false
        if (displayPickupRestaurantListScreen?.equals(other.displayPickupRestaurantListScreen) == false) return false
        if (contactFormType?.equals(other.contactFormType) == false) return false
        if (contactPhoneNumber?.equals(other.contactPhoneNumber) == false) return false
        if (displayBumpSideMenuItem?.equals(other.displayBumpSideMenuItem) == false) return false
        if (displayFreeCokeSideMenuItem?.equals(other.displayFreeCokeSideMenuItem) == false) return false
        if (appStoreUrl?.equals(other.appStoreUrl) == false) return false
        if (mapBoundryMaxLongitude?.equals(other.mapBoundryMaxLongitude) == false) return false
        if (mapBoundryMinLongitude?.equals(other.mapBoundryMinLongitude) == false) return false
        if (mapBoundryMaxLatitude?.equals(other.mapBoundryMaxLatitude) == false) return false
        if (displayUserRestaurantRatings?.equals(other.displayUserRestaurantRatings) == false) return false
        if (displaySearchBar?.equals(other.displaySearchBar) == false) return false
        if (mixpanelToken?.equals(other.mixpanelToken) == false) return false
        if (intercomToken?.equals(other.intercomToken) == false) return false
        if (intercomAppId?.equals(other.intercomAppId) == false) return false
        if (phoneNumberConfig?.equals(other.phoneNumberConfig) == false) return false
        // features uses plain !=, so a null list differs from an empty one.
        if (features != other.features) return false
        if (googleAnalyticsTokens?.equals(other.googleAnalyticsTokens) == false) return false
        if (facebookTokens?.equals(other.facebookTokens) == false) return false
        if (postCodeInputLabel?.equals(other.postCodeInputLabel) == false) return false
        if (hamburgerMenuItems?.equals(other.hamburgerMenuItems) == false) return false
        if (googleMapsApiKeyAndroid?.equals(other.googleMapsApiKeyAndroid) == false) return false
        if (languages?.equals(other.languages) == false) return false
        if (deliveryZoneWkt?.equals(other.deliveryZoneWkt) == false) return false
        if (deliveryZonePoints?.equals(other.deliveryZonePoints) == false) return false
        if (pickupEnabled?.equals(other.pickupEnabled) == false) return false
        if (deliveryEnabled?.equals(other.deliveryEnabled) == false) return false
        // dineInEnabled follows the same rule as the safe-call checks: null here accepts any value
        // there.
        return dineInEnabled == null || dineInEnabled.equals(other.dineInEnabled)
    }

    override fun hashCode(): Int {
        // Uses Guava's varargs Objects.hashCode, which hashes the listed values in order as one
        // array. Null entries are allowed.
        return Objects.hashCode(category, shareMessageEmailSubject, shareMessageEmailMessage,
                shareMessageSmsMessage, shareMessageWhatsAppMessage, shareMessageFacebookMessage,
                shareMessageTwitterMessage, shareMessageGenericMessage, displayDeliveryRestaurantListScreen,
                displayPickupRestaurantListScreen, contactFormType, contactPhoneNumber, displayBumpSideMenuItem,
                displayFreeCokeSideMenuItem, appStoreUrl, mapBoundryMaxLongitude, mapBoundryMinLongitude,
                mapBoundryMaxLatitude, mapBoundryMinLatitude, displaySearchBar, displayUserRestaurantRatings,
                mixpanelToken, intercomToken, intercomAppId, addressEntryTypeField, phoneNumberConfig, features,
                googleAnalyticsTokens, facebookTokens, postCodeInputLabel, hamburgerMenuItems, googleMapsApiKeyAndroid,
                languages, deliveryZoneWkt, deliveryZonePoints, pickupEnabled, deliveryEnabled, dineInEnabled,
                deliveryAddressLayout)
    }

}
