/*
 * Inflated root of the consent dialog layout. It wires its three buttons to the presenter, gets
 * the presenter by injection, and then asks the presenter to fill in the texts. The order in
 * onFinishInflate matters: the binding must exist before showConsentRequest writes to it, and the
 * presenter must be set before attachView is called.
 */
package ie.welvitec.welvitec_android.dialogs.consent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ie.welvitec.welvitec_android.data.dto.account.ConsentRequestDTO;
import ie.welvitec.welvitec_android.databinding.DialogConsentBinding;
import ie.welvitec.welvitec_android.dialogs.consent.di.ConsentComponent;

/** The root of dialog_consent: shows the request's texts and passes the taps to the presenter. */
public class ConsentView extends LinearLayout implements ConsentContract.View {

    private ConsentContract.Presenter presenter;
    private DialogConsentBinding binding;

    public ConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = DialogConsentBinding.bind(this);
        // The listeners read the presenter field only when a button is tapped, so registering them
        // before injection does not need the presenter yet.
        binding.confirmButton.setOnClickListener(v -> presenter.onConfirm());
        binding.denyButton.setOnClickListener(v -> presenter.onDeny());
        binding.urlButton.setOnClickListener(v -> presenter.onUrlClicked());
        // The next line dereferences presenter, which only setPresenter assigns, so the presenter
        // has to be set by this point.
        ConsentComponent.Manager.get().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(ConsentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showConsentRequest(ConsentRequestDTO consentRequest) {
        binding.consentMessage.setText(consentRequest.getMessageText());
        binding.confirmButton.setText(consentRequest.getConfirmButtonText());
        binding.denyButton.setText(consentRequest.getDenyButtonText());
        binding.urlButton.setText(consentRequest.getSmallPrintText());
        // A null or empty small-print URL removes the link button from the layout; GONE rather
        // than INVISIBLE, so the button takes no space.
        binding.urlButton.setVisibility(TextUtils.isEmpty(consentRequest.getSmallPrintUrl()) ? GONE : VISIBLE);
    }
}
