/*
 * Builds the blog list screen. After binding, onViewCreated writes the stored first and last name
 * into the header. It then gives the RecyclerView a vertical LinearLayoutManager and a new
 * ItemAdapter, and onDestroyView releases the bindings.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.ItemAdapter;
import com.telvavan.seven.userauth.UserPrefrences;

/**
 * Blog list shown in the drawer's second container. Each row opens the blog page.
 */
public class IrresistibleBlogFragment extends Fragment {
    @Nullable
    @BindView(R.id.showItemRecyclerView)
    RecyclerView showItemRecyclerView;
    @Nullable
    @BindView(R.id.userName)
    TextView userName;

    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_irresistible_blog, container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        // The two names are joined with one space; a null name is written as the text "null" by
        // string concatenation.
        userName.setText(prefrences.getUserFirstName() + " " + prefrences.getUserLastName());
        // A RecyclerView lays out nothing without a layout manager, so it is set next to the
        // adapter.
        showItemRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        showItemRecyclerView.setAdapter(new ItemAdapter(activity));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is null only if onCreateView never ran, and the check keeps this method from
        // failing then.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
