/*
 * Builds and shows a consent dialog that cannot be cancelled, and keeps a consent DI component
 * alive for as long as the dialog is open. show() registers a ConsentComponent holding a navigator
 * and an interactor built from the request and presenter, inflates the dialog layout, and clears
 * the component again on dismiss. The navigator is created before the dialog exists and receives
 * it only afterwards; it can then close the dialog or open a URL through the NavigationHandler.
 */
package ie.welvitec.welvitec_android.dialogs.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;

import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.data.dto.account.ConsentRequestDTO;
import ie.welvitec.welvitec_android.dialogs.consent.di.ConsentComponent;
import ie.welvitec.welvitec_android.dialogs.consent.di.ConsentModule;
import ie.welvitec.welvitec_android.dialogs.consent.interactor.ConsentInteractorImpl;
import ie.welvitec.welvitec_android.presentation.MainActivityPresenter;

public class ConsentDialog {

    private ConsentDialog() {
        // Throwing here also blocks instantiation through reflection; the class exposes only
        // static members.
        throw new IllegalStateException("Not intended for create!");
    }

    /**
     * Show consent modal dialog
     */
    public static void show(Context context,
                            NavigationHandler navigationHandler,
                            MainActivityPresenter presenter,
                            ConsentRequestDTO consentRequest) {

        LayoutInflater inflater = LayoutInflater.from(context);

        ConsentNavigatorImpl consentNavigator = new ConsentNavigatorImpl(navigationHandler);

        // Runs before the layout is inflated in the builder below, so the component is already
        // registered when the dialog's views are built.
        ConsentComponent.Manager.create(new ConsentModule(consentNavigator,
                                                        new ConsentInteractorImpl(consentRequest, presenter)));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(inflater.inflate(R.layout.dialog_consent, null))
                .setCancelable(false)
                .create();

        // Any dismissal fires this listener, so every shown dialog ends by clearing the component
        // created above.
        dialog.setOnDismissListener((d) -> {
            ConsentComponent.Manager.clear();
        });

        // Must run before the navigator's close() is used; until then consentDialog is null and
        // close() would throw.
        consentNavigator.setConsentDialog(dialog);

        dialog.show();
    }

    public static class ConsentNavigatorImpl implements ConsentNavigator {
        final NavigationHandler navigationHandler;
        AlertDialog consentDialog;

        public ConsentNavigatorImpl(NavigationHandler navigationHandler) {
            this.navigationHandler = navigationHandler;
        }

        public void setConsentDialog(AlertDialog consentDialog) {
            this.consentDialog = consentDialog;
        }

        @Override
        public void close() {
            consentDialog.dismiss();
        }

        @Override
        public void showUrl(String url) {
            Log.d("Consent", "Show url - " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            navigationHandler.openActivity(intent, true);
        }
    }
}
