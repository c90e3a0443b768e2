/*
 * Lets the user enter, scan and save payment card details. onViewCreated fills the fields from the
 * "AddressDetails" cache entry, decrypting the card number. It then attaches the expiry formatter
 * and hides and animates the card layout. The save button writes the fields back into that same
 * cached AddressDetailsBean. The scan icon starts CardIOActivity, and its result, matched by
 * request code 3, fills the fields. The expiry field's TextWatcher checks that the first two typed
 * digits form a month from 01 to 12 and appends the slash.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.InternalCacheStorage;
import com.telvavan.seven.utils.SecretCipher;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.IOException;

public class MyWalletFragment extends Fragment implements View.OnClickListener {

    /**
     * Captured in onCreateView; supplies context and resources to the cache, the toasts and the
     * scan intent.
     */
    private Activity activity;

    private Unbinder unBinder;

    /**
     * Bound views are optional except layoutAdd, textView and imageView, which the binding
     * requires because they carry click handlers.
     */
    @Nullable
    @BindView(R.id.layoutAdd)
    RelativeLayout layoutAdd;


    @Nullable
    @BindView(R.id.cardNumber)
    EditText cardNumber;


    @Nullable
    @BindView(R.id.expirationDate)
    EditText expirationDate;

    @Nullable
    @BindView(R.id.cvvNo)
    EditText cvvNo;

    @Nullable
    @BindView(R.id.cardHolderName)
    EditText cardHolderName;


    @Nullable
    @BindView(R.id.textView)
    TextView textView;


    @Nullable
    @BindView(R.id.imageView)
    ImageView imageview;

    @Nullable
    @BindView(R.id.creditCard)
    ImageView creditCard;

    @Nullable
    @BindView(R.id.editPaymentDetail)
    TextView editPaymentDetail;

    /**
     * Kept in a field so the watcher can remove and re-add itself around its own edits.
     */
    private TextWatcher textWatcher;

    @Nullable
    @BindView(R.id.view)
    View views;

    @Nullable
    @BindView(R.id.cardLayout)
    View cardLayout;

    /*
        This Method called for performing creation of View For Fragment Initial Time
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mywallet, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        // Must follow bind, since views is only set by it.
        GeneralUtil.showViewOnSoftKey(rootView,views);
        return rootView;
    }

    /*
        This Called method perform action After Creating View
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled before the watcher is attached, so a cached expiry is loaded without
        // being reformatted or rejected.
        initializeData();
        setTextWatcher();
        setAnimation();
        GeneralUtil.trackInMixpanel(activity, "WalletAccount");
    }


    /*
        This method perform action For Resuming
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /*
        This Method Perform Action For Setting Non Editable
     */
    private void setNonEditable(EditText editText, String val) {
        editText.setText(val);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }

    /*
        This Method Hides The Card Layout And Then Animates It
     */
    private void setAnimation() {
        setVisibility();
        GeneralUtil.showAnimation(activity, cardLayout);
    }

    /*
        This Method Makes The Card Layout Invisible
     */
    private void setVisibility() {
        GeneralUtil.inVisibleView(cardLayout);

    }


    /*
        This Method Perform Initialization Of Data For Field Of Page
     */
    private void initializeData() {
        textView.setText(activity.getResources().getString(R.string.save));
        // A missing entry leaves the fields empty; the stored card number is encrypted and is
        // decrypted here for display.
        AddressDetailsBean addressObject = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,"AddressDetails");
        if(addressObject!=null){
            cardHolderName.setText(addressObject.getCardHolderName());
            expirationDate.setText(addressObject.getExpirationDate());
            cvvNo.setText(addressObject.getCvv());
            cardNumber.setText(SecretCipher.decrypt(addressObject.getCardNumber()));
        }
    }


    /*
        This Method Set Text Watcher For Expiration Text Field
     */
    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            // True while a change removes text, such as a backspace over the slash.
            private boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change that removes more characters than it adds counts as deleting; a
                // backspace has count 1 and after 0.
                deleting = after < count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Detached while editing so its own setText calls do not re-enter this method; it
                // is re-attached at the end.
                expirationDate.removeTextChangedListener(textWatcher);
                // A trailing slash after at least one other character is removed along with every
                // other slash: a backspace from "12/3" leaves "12/", which becomes "12", so a
                // backspace steps over the slash.
                if (expirationDate.getText().length() > 1 && expirationDate.getText().charAt(expirationDate.getText().length() - 1) == '/') {
                    expirationDate.setText(editable.toString().replace("/", ""));
                    // editable still holds the text from before setText, so the cursor lands one
                    // before its length, which is the end of the new text.
                    expirationDate.setSelection(editable.toString().length() - 1);

                } else {
                    // Runs only when exactly two characters were typed, not deleted, so a
                    // backspace from "12/" to "12" keeps "12" without adding a new slash.
                    if (editable.toString().length() == 2 && !deleting) {

                        // The digit check comes first so parseInt only sees two digits; "1a", "00"
                        // and "13" clear the field with a toast, while "07" becomes "07/" with the
                        // cursor after the slash.
                        if (!editable.toString().matches("\\d\\d") || Integer.parseInt(editable.toString()) > 12 || Integer.parseInt(editable.toString()) < 1) {

                            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_validdate));
                            expirationDate.setText("");

                        } else {
                            expirationDate.setText(editable.toString() + "/");
                            expirationDate.setSelection(3);

                        }
                    }
                }
                expirationDate.addTextChangedListener(textWatcher);

            }
        };
        expirationDate.addTextChangedListener(textWatcher);

    }


    /*
        This Method Destroy View When View Is Destroying
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /*
        This Method Implements OnClick For View
     */
    @OnClick({R.id.textView,R.id.imageView,R.id.layoutAdd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView:
                saveDetails();
                break;

            case R.id.imageView:
                onScanPress();
                break;


        }
    }

    /*
        This Method Save DetaiLs
     */
    private void saveDetails() {
        // Starts from the cached bean, so fields not set here keep their stored values.
        AddressDetailsBean addressObject = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,"AddressDetails");
        if(addressObject==null) {
            addressObject = new AddressDetailsBean();
        }
        // The card number is kept encrypted, and the CVV is not kept at all.
        addressObject.setCardNumber(SecretCipher.encrypt(cardNumber.getText().toString()));
        addressObject.setExpirationDate(expirationDate.getText().toString());
        addressObject.setCvv(null);
        addressObject.setCardHolderName(cardHolderName.getText().toString());
        try {
            // The success toast shows only if the write succeeds; an IOException is only printed.
            InternalCacheStorage.writeObjectForCache(activity,"AddressDetails",addressObject);
            GeneralUtil.showToast(activity,activity.getResources().getString(R.string.detailsavesuccessfully));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the scanner for the expiry, CVV and cardholder name but not the postal code; request
     * code 3 ties the result to onActivityResult.
     */
    public void onScanPress() {
        Intent scanIntent = new Intent(activity, CardIOActivity.class);

        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);

        startActivityForResult(scanIntent, 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            // Any result without the scan extra, whatever its resultCode, shows the cancelled
            // toast.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

                // Never log the raw card number or CVV
                cardNumber.setText("" + scanResult.cardNumber);

                cardHolderName.setText("" + scanResult.cardholderName);


                // Only a valid expiry is copied, as MM/YY: year 2027 becomes "27" and month 7
                // becomes "07", giving "07/27", while month 11 gives "11/27". The five-character
                // text passes the watcher unchanged.
                if (scanResult.isExpiryValid()) {
                    String yr = "" + scanResult.expiryYear;
                    if (yr.length() > 2) {
                        yr = yr.substring(yr.length() - 2, yr.length());
                    }int mon = scanResult.expiryMonth;
                    if(mon<10){
                        expirationDate.setText("0"+mon+"/" + yr);

                    } else {
                        expirationDate.setText(mon+"/" + yr);
                    }

                }

                if (scanResult.cvv != null) {
                    cvvNo.setText("" + scanResult.cvv);

                }

                if (scanResult.postalCode != null) {
                }
                Log.e("ScanResult1357", scanResult.getRedactedCardNumber());
            } else {
                GeneralUtil.showToast(activity, activity.getResources().getString(R.string.scanwascancelled));
            }
        }
    }
}
