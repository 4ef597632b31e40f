package ie.welvitec.welvitec_android.dialogs.consent;

/** What the consent dialog can do outside itself: close, or open the small-print page. */
public interface ConsentNavigator {

    void close();

    /**
     * Takes the request's small-print URL exactly as the presenter reads it.
     */
    void showUrl(String url);
}
