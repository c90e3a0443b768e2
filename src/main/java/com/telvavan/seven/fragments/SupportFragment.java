package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.chat.ChatLogFragment;
import com.telvavan.seven.chat.OfflineChatFragment;
import com.telvavan.seven.utils.DepartmentUtil;
import com.telvavan.seven.utils.GeneralUtil;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.model.Department;

import java.util.Collection;

/**
 * Support entry screen: start a live chat, or leave a message in the offline form, which opens as
 * a full screen. When departments are known and none is online, a chat cannot start and the form
 * is shown.
 */
public class SupportFragment extends Fragment implements View.OnClickListener {
    private Unbinder unBinder;

    /**
     * The chat service needs no session settings, so the config is not kept.
     */
    public static SupportFragment newInstance(ZopimChat.SessionConfig config) {
        return new SupportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_support, container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtil.trackInMixpanel(getActivity(), "Support");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick({R.id.startChat, R.id.offlineMessage})
    @Optional
    @Override
    public void onClick(View view) {
        GeneralUtil.disableForSecond(view);
        if (view.getId() == R.id.startChat && isAgentOnline()) {
            ZopimChat.start(getActivity());
            GeneralUtil.replaceFragment(new ChatLogFragment(), true, getActivity());
        } else {
            GeneralUtil.addFragment(new OfflineChatFragment(), true, getActivity());
        }
    }

    /**
     * Without a department list the service counts as online.
     */
    private boolean isAgentOnline() {
        Collection<Department> departments = ZopimChatApi.getDataSource().getDepartments();
        return departments.isEmpty() || !DepartmentUtil.findOnlineDepartments(departments).isEmpty();
    }
}
