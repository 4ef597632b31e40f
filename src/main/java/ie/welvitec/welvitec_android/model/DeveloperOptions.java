/*
 * Holds developer overrides for the server address, white-label id, app configuration, location,
 * address entry, captcha, contact form and GDPR settings. getServerUrl chooses between a custom
 * URL and two fixed URLs using three flags that the setters switch together. Latitude, longitude
 * and the dev app config are filled in lazily from LocationSingleton and AppSettings when unset.
 * The constructor is private, so other classes get instances through defaultOptions.
 */
package ie.welvitec.welvitec_android.model;

import android.text.TextUtils;

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;

public class DeveloperOptions {

    /**
     * The two fixed server addresses that getServerUrl falls back to when no usable custom URL is
     * active.
     */
    private static final String serverUrlProd = "https://api.fooddelivery.example/";
    private static final String serverUrlDev = "https://staging.fooddelivery-dev.example/";

    private String serverUrlCustom;
    private boolean serverCustomEnable;
    private boolean serverProdEnable;
    private boolean serverDevEnable;

    private int wlidCustom;
    private boolean wlidDefaultEnable;

    private boolean configurationDefaultEnable;
    /**
     * Null until it is set, or until the first getDevAppConfig call copies it from AppSettings.
     */
    private AppConfigDTO devAppConfig;

    private boolean skipToPickupRestaurantsScreen;
    private boolean skipToDeliveryRestaurantsScreen;

    private boolean customLocationEnable;
    private double latitude;
    private double longitude;

    private int addressEntryType;

    private boolean isCaptchaEnabled;

    private boolean useNewFragments;

    private int contactFormType;

    private boolean isUseGDPRCompliant;

    /**
     * Starts on the production server with the default wlid and configuration. Captcha, new
     * fragments and GDPR are off, the address entry type is -1, and the contact form is the
     * ordinal of AppSettings.ContactForm.EMAL. Fields not set here keep Java defaults: false, 0 or
     * null.
     */
    public static DeveloperOptions defaultOptions() {
        DeveloperOptions developerOptions = new DeveloperOptions();
        developerOptions.setServerProdEnable();
        developerOptions.setWlidDefaultEnable(true);
        developerOptions.setConfigurationDefaultEnable(true);
        developerOptions.setCaptchaEnabled(false);
        developerOptions.setUseNewFragments(false);
        developerOptions.setAddressEntryType(-1);
        developerOptions.setContactFormType(AppSettings.ContactForm.EMAL.ordinal());
        developerOptions.setGDPRCompliant(false);

        return developerOptions;
    }

    private DeveloperOptions() {

    }

    public int getAddressEntryType() {
        return addressEntryType;
    }

    public void setAddressEntryType(int addressEntryType) {
        this.addressEntryType = addressEntryType;
    }

    /**
     * The custom URL wins only when its flag is on and its text is non-empty. With the custom flag
     * on but an empty URL, the result is the dev URL, because the prod flag is then false.
     */
    public String getServerUrl() {
        if (serverCustomEnable && !TextUtils.isEmpty(serverUrlCustom)) {
            return serverUrlCustom;
        } else if (serverProdEnable) {
            return serverUrlProd;
        } else {
            return serverUrlDev;
        }
    }

    public String getServerUrlCustom() {
        return serverUrlCustom == null ? "http://" : serverUrlCustom;
    }

    public void setServerUrlCustom(String serverUrlCustom) {
        this.serverUrlCustom = serverUrlCustom;
    }

    public boolean isServerProdEnable() {
        return serverProdEnable;
    }

    /**
     * Clears the custom and dev flags, so getServerUrl returns the production URL.
     */
    public void setServerProdEnable() {
        this.serverCustomEnable = false;
        this.serverDevEnable = false;
        this.serverProdEnable = true;
    }

    public boolean isServerDevEnable() {
        return serverDevEnable;
    }

    public void setServerDevEnable() {
        this.setServerUrlCustom(serverUrlProd);
        this.setServerCustomEnable();
    }

    public boolean isServerCustomEnable() {
        return serverCustomEnable;
    }

    /**
     * Clears the prod and dev flags, so getServerUrl uses serverUrlCustom whenever that is
     * non-empty.
     */
    public void setServerCustomEnable() {
        this.serverCustomEnable = true;
        this.serverDevEnable = false;
        this.serverProdEnable = false;
    }

    public int getWlidCustom() {
        return wlidCustom;
    }

    public void setWlidCustom(int wlidCustom) {
        this.wlidCustom = wlidCustom;
    }

    public boolean isWlidDefaultEnable() {
        return wlidDefaultEnable;
    }

    public void setWlidDefaultEnable(boolean wlidDefaultEnable) {
        this.wlidDefaultEnable = wlidDefaultEnable;
    }

    public boolean isConfigurationDefaultEnable() {
        return configurationDefaultEnable;
    }

    public void setConfigurationDefaultEnable(boolean configurationDefaultEnable) {
        this.configurationDefaultEnable = configurationDefaultEnable;
    }

    public AppConfigDTO getDevAppConfig() {
        // Copies the config from AppSettings only while none is held; if AppSettings also gives
        // null, the next call asks again.
        if (devAppConfig == null) {
            devAppConfig = AppSettings.getInstance().getAppConfig();
        }
        return devAppConfig;
    }

    public void setDevAppConfig(AppConfigDTO devAppConfig) {
        this.devAppConfig = devAppConfig;
    }

    public boolean isSkipToDeliveryRestaurantsScreen() {
        return skipToDeliveryRestaurantsScreen;
    }

    public void setSkipToDeliveryRestaurantsScreen(boolean skipToDeliveryRestaurantsScreen) {
        this.skipToDeliveryRestaurantsScreen = skipToDeliveryRestaurantsScreen;
    }

    public boolean isSkipToPickupRestaurantsScreen() {
        return skipToPickupRestaurantsScreen;
    }

    public void setSkipToPickupRestaurantsScreen(boolean skipToPickupRestaurantsScreen) {
        this.skipToPickupRestaurantsScreen = skipToPickupRestaurantsScreen;
    }

    public boolean isCaptchaEnabled() {
        return isCaptchaEnabled;
    }

    public void setCaptchaEnabled(boolean captchaEnabled) {
        isCaptchaEnabled = captchaEnabled;
    }

    public boolean isCustomLocationEnable() {
        return customLocationEnable;
    }

    public void setCustomLocationEnable(boolean customLocationEnable) {
        this.customLocationEnable = customLocationEnable;
    }

    public double getLatitude() {
        // 0 is treated as unset: a read at 0 pulls the current latitude from LocationSingleton and
        // keeps it, so a latitude set to exactly 0 is replaced on its next read.
        if (latitude == 0)
            latitude = LocationSingleton.getInstance().getLocation().getLatitude();
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        // Same lazy fill as getLatitude: a longitude of 0 is replaced from LocationSingleton on
        // read.
        if (longitude == 0)
            longitude = LocationSingleton.getInstance().getLocation().getLongitude();
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getServerUrlProd() {
        return serverUrlProd;
    }

    public String getServerUrlDev() {
        return serverUrlDev;
    }

    public boolean isUseNewFragments() {
        // The stored flag counts only while the default configuration is off; getUseNewFragments
        // returns the raw stored value either way.
        return !isConfigurationDefaultEnable() && useNewFragments;
    }

    public boolean getUseNewFragments() {
        return useNewFragments;
    }

    public void setUseNewFragments(boolean default_) {
        this.useNewFragments = default_;
    }

    public void setContactFormType(int contactFormType) {
        this.contactFormType = contactFormType;
    }

    public int getContactFormType() {
        // Holds an ordinal of AppSettings.ContactForm, as set by defaultOptions.
        return contactFormType;
    }

    public boolean getGDPRCompliant() {
        return isUseGDPRCompliant;
    }

    public void setGDPRCompliant(boolean useGDPRCompliant) {
        this.isUseGDPRCompliant = useGDPRCompliant;
    }
}
