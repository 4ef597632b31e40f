/*
 * Splits the dialog into three roles: a view that displays a request, a presenter that receives
 * the view's taps, and an interactor that holds the request and delivers the user's answer.
 */
package ie.welvitec.welvitec_android.dialogs.consent;

import ie.welvitec.welvitec_android.data.dto.account.ConsentRequestDTO;

/** The consent dialog: a server-driven question the user confirms or denies. */
public interface ConsentContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showConsentRequest(ConsentRequestDTO consentRequest);
    }

    interface Presenter {
        void attachView(View view);

        void onConfirm();

        void onDeny();

        void onUrlClicked();
    }

    interface Interactor {
        ConsentRequestDTO getConsentRequest();

        void sendAnswer(boolean accepted);
    }
}
