/*
 * Hosts the account screen with three tabs (profile, address and wallet), each shown as a child
 * fragment in R.id.containerAccount. onViewCreated loads the profile tab and reads the arguments
 * isedited, name and address. The tab handlers switch which indicator view is visible and swap the
 * child through containerFragment. When isedited is true an OK button appears; tapping it lets the
 * address tab fill an EditEvent, posts the event on the default EventBus and pops this fragment,
 * while the close icon pops it without posting.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.event.EditEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

/**
 * This is A My Account Fragment In Which User Can See His Profile ,
 * manage Address And Also See His wallet
 */
public class MyAccountFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private Unbinder unBinder;
    @Nullable
    @BindView(R.id.myProfileView)
    View myProfileView;
    @Nullable
    @BindView(R.id.myAddressView)
    View myAddressView;
    @Nullable
    @BindView(R.id.myWalletView)
    View myWalletView;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.okTextView)
    TextView okTextView;
    /**
     * Taken from the isedited argument; it stays false when no arguments were passed, which hides
     * the OK button.
     */
    private boolean isEdited;
    private String userName;
    /**
     * name and address are forwarded to MyAddressFragment only when both are non-null.
     */
    private String address;
    /**
     * Kept so onClick can pull edited data from the latest address tab; null until myAddress has
     * run.
     */
    private MyAddressFragment myAddressFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
        activity = getActivity();
        // Pan mode makes the window pan rather than resize when the keyboard opens, and it applies
        // to the whole activity window, not only this fragment.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile tab is loaded before the arguments are read, so the container always starts
        // with MyProfileFragment.
        containerFragment(new MyProfileFragment(), false);
        initializeData();
        GeneralUtil.trackInMixpanel(activity, "MyAccount");
    }

    /**
     * This Is Used For Initialize The Data
     */
    private void initializeData() {
        Bundle args = getArguments();
        headerText.setText(activity.getResources().getString(R.string.myaccount));
        if (args != null) {
            isEdited = args.getBoolean("isedited");
            userName = args.getString("name");
            address = args.getString("address");
        }
        if (isEdited) {
            okTextView.setVisibility(View.VISIBLE);
        } else {
            okTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /**
     * This Method Is Used To Show Selection Of Profile , Set  all views Which is
     * used for selcted profile
     */
    @OnClick({R.id.myProfileTextView, R.id.myProfileview, R.id.myProfileImageView})
    @Optional
    void myProfile() {
        // Only one indicator is visible at a time; INVISIBLE keeps the hidden ones' space, so the
        // tab row does not shift.
        myProfileView.setVisibility(View.VISIBLE);
        myAddressView.setVisibility(View.INVISIBLE);
        myWalletView.setVisibility(View.INVISIBLE);
        containerFragment(new MyProfileFragment(), false);
    }

    /**
     * This Method Is Used To Show Selection Of Address , Set  all views Which is
     * used for selcted Address
     */
    @OnClick({R.id.myAddressTextView, R.id.myAddressView, R.id.myAddressImageView})
    @Optional
    void myAddress() {
        myProfileView.setVisibility(View.INVISIBLE);
        myAddressView.setVisibility(View.VISIBLE);
        myWalletView.setVisibility(View.INVISIBLE);
        // A new instance is made on each tap and replaces the reference onClick reads, so edits
        // made in an earlier address instance are not collected.
        myAddressFragment = new MyAddressFragment();

        if (userName != null && address != null) {
            Bundle args = new Bundle();
            args.putString("name", userName);
            args.putString("address", address);
            myAddressFragment.setArguments(args);
        }
        containerFragment(myAddressFragment, false);
    }

    /**
     * This Method Is Used To Show Selection Of Wallet , Set  all views Which is
     * used for selcted Wallet
     */
    @OnClick({R.id.myWalletTextView, R.id.myWalletView, R.id.myWalletImageView})
    @Optional
    void myWallet() {
        myProfileView.setVisibility(View.INVISIBLE);
        myAddressView.setVisibility(View.INVISIBLE);
        myWalletView.setVisibility(View.VISIBLE);
        containerFragment(new MyWalletFragment(), false);
    }

    /**
     * This is ContainerFragment Which Get Fragment Object And
     * Add To Container
     */
    public void containerFragment(Fragment fragment, boolean addtobackStack) {
        // The class name serves as both tag and back-stack name, so a previous instance of the
        // same class is found, hidden and then replaced by the new one.
        String TAG = fragment.getClass().getName().toString();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment oldFragment = getChildFragmentManager().findFragmentByTag(TAG);
        if (oldFragment != null) {
            transaction.hide(oldFragment);
        }
        transaction.replace(R.id.containerAccount, fragment, TAG);
        // Every call in this class passes false, so tab switches never go onto the back stack.
        if (addtobackStack) {
            transaction.addToBackStack(fragment.getClass().getName().toString());
        }
        // Allowing state loss lets the swap run even after the host state has been saved, with the
        // risk that the transaction is lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * It set On Click listener on views
     */
    @OnClick({R.id.closeIcon, R.id.okTextView})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
            case R.id.okTextView:
                UserPrefrences.getInstance(activity);
                EditEvent event = new EditEvent();
                // setData runs before posting, so subscribers receive the address tab's edits; if
                // the address tab was never opened, the posted EditEvent is one no tab has
                // touched.
                if (myAddressFragment != null) {
                    myAddressFragment.setData(event);
                }
                EventBus.getDefault().post(event);
                getFragmentManager().popBackStack();
                break;
        }
    }
}
