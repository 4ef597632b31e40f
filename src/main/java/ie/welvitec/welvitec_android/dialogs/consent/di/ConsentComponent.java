/*
 * Wraps a consent module, and its inject method hands the module's presenter to a consent view.
 * The static Manager creates, fetches and clears the single instance held in a static
 * ComponentManager.
 */
package ie.welvitec.welvitec_android.dialogs.consent.di;

import ie.welvitec.welvitec_android.dialogs.consent.ConsentContract;
import ie.welvitec.welvitec_android.util.component.BaseComponent;
import ie.welvitec.welvitec_android.util.component.ComponentManager;

public class ConsentComponent extends BaseComponent<ConsentModule> {
    protected ConsentComponent(ConsentModule baseModule) {
        super(baseModule);
    }

    /**
     * Each call asks the module for a presenter; whether that is a new or shared instance is up to
     * ConsentModule.
     */
    public void inject(ConsentContract.View view) {
        view.setPresenter(getModule().providePresenter());
    }

    public static class Manager {
        private static ComponentManager<ConsentComponent> componentManager =
                new ComponentManager<>();

        public static ConsentComponent get() {
            return componentManager.get();
        }

        public static void clear() {
            componentManager.clear();
        }

        public static void create(ConsentModule consentModule) {
            componentManager.create(new ConsentComponent(consentModule));
        }
    }
}
