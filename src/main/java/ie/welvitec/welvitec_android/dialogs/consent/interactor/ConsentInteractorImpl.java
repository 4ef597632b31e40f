/*
 * Keeps the consent request it was built with and forwards the user's answer to the main
 * activity's presenter, so the dialog needs no reference to the main activity.
 */
package ie.welvitec.welvitec_android.dialogs.consent.interactor;

import ie.welvitec.welvitec_android.data.dto.account.ConsentRequestDTO;
import ie.welvitec.welvitec_android.dialogs.consent.ConsentContract;
import ie.welvitec.welvitec_android.presentation.MainActivityPresenter;

/** The consent request shown, and the answer sent through MainActivity's presenter. */
public class ConsentInteractorImpl implements ConsentContract.Interactor {

    private final ConsentRequestDTO consentRequest;
    private final MainActivityPresenter presenter;

    public ConsentInteractorImpl(ConsentRequestDTO consentRequest, MainActivityPresenter presenter) {
        this.consentRequest = consentRequest;
        this.presenter = presenter;
    }

    @Override
    public ConsentRequestDTO getConsentRequest() {
        // Returns the same request instance on every call; the dialog's presenter reads it both
        // when attaching the view and when the small-print link is tapped.
        return consentRequest;
    }

    @Override
    public void sendAnswer(boolean accepted) {
        presenter.sendConsentAnswer(accepted);
    }
}
