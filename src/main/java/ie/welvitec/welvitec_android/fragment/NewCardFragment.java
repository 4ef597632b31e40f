/*
 * Collects a payment card's number, expiry date and security code, typed in or filled from a
 * camera scan, and hands them to a view model either to save the card or to use it once. The card
 * form's callbacks and the text watchers re-run verifyAllFields after each edit to enable or
 * disable both action buttons, and the expiry watcher reshapes typed digits into an MM/YY string.
 * A click re-validates with visible errors, turns the two-digit year into a four-digit one and
 * calls the view model. The view model's LiveData events then either close the screen or show an
 * error card that locks the fields until it is dismissed. The binding is only set between
 * onCreateView and onDestroyView, and every handler here reads views through it.
 */
package ie.welvitec.welvitec_android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.databinding.FragmentAddCardBinding;
import ie.welvitec.welvitec_android.features.wallet.domain.model.Card;
import ie.welvitec.welvitec_android.features.wallet.view.NewCardViewModel;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.util.EventTrackerUtils;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal.CreditCardUtil;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardValidCallback;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CreditCard;

import io.card.payment.CardIOActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

import org.koin.java.KoinJavaComponent;

/**
 * Screen state lives in the binding views plus mCurrentCardType and the colour ints; results come
 * back only through the view model observers registered in onViewCreated.
 */
public class NewCardFragment extends CollapsedToolbarFragment {

    /**
     * Passed to startActivityForResult when the card scanner is launched.
     */
    private static final int REQUEST_CODE = 22;
    /**
     * Argument key for the number of cards already saved; both submit paths read it with a default
     * of 0 and forward it to the view model.
     */
    public static final String NUM_OF_SAVED_CARDS = "NUM_OF_SAVED_CARDS";
    /**
     * Pads month numbers to two digits, so 6 is formatted as "06".
     */
    private static final NumberFormat TWO_DIGIT_NUMBER_FORMAT = new DecimalFormat("00");

    /**
     * Resolved through Koin when the fragment instance is built, so the same view model serves
     * every view the fragment creates.
     */
    private final NewCardViewModel newCardViewModel = KoinJavaComponent.<NewCardViewModel>inject(NewCardViewModel.class).getValue();
    private FragmentAddCardBinding binding;

    /**
     * Card type last reported by cardValid; it picks the required security code length and stays
     * null until a number first validates.
     */
    private CardType mCurrentCardType;
    /**
     * Indexes into the whitespace-stripped expiry text split on "/", so "06/31" gives month part
     * "06" and year part "31".
     */
    private static final int MONTH_POSITION = 0;
    private static final int YEAR_POSITION = 1;

    /**
     * Resolved once in initColors and reused by every error, normal and disabled styling call.
     */
    private int errorColor;
    private int textColor;
    private int disabledColor;
    private int whiteColor;

    @Override
    public void onResume() {
        super.onResume();
        // A missing arguments bundle or flag counts as false.
        var isFromNavDrawer = getArguments() != null && getArguments().getBoolean("IS_FROM_NAV_DRAWER");
        newCardViewModel.onResume(isFromNavDrawer);
    }

    @Override
    protected int getLayoutResourceId() {
        // Zero means no layout resource; the view is built from the binding in onCreateView
        // instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddCardBinding.inflate(inflater, container, false);
        attachToActivity();
        var view = inflateViewWithoutNestedScroll(binding.getRoot(), inflater, container, savedInstanceState, binding.content);

        setTitle(R.string.add_new_card);

        // Zeroes left and right padding of each direct child of the two input layouts while
        // keeping their top and bottom padding.
        removeChildViewsHorizontalPaddings(binding.cardExpiryDateTextInputLayout);
        removeChildViewsHorizontalPaddings(binding.cardSecurityCodeTextInputLayout);

        // The colour fields hold 0 until this runs.
        initColors();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; the fragment itself may outlive its
        // view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Observers are bound to the view lifecycle, so they detach in onDestroyView and are
        // registered again for each new view; both success events end in onCreateCardSuccess.
        newCardViewModel.getOnCreateNewPaymentAccountSuccess().observe(getViewLifecycleOwner(), event -> onCreateCardSuccess());
        newCardViewModel.getOnCreateNewPaymentAccountErrorWithMessage().observe(getViewLifecycleOwner(), this::onCreateCardFailureWithMessage);
        newCardViewModel.getShouldShowUseOnce().observe(getViewLifecycleOwner(), event -> handleShowOnceVisibility());
        newCardViewModel.getOnCreateNewPaymentAccountError().observe(getViewLifecycleOwner(), unit -> onCreateCardFailure());
        newCardViewModel.getOnCreateNewPaymentAccountSuccessFromWallet().observe(getViewLifecycleOwner(), event -> onCreateCardSuccess());
        // Emits the card produced from a scan; writing it into the fields fires the same watchers
        // and callbacks as typing.
        newCardViewModel.getCard().observe(getViewLifecycleOwner(), this::populateCardDetails);

        super.onViewCreated(view, savedInstanceState);
    }

    private void populateCardDetails(Card card) {
        // Setting the number goes through the card form, so its valid or error callbacks run as
        // for typed input.
        binding.creditCardForm.setCardNumber(card.getNumber(), true);
        binding.cardDate.setText(card.getExpiryDate());
        binding.cardSecurityCode.setText(card.getCvv());
    }

    private void onCreateCardSuccess() {
        // showProgress(false) hides the spinner and re-enables both buttons before the fragment is
        // closed.
        showProgress(false);
        mNavigationHandler.closeFragment(this);
        EventTrackerUtils.logAddNewCardSuccess();
    }


    /**
     * The use-once button is only ever made visible here, when the view model asks for it; this
     * file never hides it.
     */
    private void handleShowOnceVisibility() {
        binding.useCardOnceButton.setVisibility(View.VISIBLE);
    }

    private void initColors() {
        var context = requireContext();
        errorColor = ContextCompat.getColor(context, R.color.error_color);
        textColor = ContextCompat.getColor(context, R.color.text);
        disabledColor = ContextCompat.getColor(context, R.color.text_disabled);
        whiteColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        EventTrackerUtils.logOpenAddNewCardScreen();
        // Starts on the number field and raises the keyboard for it.
        setFocusToField(binding.creditCardForm.getEntry().getCreditCardText());
        binding.numberError.setVisibility(View.INVISIBLE);

        // The form's camera button opens the card scanner.
        binding.creditCardForm.setCameraButtonClickListener((this::startCardScanner));

        binding.creditCardForm.setOnCardValidCallback(new CardValidCallback() {

                                                          @Override
                                                          public void cardValid(CreditCard card) {
                                                              binding.numberError.setVisibility(View.INVISIBLE);
                                                              mCurrentCardType = card.getCardType();
                                                              // Replaces all filters on the security code field
                                                              // with one length cap from the card type; the same
                                                              // number is the minimum length in both verify
                                                              // methods, so for a type that needs 4 the field must
                                                              // hold exactly 4 characters.
                                                              binding.cardSecurityCode.setFilters(new InputFilter[]{
                                                                      new InputFilter.LengthFilter(CreditCardUtil.securityCodeValid(card.getCardType())),
                                                              });
                                                              // A complete valid number moves the user straight on
                                                              // to the expiry date.
                                                              setFocusToField(binding.cardDate);

                                                              setEnabledButton(verifyAllFields());
                                                          }

                                                          @Override
                                                          public void cardError() {

                                                              // This error styling is reset by textCardChanged on
                                                              // the next edit of the number.
                                                              binding.cardNumberTitle.setTextColor(errorColor);
                                                              binding.numberError.setVisibility(View.VISIBLE);
                                                              setEnabledButton(verifyAllFields());
                                                          }

                                                          @Override
                                                          public void cardType(CardType cardType) {
                                                              setEnabledButton(verifyAllFields());
                                                          }

                                                          @Override
                                                          public void textCardChanged() {
                                                              binding.cardNumberTitle.setTextColor(textColor);
                                                              binding.numberError.setVisibility(View.INVISIBLE);
                                                              setEnabledButton(verifyAllFields());
                                                          }
                                                      }
        );

        // The security code has no reformatting; each change only recomputes whether the buttons
        // are enabled.
        binding.cardSecurityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setEnabledButton(verifyAllFields());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.cardDate.addTextChangedListener(new TextWatcher() {
            // Text captured before each change lets afterTextChanged spot a deletion by comparing
            // lengths.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Calling setText inside this method fires the watcher again on the new text, so one
            // keystroke can cascade: typing "6" becomes "06", which then becomes "06/".
            @Override
            public synchronized void afterTextChanged(final Editable s) {

                // A single digit above 1 becomes a zero-padded month, e.g. 6 = 06
                if (s.length() == 1 && Integer.parseInt(s.toString()) > 1) {
                    final int input = Integer.parseInt(s.toString());
                    final String ccMonth = TWO_DIGIT_NUMBER_FORMAT.format(input);

                    binding.cardDate.setText(ccMonth);
                }

                // When the text before a deletion ended in "/", e.g. "06/" shrinking to "06", one
                // more character is removed to leave "0"; without this and the return, the
                // two-digit rule below would put the "/" straight back.
                if (s.length() > 0 && s.length() < previousText.length()) {
                    //the user deleted.
                    if (previousText.endsWith("/")) {
                        binding.cardDate.setText(s.toString().substring(0, s.length() - 1));
                        // setText puts the cursor at the start, so it is moved to the end again.
                        binding.cardDate.setSelection(binding.cardDate.getText().toString().length());//move cursor to the end
                        return;
                    }
                }

                // Two digits: clamp the month to 1..12 and append the separator
                if (s.length() == 2) {
                    final int input = Math.min(12, Math.max(Integer.parseInt(s.toString()), 1));
                    final String ccMonth = TWO_DIGIT_NUMBER_FORMAT.format(input) + "/";


                    binding.cardDate.setText(ccMonth);
                }

                // the year must not start with 0
                if (s.length() == 4) {
                    try {
                        int firstYearDigit = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[YEAR_POSITION]);
                        if (firstYearDigit == 0) {
                            binding.cardDate.setText(binding.cardDate.getText().toString().substring(0, binding.cardDate.getText().toString().length() - 1));
                            binding.cardDate.setSelection(binding.cardDate.getText().toString().length());
                        }
                    } catch (NumberFormatException e) {
                        binding.cardDate.setText(binding.cardDate.getText().toString().substring(0, binding.cardDate.getText().toString().length() - 1));
                        binding.cardDate.setSelection(binding.cardDate.getText().toString().length());
                    }
                }

                // Full date: reject a year up to 10 or before the current one
                if (s.length() == 5) {
                    try {
                        // Two-digit year is the calendar year minus 2000, matching how
                        // saveCardClicked adds 2000 back.
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000; // two-digit year
                        int createYear = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[YEAR_POSITION]);

                        if (createYear <= 10) {
                            binding.cardDate.setText(binding.cardDate.getText().toString().substring(0, binding.cardDate.getText().toString().length() - 1));
                            binding.cardDate.setSelection(binding.cardDate.getText().toString().length());
                        } else if (createYear < currentYear) {
                            binding.cardDate.setText(binding.cardDate.getText().toString().substring(0, binding.cardDate.getText().toString().length() - 1));
                            binding.cardDate.setSelection(binding.cardDate.getText().toString().length());
                        } else {
                            setFocusToField(binding.cardSecurityCode);
                        }
                    } catch (Exception e) {
                        binding.cardDate.setText(binding.cardDate.getText().toString().substring(0, binding.cardDate.getText().toString().length() - 1));
                        binding.cardDate.setSelection(binding.cardDate.getText().toString().length());
                    }
                }

                // Runs after every pass, including the ones fired again by setText, so the buttons
                // follow the latest text.
                setEnabledButton(verifyAllFields());
            }
        });

        // Backspace on an empty expiry field moves focus back to the card number; returning false
        // leaves the key event unconsumed.
        binding.cardDate.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_DEL && binding.cardDate.getText().toString().length() == 0) {
                setFocusToField(binding.creditCardForm.getEntry().getCreditCardText());
            }
            return false; // pass on to other listeners.
        });

        // Same backward move, from an empty security code to the expiry field.
        binding.cardSecurityCode.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_DEL && binding.cardSecurityCode.getText().toString().length() == 0) {
                setFocusToField(binding.cardDate);
            }
            return false; // pass on to other listeners.
        });

        binding.saveCardButton.setOnClickListener(view -> saveCardClicked());

        binding.useCardOnceButton.setOnClickListener(view -> useOnceClicked());

        setAboutMyDataText();

        initErrorAlert();
    }

    /**
     * The close icon hides the error card, unlocks the fields and enables both buttons directly,
     * without re-running verifyAllFields.
     */
    private void initErrorAlert() {
        binding.errorCardLayout.alertCard.setBackgroundTintList(ColorStateList.valueOf(errorColor));
        binding.errorCardLayout.alertCardIcon.setImageResource(R.drawable.ic_error);
        binding.errorCardLayout.alertCardIcon.setBackgroundTintList(ColorStateList.valueOf(whiteColor));
        binding.errorCardLayout.alertCardCloseIcon.setVisibility(View.VISIBLE);
        binding.errorCardLayout.alertCardCloseIcon.setOnClickListener(v -> {hideErrorCard(); enableFields(); setEnabledButton(true);});
    }

    /**
     * The scanner must capture expiry and CVV but not a postal code; its result comes back in
     * onActivityResult.
     */
    public void startCardScanner() {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

        scanIntent.putExtra(io.card.payment.CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        startActivityForResult(scanIntent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry a scan extra are forwarded; the view model then emits a Card
        // that populateCardDetails writes into the fields.
        if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            io.card.payment.CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            newCardViewModel.onCardScanned(scanResult.cardNumber, scanResult.expiryMonth, scanResult.expiryYear, scanResult.cvv);
        }
    }

    private void saveCardClicked() {
        // Nothing is sent unless the visible-error check passes; that check also shows the error
        // messages.
        if (verifyAllFieldsAndShowErrors()) {
            EventTrackerUtils.logAddNewCardDone();
            // Spaces are stripped from the number, and the expiry "MM/YY" is split into month and
            // YY + 2000, so "08/40" becomes month 8 and year 2040.
            var cardNumber = binding.creditCardForm.getCreditCard().getCardNumber().replaceAll("\\s+", "");
            var securityValue = binding.cardSecurityCode.getText().toString();
            var expiryMonth = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[MONTH_POSITION]);
            var expiryYear = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[YEAR_POSITION]) + 2000;
            var bundle = getArguments();
            // Arguments are read without a null check here; a missing count defaults to 0.
            int numberOfSavedCards = bundle.getInt(NUM_OF_SAVED_CARDS, 0);
            boolean isFromNavDrawer = bundle.getBoolean("IS_FROM_NAV_DRAWER");

            // Showing progress also disables both buttons until a view model event hides it again.
            showProgress(true);

            newCardViewModel.onSaveCardClick(cardNumber, securityValue, expiryMonth, expiryYear, numberOfSavedCards, isFromNavDrawer);
        }
    }

    /**
     * Same parsing as saveCardClicked, but it sends no nav-drawer flag and logs no event before
     * calling the view model.
     */
    private void useOnceClicked() {
        if (verifyAllFieldsAndShowErrors()) {
            showProgress(true);
            var cardNumber = binding.creditCardForm.getCreditCard().getCardNumber().replaceAll("\\s+", "");
            var securityValue = binding.cardSecurityCode.getText().toString();
            var expiryMonth = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[MONTH_POSITION]);
            var expiryYear = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[YEAR_POSITION]) + 2000;
            int numberOfSavedCards = getArguments().getInt(NUM_OF_SAVED_CARDS, 0);

            newCardViewModel.onUseOnceClick(cardNumber, securityValue, expiryMonth, expiryYear, numberOfSavedCards);
        }
    }

    /**
     * The data-usage text is set only when an activity is attached and the app config is non-null
     * and GDPR compliant; otherwise the layout's own text stays.
     */
    private void setAboutMyDataText() {
        Activity activity = getActivity();
        if (activity != null) {
            AppConfigDTO appConfig = AppSettings.getInstance().getAppConfig();
            if (appConfig != null && appConfig.isGDPRCompliant()) {
                setAboutMyDataInfo();
            }
        }
    }

    private void setAboutMyDataInfo() {
        // The anchor markup is passed as a format argument to the string resource, and
        // LinkMovementMethod makes it tappable inside the TextView.
        binding.saveCardInformation.setText(Html.fromHtml(getString(R.string.saved_card_details_info, getWelviTecPlatformLink()), Html.FROM_HTML_MODE_LEGACY));
        binding.saveCardInformation.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String getWelviTecPlatformLink() {
        return "<a href=https://www.platform.example/ie/consumer-information/card-details>" + getString(R.string.welvitec_platform) + "</a>";
    }

    /**
     * Focus alone does not bring up the keyboard, so it is requested with SHOW_IMPLICIT.
     */
    private void setFocusToField(EditText editText) {
        editText.requestFocus();
        var imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void showProgress(boolean shouldShow) {
        if (shouldShow) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
        // Buttons are always the inverse of the spinner: disabled while it shows, enabled once it
        // hides.
        setEnabledButton(!shouldShow);
    }

    private void setEnabledButton(boolean enabled) {
        binding.saveCardButton.setEnabled(enabled);
        binding.useCardOnceButton.setEnabled(enabled);
    }

    /**
     * Runs when a button is clicked. An invalid number returns at once with only the number error
     * shown; otherwise expiry and security code errors are both set, and the result is true only
     * when the month is 1..12 and the code is long enough. The year part is only checked to be
     * numeric here.
     */
    private boolean verifyAllFieldsAndShowErrors() {

        boolean monthsValid = false;
        boolean securityValid = false;

        if (!binding.creditCardForm.isCreditCardValid()) {
            binding.numberError.setVisibility(View.VISIBLE);
            return false;
        } else {
            binding.numberError.setVisibility(View.INVISIBLE);
        }


        if (binding.cardDate.getText().toString().replaceAll("\\s+", "").isEmpty()) {
            binding.cardExpiryDateTextInputLayout.setError(getString(R.string.Required_field));
            binding.cardExpiryDateTitle.setTextColor(errorColor);
        } else {
            // Only indexes 0 and 1 are looked at; a text without "/" yields just the month part.
            for (int i = 0; i < binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/").length; i++) {

                if (i == MONTH_POSITION) {
                    if (!binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i].matches("[0-9]+")) {
                        binding.cardExpiryDateTextInputLayout.setError(getString(R.string.Field_must_contain_only_numbers));
                        binding.cardExpiryDateTitle.setTextColor(errorColor);
                    } else if (Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]) > 12 ||
                            Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]) <= 0) {
                        binding.cardExpiryDateTextInputLayout.setError(getString(R.string.Month_can_not_be_more_than_12_and_less_than_1));
                        binding.cardExpiryDateTitle.setTextColor(errorColor);
                    } else {
                        binding.cardExpiryDateTextInputLayout.setError(null);
                        binding.cardExpiryDateTitle.setTextColor(textColor);
                        monthsValid = true;
                    }
                } else if (i == YEAR_POSITION) {
                    if (!binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i].matches("[0-9]+")) {
                        binding.cardExpiryDateTextInputLayout.setError(getString(R.string.Field_must_contain_only_numbers));
                        binding.cardExpiryDateTitle.setTextColor(errorColor);
                    } else if (monthsValid) {
                        binding.cardExpiryDateTextInputLayout.setError(null);
                        binding.cardExpiryDateTitle.setTextColor(textColor);
                    }
                }
            }
        }

        // The required length comes from the last card type passed to cardValid.
        if (binding.cardSecurityCode.getText().toString().length() < CreditCardUtil.securityCodeValid(mCurrentCardType)) {
            binding.cardSecurityCodeTextInputLayout.setError(getString(R.string.Invalid_CVC));
            binding.cardSecurityCodeTitle.setTextColor(errorColor);
        } else {
            binding.cardSecurityCodeTextInputLayout.setError(null);
            binding.cardSecurityCodeTitle.setTextColor(textColor);
            securityValid = true;
        }

        return monthsValid && securityValid;
    }

    /**
     * Runs on every edit to decide whether the buttons are enabled. It mostly clears errors as
     * fields become valid and adds none for the number or security code; the only error it sets is
     * "invalid date". True needs a valid number, a five-character expiry with a month in 1..12
     * that is not before the current month and year, and a long enough security code.
     */
    private boolean verifyAllFields() {
        boolean expiryValid = false;
        boolean securityValid = false;
        boolean validCardNumber = false;

        if (binding.creditCardForm.isCreditCardValid()) {
            validCardNumber = true;
            binding.numberError.setVisibility(View.INVISIBLE);
        }

        if (!binding.cardDate.getText().toString().replaceAll("\\s+", "").isEmpty()) {

            boolean validMonth = false;

            int month = 0;
            int year = 0;

            for (int i = 0; i < binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/").length; i++) {

                if (i == MONTH_POSITION) {

                    if (binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i].matches("[0-9]+")) {

                        if (Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]) > 12 ||
                                Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]) <= 0) {
                            // An out-of-range month is still stored, but validMonth stays false,
                            // so expiry stays invalid.
                            month = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]);
                        } else {
                            month = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]);
                            validMonth = true;
                        }
                    }
                } else if (i == YEAR_POSITION) {

                    if (binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i].matches("[0-9]+")) {

                        year = Integer.parseInt(binding.cardDate.getText().toString().replaceAll("\\s+", "").split("/")[i]);
                    }
                }
            }

            expiryValid = validMonth;

            // Anything shorter than the full "MM/YY" counts as invalid, so "06/3" keeps the
            // buttons disabled.
            if (binding.cardDate.getText().toString().replaceAll("\\s+", "").length() == 5) {

                Calendar now = Calendar.getInstance();
                int currentYear = now.get(Calendar.YEAR) - 2000;
                // Calendar months start at 0, hence the + 1 to compare with the typed 1..12 month.
                int currentMonth = now.get(Calendar.MONTH) + 1;
                if (year > currentYear) {
                    binding.cardExpiryDateTextInputLayout.setError(null);
                    binding.cardExpiryDateTitle.setTextColor(textColor);
                } else if (year == currentYear) {
                    // In the current year the card is still valid during its own expiry month,
                    // e.g. month 6 passes when the current month is 6 but month 5 does not.
                    if (month >= currentMonth) {
                        binding.cardExpiryDateTextInputLayout.setError(null);
                        binding.cardExpiryDateTitle.setTextColor(textColor);
                    } else {
                        // The date error is set only when no other error is shown, so an existing
                        // message is not replaced.
                        if (binding.cardExpiryDateTextInputLayout.getError() == null) {
                            binding.cardExpiryDateTextInputLayout.setError(getString(R.string.Invalid_date));
                            binding.cardExpiryDateTitle.setTextColor(errorColor);
                        }
                        expiryValid = false;
                    }
                }
            } else {
                expiryValid = false;
            }
        }

        if (binding.cardSecurityCode.getText().toString().length() >= CreditCardUtil.securityCodeValid(mCurrentCardType)) {
            securityValid = true;
            binding.cardSecurityCodeTextInputLayout.setError(null);
            binding.cardSecurityCodeTitle.setTextColor(textColor);
        }

        return validCardNumber && expiryValid && securityValid;

    }

    /**
     * Message from the view model is shown as is; onCreateCardFailure uses a generic string
     * instead.
     */
    private void onCreateCardFailureWithMessage(String message) {
        handleAddCardError(message);
    }

    private void onCreateCardFailure() {
        final String errorMessage = getString(R.string.save_card_error_generic);

        handleAddCardError(errorMessage);
    }

    private void handleAddCardError(String errorMessage) {
        // showProgress(false) enables the buttons, so they are disabled again at the end; both
        // stay off until the error card's close icon is tapped.
        showProgress(false);

        EventTrackerUtils.logAddNewCardFailed();
        showErrorCard(errorMessage);
        disableFields();
        setEnabledButton(false);
    }

    private void showErrorCard(String message){
        binding.errorCardLayout.alertCard.setVisibility(View.VISIBLE);
        binding.errorCardLayout.alertCardTextView.setText(message);
    }

    private void hideErrorCard(){
        binding.errorCardLayout.alertCard.setVisibility(View.GONE);
    }

    /**
     * Greys out the titles and disables the inputs while the error card is shown; enableFields
     * reverses each step.
     */
    private void disableFields() {
        binding.cardNumberTitle.setTextColor(disabledColor);
        binding.creditCardForm.setEnabled(false);

        binding.cardExpiryDateTitle.setTextColor(disabledColor);
        binding.cardExpiryDateTextInputLayout.setEnabled(false);

        binding.cardSecurityCodeTitle.setTextColor(disabledColor);
        binding.cardSecurityCodeTextInputLayout.setEnabled(false);
    }

    private void enableFields() {
        binding.cardNumberTitle.setTextColor(textColor);
        binding.creditCardForm.setEnabled(true);

        binding.cardExpiryDateTitle.setTextColor(textColor);
        binding.cardExpiryDateTextInputLayout.setEnabled(true);

        binding.cardSecurityCodeTitle.setTextColor(textColor);
        binding.cardSecurityCodeTextInputLayout.setEnabled(true);
    }

    /**
     * Only direct children are changed; nested views keep their padding.
     */
    private void removeChildViewsHorizontalPaddings(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            var view = viewGroup.getChildAt(i);
            view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        }
    }
}
