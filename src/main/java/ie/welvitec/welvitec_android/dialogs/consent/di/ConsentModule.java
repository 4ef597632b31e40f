/*
 * Holds the navigator and interactor given at construction and builds the consent presenter from
 * them.
 */
package ie.welvitec.welvitec_android.dialogs.consent.di;

import ie.welvitec.welvitec_android.dialogs.consent.ConsentContract;
import ie.welvitec.welvitec_android.dialogs.consent.ConsentNavigator;
import ie.welvitec.welvitec_android.dialogs.consent.ConsentPresenter;

/** Provides the consent dialog's presenter from its navigator and interactor. */
public class ConsentModule {

    private final ConsentNavigator navigator;
    private final ConsentContract.Interactor interactor;

    public ConsentModule(ConsentNavigator navigator, ConsentContract.Interactor interactor) {
        this.navigator = navigator;
        this.interactor = interactor;
    }

    public ConsentContract.Presenter providePresenter() {
        // Each call builds a new ConsentPresenter, and every such presenter shares the same
        // navigator and interactor.
        return new ConsentPresenter(navigator, interactor);
    }
}
