/*
 * Profile screen backed by three Moxy presenters, whose view callbacks this fragment implements.
 * The name and e-mail rows share one editable row layout: setUpField sends each row's input to its
 * presenter, and the presenter answers through onEdit, onSave or onChangeFieldFailed, with fieldOf
 * picking the row. The SMS switch calls the REST service directly on RxJava, and the subscriptions
 * are held in a CompositeDisposable cleared with the view. showAccount redraws everything from the
 * stored account details and is called again after each change or failure to undo unsaved UI
 * state.
 */
package ie.welvitec.welvitec_android.fragment.profile

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.SMSPromotionDTO
import ie.welvitec.welvitec_android.databinding.FragmentProfileBinding
import ie.welvitec.welvitec_android.databinding.ItemProfileEditableFieldBinding
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.presentation.ChangeUserEmailPresenter
import ie.welvitec.welvitec_android.presentation.ChangeUserNamePresenter
import ie.welvitec.welvitec_android.presentation.ChangeUserPropertyPresenterBase
import ie.welvitec.welvitec_android.presentation.LogOutPresenter
import ie.welvitec.welvitec_android.presentation.view.ChangeUserPropertyMvpView
import ie.welvitec.welvitec_android.presentation.view.ChangeUserPropertyMvpView.UserPropertyEnum
import ie.welvitec.welvitec_android.presentation.view.LogOutMvpView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject

/** The logged-in user's profile: phone number, name and e-mail (editable), SMS promotions, log out. */
class ProfileFragment : BaseFragment(), ChangeUserPropertyMvpView, LogOutMvpView {

    @InjectPresenter
    lateinit var mChangeUserNamePresenter: ChangeUserNamePresenter

    @InjectPresenter
    lateinit var mChangeUserEmailPresenter: ChangeUserEmailPresenter

    @InjectPresenter
    lateinit var mLogOutPresenter: LogOutPresenter

    /**
     * The stored account details are the source showAccount redraws from.
     */
    private val appSettings: AppSettings by inject()
    private val accountRestService: AccountRestServiceRx by inject()
    /**
     * clear() in onDestroyView drops pending calls yet keeps the container usable when the view is
     * created again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: FragmentProfileBinding

    override fun getLayoutResourceId(): Int = R.layout.fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileBinding.bind(view)
        setUpField(binding.groupUserName, mChangeUserNamePresenter)
        setUpField(binding.groupUserEmail, mChangeUserEmailPresenter)
        binding.groupLogout.setOnClickListener { mLogOutPresenter.logOut(requireContext()) }
        // Compared with the stored value, so showAccount setting the switch to the stored state
        // sends no request. With no stored details, every change sends one.
        binding.switchSms.setOnCheckedChangeListener { _, checked ->
            if (checked != appSettings.userAccountDetails?.isSmsPromotionsEnabled) changeSmsPromotions(checked)
        }
        showAccount()
    }

    private fun setUpField(field: ItemProfileEditableFieldBinding, presenter: ChangeUserPropertyPresenterBase) {
        // The presenter starts editing from the text currently shown.
        field.editUserFieldIcon.setOnClickListener { presenter.editState(field.profileUserName.text.toString()) }
        field.profileUserNameEdit.doAfterTextChanged { presenter.setCurrentValue(it.toString()) }
        field.applyButton.setOnClickListener { presenter.saveButtonPressed() }
        // Losing focus is reported to the presenter, which decides what to do with the edit.
        field.profileUserNameEdit.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.looseFocus() }
    }

    private fun showAccount() {
        // With no stored account the views are left unchanged.
        val account = appSettings.userAccountDetails ?: return
        binding.profileUserPhone.text = account.phoneNumber
        binding.groupUserName.profileUserName.text = account.customerName.orEmpty()
        binding.groupUserEmail.profileUserName.text = account.emailAddress.orEmpty()
        binding.switchSms.isChecked = account.isSmsPromotionsEnabled
    }

    private fun changeSmsPromotions(enabled: Boolean) {
        // Shown until either the success or the error callback hides it.
        binding.progressSms.visibility = View.VISIBLE
        disposables.add(
            accountRestService.changeSmsPromotions(SMSPromotionDTO(enabled))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    binding.progressSms.visibility = View.GONE
                    // Only a successful response replaces and persists the stored details.
                    // showAccount then runs either way: if turning SMS off fails, the stored value
                    // is still on, so the switch flips back without a new request.
                    if (response.isSuccess) {
                        appSettings.userAccountDetails = response.data
                        appSettings.save()
                    }
                    showAccount()
                }, { error ->
                    binding.progressSms.visibility = View.GONE
                    // When isUnauthorized reports true, the switch is not reset here.
                    if (!mLogOutPresenter.isUnauthorized(error)) showAccount()
                })
        )
    }

    /**
     * Any property other than NAME maps to the e-mail row.
     */
    private fun fieldOf(property: UserPropertyEnum) =
        if (property == UserPropertyEnum.NAME) binding.groupUserName else binding.groupUserEmail

    override fun onEdit(property: UserPropertyEnum) {
        val field = fieldOf(property)
        // The edit box starts with the label's text, then the label and edit icon are swapped for
        // the box and apply button.
        field.profileUserNameEdit.setText(field.profileUserName.text)
        field.profileUserName.visibility = View.GONE
        field.profileUserNameEdit.visibility = View.VISIBLE
        field.applyButton.visibility = View.VISIBLE
        field.editUserFieldIcon.visibility = View.GONE
        setFocusToField(requireContext(), field.profileUserNameEdit)
    }

    override fun onSave(property: UserPropertyEnum) {
        val field = fieldOf(property)
        // The label takes the edited text.
        field.profileUserName.text = field.profileUserNameEdit.text
        closeEditing(field)
    }

    override fun onChangeFieldFailed(property: UserPropertyEnum, exception: Exception) {
        closeEditing(fieldOf(property))
        // Labels are restored from the stored account, so a rejected edit is discarded.
        showAccount()
        // A message is shown only for the exact text "Invalid value": e-mail gets the
        // invalid-address message, any other property the name prompt.
        if (exception.message == "Invalid value") {
            showUserMessage(getString(if (property == UserPropertyEnum.EMAIL) R.string.Invalid_email_address else R.string.Please_enter_your_name), null, true)
        }
    }

    private fun closeEditing(field: ItemProfileEditableFieldBinding) {
        hideKeyBoard()
        field.profileUserName.visibility = View.VISIBLE
        field.profileUserNameEdit.visibility = View.GONE
        field.applyButton.visibility = View.GONE
        field.editUserFieldIcon.visibility = View.VISIBLE
    }

    override fun onLogOut() {
        (activity as? MainActivity)?.updateMainNavigationMenu()
        goBack()
    }

    override fun onUnauthorized() {
        (activity as? MainActivity)?.updateMainNavigationMenu()
        // Unlike onLogOut, this clears the whole back stack instead of going back one screen.
        mNavigationHandler.clearBackStack()
    }

    override fun onDestroyView() {
        // Pending SMS calls are dropped before the view and its binding go away.
        disposables.clear()
        super.onDestroyView()
    }
}
