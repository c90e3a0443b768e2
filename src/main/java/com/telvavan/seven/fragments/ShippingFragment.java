/*
 * Shipping-details form that is pre-filled from stored user data and returns a validated address.
 * onCreateView inflates and binds the views, then onViewCreated fills them from UserPrefrences and
 * from the cached "AddressDetails" object and animates the form in. getShippingAddress runs
 * checkValidation, which copies the form text into the six String fields, then builds an
 * AddressBean from those fields and persists them through saveAddress. Those fields are shared
 * state: checkValidation must write them before they are read, and initializeData also writes
 * phoneNumber. After onDestroyView unbinds, the bound views are null.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.InternalCacheStorage;

import java.io.IOException;

public class ShippingFragment extends Fragment
{
	/**
	 * These fields hold the form text as captured by the most recent checkValidation call and are
	 * read by getShippingAddress and saveAddress.
	 */
	private String firstName;
	private String lastName;
	private String phoneNumber;
	private String address;
	private String address2;
	private String city;
	private Activity activity;
	/**
	 * Every bound view is nullable: it is null when the layout lacks the id and again after
	 * unbind.
	 */
	@Nullable @BindView(R.id.firstName) EditText firstNameEditText;
	@Nullable @BindView(R.id.lastName) EditText lastNameEditText;
	@Nullable @BindView(R.id.phoneNumber) TextView phoneNumberText;
	@Nullable @BindView(R.id.address) EditText addressEditText;
	@Nullable @BindView(R.id.address2) EditText address2EditText;
	@Nullable @BindView(R.id.city) EditText cityEditText;
	@Nullable @BindView(R.id.layoutShipping) View layoutShipping;
	@Nullable @BindView(R.id.view) View view;
	private Unbinder unBinder;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_shipping, container, false);
		activity = getActivity();
		unBinder = ButterKnife.bind(this, rootView);
		GeneralUtil.showViewOnSoftKey(rootView, view);
		return rootView;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initializeData();
		setAnimation();
		GeneralUtil.trackInMixpanel(activity, "ShippingDetails");
	}

	private void setAnimation() {

		// The form is hidden first so that GeneralUtil.showAnimation starts from an invisible
		// layout.
		setVisibility();
		GeneralUtil.showAnimation(activity, layoutShipping);
	}
	private void setVisibility(){
		GeneralUtil.inVisibleView(layoutShipping);
	}
	private void initializeData()
	{
		UserPrefrences preferences = UserPrefrences.getInstance(activity);
		firstNameEditText.setText(preferences.getUserFirstName());
		lastNameEditText.setText(preferences.getUserLastName());

		try
		{
			// A null stored number makes replaceAll throw, and the catch below then leaves
			// phoneNumberText unset.
			phoneNumber = preferences.getUserPhoneNumber();
			phoneNumber = phoneNumber.replaceAll(" ", "");
			if (phoneNumber != null)
			{
				// Spaces are removed and a leading 0 is ensured, e.g. "7 123 4567" becomes
				// "71234567" and then "071234567".
				if (!phoneNumber.startsWith("0"))
				{
					phoneNumber = "0" + phoneNumber;
				}

				// Longer numbers are grouped 2-3-rest, e.g. "071234567" (9 chars) becomes "07 123
				// 4567".
				if (phoneNumber.length() > 5)
				{
					phoneNumber = phoneNumber.substring(0, 2) + " " + phoneNumber.substring(2, 5) + " " + phoneNumber
							.substring(5);
				}
				else if (phoneNumber.length() < 5 && phoneNumber.length() > 2)
				{
					phoneNumber = phoneNumber.substring(0, 2) + " " + phoneNumber.substring(2);
				}

			}
			phoneNumberText.setText(phoneNumber);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		AddressDetailsBean addressDetailsBean = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,
				"AddressDetails");
		// With no cached address, the three address fields keep their layout defaults.
		if (addressDetailsBean != null)
		{
			addressEditText.setText(addressDetailsBean.getAddress1());
			address2EditText.setText(addressDetailsBean.getAddress2());
			cityEditText.setText(addressDetailsBean.getCityArea());
		}
	}

	@Override public void onResume()
	{
		super.onResume();
	}

	/**
	 * Returns null when validation fails, after a toast names the first missing field. On success,
	 * each call also saves the address and shows a success toast.
	 */
	public AddressBean getShippingAddress()
	{
		AddressBean addressBean = null;
		if (checkValidation())
		{
			addressBean = new AddressBean();
			addressBean.setFirstName(firstName);
			addressBean.setLastName(lastName);
			addressBean.setPhone(phoneNumber);
			addressBean.setAddress1(address);
			addressBean.setAddress2(address2);
			addressBean.setCity(city);
			saveAddress();
		}
		return addressBean;
	}

	/**
	 * Merges into the cached bean or into a new one. The first name is overwritten only when
	 * non-empty, while the last name and phone are always overwritten.
	 */
	void saveAddress()
	{
		UserPrefrences prefrences = UserPrefrences.getInstance(activity);
		AddressDetailsBean myAccountBean = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,
				"AddressDetails");

		if(myAccountBean == null){
			 myAccountBean = new AddressDetailsBean();
		}
		if(firstName!= null && firstName.length()> 0){
			prefrences.setUserFirstName(firstName);
		}
		myAccountBean.setAddress1(address);
		myAccountBean.setAddress2(address2);
		myAccountBean.setCityArea(city);
		prefrences.setUserLastName(lastName);
		prefrences.setUserPhoneNumber(phoneNumber);

		// The success toast follows the write inside the try block, so a failed write shows no
		// toast and only prints the stack trace.
		try
		{
			InternalCacheStorage.writeObjectForCache(activity, "AddressDetails", myAccountBean);
			GeneralUtil.showToast(activity,activity.getResources().getString(R.string.detailsavesuccessfully));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}


	}

	/**
	 * The checks run in order and only the first failing one shows its toast: first name, last
	 * name, non-empty address, non-empty city. The phone and address2 fields are not checked.
	 */
	private boolean checkValidation()
	{
		boolean value = false;
		firstName = firstNameEditText.getText().toString();
		lastName = lastNameEditText.getText().toString();
		phoneNumber = phoneNumberText.getText().toString();
		address = addressEditText.getText().toString();
		address2 = address2EditText.getText().toString();
		city = cityEditText.getText().toString();
		if (!GeneralUtil.checkUserName(firstName))
		{
			GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enterfirstname));
		}
		else if (!GeneralUtil.checkUserName(lastName))
		{
			GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enterlastname));
		}
		else if (address == null || address.length() == 0)
		{
			GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_address));
		}
		else if (city != null && city.length() != 0)
		{
			value = true;
		}
		else
		{
			GeneralUtil.showToast(activity, activity.getResources().getString(R.string.enter_city));
		}
		return value;
	}

	/**
	 * Copies the raw text of all six fields into UserPrefrences without any validation.
	 */
	private void saveForFuturePurchase()
	{
		UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
		userPrefrences.setUserFirstName(firstNameEditText.getText().toString());
		userPrefrences.setUserLastName(lastNameEditText.getText().toString());
		userPrefrences.setUserPhoneNumber(phoneNumberText.getText().toString());
		userPrefrences.setUserAddress1(addressEditText.getText().toString());
		userPrefrences.setUserAddress2(address2EditText.getText().toString());
		userPrefrences.setUserCity(cityEditText.getText().toString());
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		// unBinder is null if onCreateView never ran, so the guard avoids calling unbind on
		// nothing.
		if (unBinder != null)
		{
			unBinder.unbind();
		}
	}
}
