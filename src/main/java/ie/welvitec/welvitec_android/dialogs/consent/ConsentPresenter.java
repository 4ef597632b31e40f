/*
 * Connects the dialog's view to its interactor and navigator. Attaching a view at once fills it
 * with the interactor's request. Either answer is sent through the interactor before the navigator
 * closes the dialog.
 */
package ie.welvitec.welvitec_android.dialogs.consent;

/** Shows the request, sends the answer and closes the dialog. */
public class ConsentPresenter implements ConsentContract.Presenter {

    private final ConsentNavigator navigator;
    private final ConsentContract.Interactor interactor;

    public ConsentPresenter(ConsentNavigator navigator, ConsentContract.Interactor interactor) {
        this.navigator = navigator;
        this.interactor = interactor;
    }

    @Override
    public void attachView(ConsentContract.View view) {
        // The request is read at attach time, so the interactor must already hold it when the view
        // attaches.
        view.showConsentRequest(interactor.getConsentRequest());
    }

    @Override
    public void onConfirm() {
        interactor.sendAnswer(true);
        navigator.close();
    }

    @Override
    public void onDeny() {
        interactor.sendAnswer(false);
        navigator.close();
    }

    @Override
    public void onUrlClicked() {
        navigator.showUrl(interactor.getConsentRequest().getSmallPrintUrl());
    }
}
