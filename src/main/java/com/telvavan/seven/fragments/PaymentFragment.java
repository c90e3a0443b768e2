/*
 * Collects the payment choice during checkout. Tapping the card or cash-on-delivery icon sets
 * paymentMode and isPaymentModeSelected, shows the matching panel, and unlocks the card fields
 * only for card mode. When a caller invokes getPaymentDetails, the card fields are checked for
 * being empty and for a valid number, then copied into a PaymentDetailsBean with the number and
 * CVV Base64-encoded. The card data is also written to the internal cache, and a later card
 * selection refills the form from it. A TextWatcher formats the expiry field as MM/YY, and a
 * TotalAmountEvent on the default EventBus updates the shown total while the fragment is
 * registered.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.bean.PaymentDetailsBean;
import com.telvavan.seven.event.TotalAmountEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.CardType;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.InternalCacheStorage;
import com.telvavan.seven.utils.SecretCipher;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * PaymentFragment
 */
public class PaymentFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @BindView(R.id.layoutPayment)
    View layoutPayment;
    @Nullable
    @BindView(R.id.creditCard)
    ImageView creditCard;
    @Nullable
    @BindView(R.id.cashOnDelivery)
    ImageView cashOnDelivery;
    @Nullable
    @BindView(R.id.cardNumber)
    EditText cardNumberEditText;
    @Nullable
    @BindView(R.id.expirationDate)
    EditText expirationDateEditText;
    @Nullable
    @BindView(R.id.cvvNo)
    EditText cvvNoEditText;
    @Nullable
    @BindView(R.id.cardHolderName)
    EditText cardHolderNameEditText;
    @Nullable
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @Nullable
    @BindView(R.id.cashImage)
    ImageView cashImage;
    @Nullable
    @BindView(R.id.creditLayout)
    LinearLayout creditLayout;
    @Nullable
    @BindView(R.id.view)
    View view;
    /**
     * Set true by the first tap on either icon; getPaymentDetails builds nothing until then.
     */
    private boolean isPaymentModeSelected;
    /**
     * Holds the localized string R.string.credit_card or R.string.cashon_delivery, so every mode
     * check compares against those resources.
     */
    private String paymentMode;
    /**
     * cardNumber, expirationDate, cvvNo and cardHolderName are filled only by valid(). They stay
     * null until a card-mode request has read the form.
     */
    private String cardNumber;
    private String expirationDate;
    private String cvvNo;
    private String cardHolderName;
    private Unbinder unBinder;
    private Activity activity;
    private EventBus eventBus;
    /**
     * Key from the arguments that selects which cart list the total comes from; it is null when no
     * arguments were passed.
     */
    private String purachaseType;
    /**
     * Kept in a field so the watcher can detach and reattach itself around its own setText calls.
     */
    private TextWatcher textWatcher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        activity = getActivity();
        eventBus = EventBus.getDefault();
        unBinder = ButterKnife.bind(this, view);
        // this.view is the bound field for R.id.view, not the local inflated root, so this call
        // must come after the bind.
        GeneralUtil.showViewOnSoftKey(view, this.view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        setAnimation();

        //Track Mixpanel data
        GeneralUtil.trackInMixpanel(activity, "Payment");
    }

    private void setAnimation() {
        // setVisibility runs first and hides layoutPayment through GeneralUtil before the
        // animation call on the same view.
        setVisibility();
        GeneralUtil.showAnimation(activity, layoutPayment);
    }


    private void setVisibility() {
        GeneralUtil.inVisibleView(layoutPayment);
    }

    private void initializeData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            purachaseType = bundle.getString("purchasetype");
        }
        // The card holder field is prefilled with the stored first and last name joined by a
        // space.
        cardHolderNameEditText.setText(UserPrefrences.getInstance(activity).getUserFirstName() + " " + UserPrefrences.getInstance(activity).getUserLastName());
        setTextWatcher();
        totalAmount.setText(GeneralUtil.totalAmount(UserPrefrences.getInstance(activity).showCartList(purachaseType)));
        // Card fields start locked; only choosing card mode in onClick unlocks them.
        disableEnableView(false);
    }

    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            // True while a change removes text, such as a backspace over the slash.
            private boolean deleting;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A backspace replaces count 1 with after 0, which gives true; typing puts after 1
                // over count 0, which gives false.
                deleting = after < count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The watcher removes itself so its own setText calls below don't re-enter
                // afterTextChanged; it is added back at the end.
                expirationDateEditText.removeTextChangedListener(textWatcher);
                // A trailing slash with text before it, e.g. "12/" left after backspacing the
                // first year digit, has every slash stripped to give "12". The cursor goes one
                // before the old length, here position 2.
                if (expirationDateEditText.getText().length() > 1 && expirationDateEditText.getText().charAt(expirationDateEditText.getText().length() - 1) == '/') {
                    expirationDateEditText.setText(s.toString().replace("/", ""));
                    expirationDateEditText.setSelection(s.toString().length() - 1);
                } else {
                    // Exactly two characters typed forward: a month from 01 to 12 gets a slash
                    // appended with the cursor after it, so "07" becomes "07/". Anything else,
                    // such as "13" or "1a", shows a toast and clears the field.
                    if (s.toString().length() == 2 && !deleting) {
                        if (s.toString().matches("\\d\\d") && Integer.parseInt(s.toString()) <= 12 && Integer.parseInt(s.toString()) >= 1) {
                            expirationDateEditText.setText(s.toString() + "/");
                            expirationDateEditText.setSelection(3);
                        } else {
                            GeneralUtil.showToast(activity,activity.getResources().getString(R.string.enter_validdate));
                            expirationDateEditText.setText("");
                        }
                    }
                }
                expirationDateEditText.addTextChangedListener(textWatcher);
            }
        };
        expirationDateEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice, because onResume can run several times while
        // unregistering happens only in onDestroyView.
        if (eventBus != null) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }
    }

    /**
     * EventBus calls this for each posted TotalAmountEvent while the fragment is registered,
     * replacing the total computed in initializeData.
     */
    public void onEvent(TotalAmountEvent totalAmountEvent) {
        totalAmount.setText(totalAmountEvent.getTotalAmount());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onEvent calls, which would otherwise write to the totalAmount
        // view that unbind has just cleared.
        if (unBinder != null) unBinder.unbind();
        if (eventBus != null) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }
    }

    /**
     * Builds the payment details for the selected payment mode
     * @return the payment details, or null if no valid payment mode is selected
     */
    public PaymentDetailsBean getPaymentDetails() {
        PaymentDetailsBean paymentDetailsBean = null;
        // With no mode chosen this shows a toast and returns null. Card mode must pass valid()
        // first. Cash on delivery skips it, so the card fields it copies are whatever an earlier
        // card attempt read, or null.
        if (isPaymentModeSelected) {
            if (paymentMode.equalsIgnoreCase(activity.getResources().getString(R.string.credit_card))) {
                if (valid()) {
                    paymentDetailsBean = setPaymentDetails();
                }
            } else {
                paymentDetailsBean = setPaymentDetails();
            }
        } else {
            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.selectpaymentmode));
        }
        return paymentDetailsBean;
    }

    /**
     * valid method validate the credit card details
     *
     * @return true if all card fields are filled
     */
    private boolean valid() {
        // Reads all four fields into members, which getPaymentDetailsBean and saveAddress use
        // later. Checks run in field order and stop at the first empty one, so only one toast
        // shows; an empty card number is reported even if the CVV is also empty.
        boolean valid = false;
        cardNumber = cardNumberEditText.getText().toString();
        expirationDate = expirationDateEditText.getText().toString();
        cvvNo = cvvNoEditText.getText().toString();
        cardHolderName = cardHolderNameEditText.getText().toString();
        if (cardNumber != null && cardNumber.length() != 0) {
            if (expirationDate != null && expirationDate.length() != 0) {
                if (cvvNo != null && cvvNo.length() != 0) {
                    if (cardHolderName != null && cardHolderName.length() != 0) {
                        valid = true;
                    } else {
                        GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_cardholder));

                    }
                } else {
                    GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_cvvnumber));
                }
            } else {
                GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_expirationdate));
            }
        } else {
            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_cardnumber));
        }
        return valid;
    }

    /**
     * setPaymentDetails
     *
     * @return the payment details, or null if the card number is invalid
     */
    private PaymentDetailsBean setPaymentDetails() {
        PaymentDetailsBean paymentDetailsBean = null;
        Log.e("CardSelection", " CreditCard " + creditCard.isSelected() + " DebitCard " + cashOnDelivery.isSelected());
        // Card mode also needs GeneralUtil.isValid on the number. The final else is reached when
        // that check fails, and it shows the invalid-number toast.
        if (paymentMode.equalsIgnoreCase(activity.getResources().getString(R.string.credit_card)) && GeneralUtil.isValid(cardNumber)) {
            paymentDetailsBean = getPaymentDetailsBean();
        } else if (paymentMode.equalsIgnoreCase(activity.getResources().getString(R.string.cashon_delivery))) {
            paymentDetailsBean = getPaymentDetailsBean();
        } else {
            if (!GeneralUtil.isValid(cardNumber)) {
                GeneralUtil.showToast(activity, activity.getResources().getString(R.string.entervalid_cardnumber));
            }
        }
        return paymentDetailsBean;
    }

    @NonNull
    private PaymentDetailsBean getPaymentDetailsBean() {
        // The method id is "offline_cc" for card and "cod" otherwise; OrderDetailsFragment uses
        // "offline_cc" to choose which payment view to show. With an empty paymentMode neither id
        // nor title is set.
        PaymentDetailsBean paymentDetailsBean = new PaymentDetailsBean();
        if (paymentMode != null && paymentMode.length() > 0) {
            if (paymentMode.equalsIgnoreCase(activity.getResources().getString(R.string.credit_card))) {
                paymentDetailsBean.setMethodId("offline_cc");
                paymentDetailsBean.setMethodTitle(activity.getResources().getString(R.string.credit_card));
                System.out.println(CardType.detect(cardNumber) + " " + GeneralUtil.isValid(cardNumber));
                Log.e("CardType", CardType.detect(cardNumber) + " " + GeneralUtil.isValid(cardNumber));
            } else {
                paymentDetailsBean.setMethodId("cod");
                paymentDetailsBean.setMethodTitle(activity.getResources().getString(R.string.cashon_delivery));
            }
        }
        // Always unpaid and marked as not a debit card, whatever mode was chosen.
        paymentDetailsBean.setPaid(false);
        paymentDetailsBean.setDebitCard("no");
        if (cardNumber != null) {
            // Base64.DEFAULT output ends with a newline, and that newline is kept in the stored
            // value.
            String cardNumberEncoded = Base64.encodeToString(cardNumber.getBytes(), Base64.DEFAULT);
            paymentDetailsBean.setCcNumber(cardNumberEncoded);
        }
        if (cvvNo != null) {
            String cvvEncoded = Base64.encodeToString(cvvNo.getBytes(), Base64.DEFAULT);
            paymentDetailsBean.setSecurityCode(cvvEncoded);
        }
        if (expirationDate != null) {
            // "MM/YY" becomes MM followed by "20" and YY, a six-character value. Text without a
            // slash splits into one part and leaves the expiry unset.
            String[] date = expirationDate.split("/");
            if (date.length > 1) {
                paymentDetailsBean.setCcExpiry(date[0] + "20" + date[1]);
            }
        }
        paymentDetailsBean.setCcHolderName(cardHolderName);
        // Called for every bean built here, including cash on delivery, so the cached card entry
        // is rewritten each time details are produced.
        saveAddress();
        return paymentDetailsBean;
    }

    /**
     * saveAddress stores the entered card details in the cache: the card number encrypted, and
     * no CVV
     */
    void saveAddress() {
        // Reuses the bean cached under "AddressDetails" when present, so fields not set here keep
        // their cached values.
        AddressDetailsBean myAccountBean = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity, "AddressDetails");
        if (myAccountBean == null) {
            myAccountBean = new AddressDetailsBean();
        }
        myAccountBean.setCardNumber(SecretCipher.encrypt(cardNumber));
        myAccountBean.setExpirationDate(expirationDate);
        myAccountBean.setCvv(null);
        myAccountBean.setCardHolderName(cardHolderName);
        // A failed write is only printed; the success toast is skipped and the caller still gets
        // its bean.
        try {
            InternalCacheStorage.writeObjectForCache(activity, "AddressDetails", myAccountBean);
            GeneralUtil.showToast(activity,activity.getResources().getString(R.string.detailsavesuccessfully));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * onClick handles the selection of the payment mode
     *
     */
    @Override
    @OnClick({R.id.creditCard, R.id.cashOnDelivery})
    public void onClick(View view) {
        // Card mode restores any cached card data, marks the mode and unlocks the fields. Cash
        // mode locks them again, but text already entered stays.
        switch (view.getId()) {
            case R.id.creditCard:
                setCreditCardData();
                creditCard();
                disableEnableView(true);
                break;

            case R.id.cashOnDelivery:
                setCashOnDeliveryData();
                cashOnDelivery();
                disableEnableView(false);
                break;
        }
    }

    private void setCreditCardData() {
        cashImage.setVisibility(View.GONE);
        creditLayout.setVisibility(View.VISIBLE);
        AddressDetailsBean addressDetailsBean = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity, "AddressDetails");
        if (addressDetailsBean != null) {
            // The cached number is decrypted back for editing. The CVV field comes back empty
            // after any save, since saveAddress stores null.
            cardNumberEditText.setText(SecretCipher.decrypt(addressDetailsBean.getCardNumber()));
            expirationDateEditText.setText(addressDetailsBean.getExpirationDate());
            cvvNoEditText.setText(addressDetailsBean.getCvv());
            cardHolderNameEditText.setText(addressDetailsBean.getCardHolderName());
        }
    }

    /**
     * setCashOnDeliveryData
     */
    private void setCashOnDeliveryData() {
        cashImage.setVisibility(View.VISIBLE);
        creditLayout.setVisibility(View.GONE);
    }

    /**
     * This method is used to select the credit card
     */
    private void creditCard() {
        // The flag and icon swap run only when the icon is not in the selected state; paymentMode
        // is set either way.
        if (!creditCard.isSelected()) {
            isPaymentModeSelected = true;
            creditCard.setImageResource(R.drawable.visa_card);
            cashOnDelivery.setImageResource(R.drawable.cash_card_unsel);
        }
        paymentMode = activity.getResources().getString(R.string.credit_card);
    }

    private void disableEnableView(boolean enableView) {
        // Focusable, focusable in touch mode and clickable are switched together, so a locked
        // field can neither be tapped nor reached by keyboard focus.
        cardNumberEditText.setFocusable(enableView);
        cardNumberEditText.setFocusableInTouchMode(enableView);
        cardNumberEditText.setClickable(enableView);

        expirationDateEditText.setFocusable(enableView);
        expirationDateEditText.setFocusableInTouchMode(enableView);
        expirationDateEditText.setClickable(enableView);

        cvvNoEditText.setFocusable(enableView);
        cvvNoEditText.setFocusableInTouchMode(enableView);
        cvvNoEditText.setClickable(enableView);

        cardHolderNameEditText.setFocusable(enableView);
        cardHolderNameEditText.setFocusableInTouchMode(enableView);
        cardHolderNameEditText.setClickable(enableView);
    }

    /**
     * This method is used to select cash on delivery
     */
    private void cashOnDelivery() {
        paymentMode = activity.getResources().getString(R.string.cashon_delivery);
        if (!cashOnDelivery.isSelected()) {
            isPaymentModeSelected = true;
            creditCard.setImageResource(R.drawable.visa_card_unsel);
            cashOnDelivery.setImageResource(R.drawable.cash_card);
        }
    }
}
