/*
 * Shows and edits the signed-in user's profile. When the view is created, it fills the fields from
 * UserPrefrences and the cached AddressDetailsBean, prepares a birth-date picker, hides and then
 * animates the field rows, and logs a "Profile" tracking event. A tap on the save text or the add
 * layout runs checkValidation. If that passes, it posts the field values through
 * JsonRequestHandler and writes them back to preferences and the cache, and onSuccess later shows
 * the server's message. Views are bound by the ButterKnife binding class in onCreateView and
 * released in onDestroyView, so methods that read the bound fields only work between those two
 * calls.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.InternalCacheStorage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class MyProfileFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {

    @Nullable
    @BindView(R.id.imageView)
    ImageView imageview;
    /**
     * Returned by ButterKnife.bind. onDestroyView uses it to null every bound field and drop the
     * click listeners attached during binding.
     */
    private Unbinder unBinder;
    @Nullable
    @BindView(R.id.firstName)
    EditText firstName;
    @Nullable
    @BindView(R.id.secondName)
    EditText secondName;
    @Nullable
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @Nullable
    @BindView(R.id.email)
    EditText email;
    @Nullable
    @BindView(R.id.dateOfBirth)
    TextView dateOfBirth;
    @Nullable
    @BindView(R.id.twitterId)
    EditText twitterId;
    @Nullable
    @BindView(R.id.userName)
    EditText userName;
    @Nullable
    @BindView(R.id.textView)
    TextView textView;
    @Nullable
    @BindView(R.id.layoutFirstName)
    LinearLayout layoutFirstName;
    @Nullable
    @BindView(R.id.layoutLastName)
    LinearLayout layoutLastName;
    @Nullable
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @Nullable
    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;
    @Nullable
    @BindView(R.id.layoutDateofBirth)
    LinearLayout layoutDateofBirth;
    @Nullable
    @BindView(R.id.layoutTwitter)
    LinearLayout layoutTwitter;
    @Nullable
    @BindView(R.id.layoutUserName)
    LinearLayout layoutUserName;
    @Nullable
    @BindView(R.id.view)
    View views;
    /**
     * Set in onCreateView and used as the Context for preferences, the cache, toasts, the date
     * picker and the network handler.
     */
    Activity activity ;
    /**
     * Built in setDateTimeField from onViewCreated. showDate only shows it, so it relies on
     * onViewCreated having already run.
     */
    private DatePickerDialog fromDatePickerDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myprofile, container, false);
        activity = getActivity();
        // Pans the window instead of resizing it when the soft keyboard opens, so the layout keeps
        // its size.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must happen here, before onViewCreated, because initializeData and every later
        // step read the bound fields.
        unBinder = ButterKnife.bind(this, rootView);
        GeneralUtil.showViewOnSoftKey(rootView, views);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views and the activity field are already set.
        initializeData();
        setDateTimeField();
        setAnimation();
        GeneralUtil.trackInMixpanel(activity, "Profile");
    }

    private void setAnimation() {
        // Hides all seven rows first so that showAnimation starts each row from the hidden state.
        setVisibility();
        GeneralUtil.showAnimation(activity,layoutFirstName);
        GeneralUtil.showAnimation(activity,layoutLastName);
        GeneralUtil.showAnimation(activity,layoutPhone);
        GeneralUtil.showAnimation(activity,layoutEmail);
        GeneralUtil.showAnimation(activity,layoutDateofBirth);
        GeneralUtil.showAnimation(activity,layoutTwitter);
        GeneralUtil.showAnimation(activity,layoutUserName);
    }

    private void setVisibility() {
        GeneralUtil.inVisibleView(layoutFirstName);
        GeneralUtil.inVisibleView(layoutLastName);
        GeneralUtil.inVisibleView(layoutPhone);
        GeneralUtil.inVisibleView(layoutEmail);
        GeneralUtil.inVisibleView(layoutDateofBirth);
        GeneralUtil.inVisibleView(layoutTwitter);
        GeneralUtil.inVisibleView(layoutUserName);
    }

    private void initializeData() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        firstName.setText(userPrefrences.getUserFirstName());
        secondName.setText(userPrefrences.getUserLastName());

        String phoneNo = userPrefrences.getUserPhoneNumber();
        try {
            String editPhoneNumber ="";
            if(phoneNo != null){
                // Stored spaces are removed first. A number saved in grouped form, as
                // setUserProfile saves it, is therefore regrouped the same way instead of gaining
                // extra spaces.
                phoneNo = phoneNo.replaceAll(" ","");
            }
          // Group the digits with spaces before positions 2, 5 and 8
          for (int i =0;i<phoneNo.length();i++){
          if(i == 2|| i==5 || i==8){
              editPhoneNumber = editPhoneNumber+" ";
          }
           // For example, "0412345678" becomes "04 123 456 78". Any digits past index 8 stay in
           // the last group.
           editPhoneNumber = editPhoneNumber+phoneNo.charAt(i);
          }
        phoneNumber.setText(editPhoneNumber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        email.setText(userPrefrences.getUserEmail());
        userName.setText(userPrefrences.getUserName());
        // Birth date and Twitter id live in the cached AddressDetailsBean, not in preferences. If
        // nothing is cached, both fields keep their layout defaults.
        AddressDetailsBean myAccountBean = (AddressDetailsBean)InternalCacheStorage.readObjectFromCache(activity, "AddressDetails");
               if(myAccountBean!=null)
               {
                   try {

                       String dOfBirth = "";
                       String[] dateofBirthArray = myAccountBean.getDateOfBirth().split(",");
                       // Only the first two comma-separated parts are kept, joined by the comma
                       // (the second keeps its space). Text with no comma is shown as stored.
                       if (dateofBirthArray != null && dateofBirthArray.length > 1) {

                           // Text written by the picker has exactly one comma, so it splits into
                           // two parts and is rejoined unchanged. Anything after a second comma is
                           // dropped.
                           dOfBirth+=dateofBirthArray[0] + "," + dateofBirthArray[1];
                       }else{
                           dOfBirth+=myAccountBean.getDateOfBirth();
                       }
                       dateOfBirth.setText(dOfBirth);
                       twitterId.setText( myAccountBean.getTwitterId());
                   } catch (Exception e) {
                       Log.e("Exception",e.toString());

                   }
               }
        // Phone number and user name are shown but cannot be focused or edited. Their text is
        // still read, sent and saved on every save.
        phoneNumber.setFocusable(false);
        phoneNumber.setFocusableInTouchMode(false);
        phoneNumber.setClickable(false);
        userName.setFocusable(false);
        userName.setFocusableInTouchMode(false);
        userName.setClickable(false);
        // The header text becomes the save label. Tapping it routes to onClick.
        textView.setText(activity.getResources().getString(R.string.save));
        imageview.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if binding never ran.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
    private  void setDateTimeField() {
        // Uses the same pattern that the stored birth date is shown in, so the comma split in
        // initializeData matches text produced here.
        final SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy");
        Calendar newCalendar = Calendar.getInstance();
        // The dialog opens on today's month and day, fifteen years back.
        fromDatePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so monthOfYear passes straight
                // through. The time of day left in newDate is not shown by the output format.
                newDate.set(year, monthOfYear, dayOfMonth);
                dateOfBirth.setText(outputFormat.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR) - 15 , newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar calMax = Calendar.getInstance();
        // The latest selectable date is ten years before now, at the current hour and minute with
        // seconds set to zero. Milliseconds keep their current value because this set call does
        // not touch them.
        calMax.set(calMax.get(Calendar.YEAR) - 10 , calMax.get(Calendar.MONTH), calMax.get(Calendar.DAY_OF_MONTH), calMax.get(Calendar.HOUR_OF_DAY), calMax.get(Calendar.MINUTE), 0);
        long timeMax = calMax.getTimeInMillis();
        fromDatePickerDialog.getDatePicker().setMaxDate(timeMax);
    }
    @Nullable
    @OnClick(R.id.dateOfBirth)
    void showDate() {
        fromDatePickerDialog.show();
    }
    @Optional
    @OnClick({R.id.layoutAdd,
            R.id.textView})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layoutAdd:
            case R.id.textView:

                if (checkValidation()) {
                    requestForUpdateProfile();
                    setUserProfile();
                }
                break;
        }
    }

    private boolean checkValidation() {
        boolean validation = false;
        // Values are trimmed before the checks, so whitespace-only input counts as empty.
        String firstNameText = firstName.getText().toString().trim();
        String emails = email.getText().toString().trim();
        // Checks run in this order and only the first failure shows a toast.
        if (firstNameText == null || firstNameText.length() == 0) {
            GeneralUtil.showToast(activity,"Please Enter Your First Name");
        } else if (emails.equals("")) {
            GeneralUtil.showToast(activity,"Please Enter Email");
        }
        else if (!GeneralUtil.checkUserName(firstNameText)) {
            GeneralUtil.showToast(activity,"Please Enter Valid Name");
        }else if (!GeneralUtil.checkEMail(emails)) {
            GeneralUtil.showToast(activity,"Please Enter Valid Email");
        }else{
            validation = true;
        }
        return validation;
    }
    /**
     * Writes the current field text back to UserPrefrences and to the cached AddressDetailsBean,
     * creating a new bean when none is cached. The success toast appears only if the cache write
     * does not throw IOException.
     */
    private void setUserProfile(){
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        AddressDetailsBean myAccountBean = (AddressDetailsBean)InternalCacheStorage.readObjectFromCache(activity, "AddressDetails");
        if(myAccountBean == null)
        {
            myAccountBean  = new AddressDetailsBean();
        }
        // The first name is overwritten only when it is non-empty. The other preference fields are
        // written even when empty.
        if(firstName.getText().toString()!= null && firstName.getText().toString().length()>0){
            prefrences.setUserFirstName(firstName.getText().toString());
        }
        myAccountBean.setDateOfBirth(dateOfBirth.getText().toString());
        myAccountBean.setTwitterId(twitterId.getText().toString());
        prefrences.setUserLastName(secondName.getText().toString());
        // The phone number is stored with its display spaces. initializeData strips them when
        // reading it back.
        prefrences.setUserPhoneNumber(phoneNumber.getText().toString());
        prefrences.setUserName(userName.getText().toString());
        prefrences.setUserEmail(email.getText().toString());
        try {
            InternalCacheStorage.writeObjectForCache(activity, "AddressDetails", myAccountBean);
            GeneralUtil.showToast(activity,activity.getResources().getString(R.string.detailsavesuccessfully));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void requestForUpdateProfile() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // User id, session id and password come from preferences. Every other value is the
        // untrimmed text currently in the fields, with the phone number still in its spaced
        // display form.
        JSONObject json = new JsonRequestMaker().createUpdateProfileJson(userPrefrences.getUserId(),
                userPrefrences.getSessionId(),email.getText().toString(),userPrefrences.getUserPassword(),
                firstName.getText().toString(), secondName.getText().toString(), phoneNumber.getText().toString(),
                dateOfBirth.getText().toString(),
                twitterId.getText().toString(),userName.getText().toString());
        hander.sendJsonRequestForPost("https://api.example/api/webservice/getResponse/", json);
        hander.setFlagForReturn(1);
    }
    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {

        Log.d("ResponseUpdateProfile", "" + jsonObject);
        if(jsonObject!=null)
        {
            JSONObject jsonObjectResponse = jsonObject.optJSONObject("response");
            if(jsonObjectResponse!=null)
            {
                GeneralUtil.showToast(activity,jsonObjectResponse.optString("message" ));
            }
        }
    }

    @Override
    public void onFailure() {

    }

}
