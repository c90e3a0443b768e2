/*
 * Loads a fixed blog address into the layout's WebView once the view exists, and the close icon
 * pops the back stack. Views are bound in onCreateView and unbound in onDestroyView, so the
 * WebView is used only between those two calls.
 */
package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;

/**
 * Shows the blog page in a WebView. Callers pass no arguments, so the page is fixed here.
 */
public class WebviewFragment extends Fragment implements View.OnClickListener {
    private static final String BLOG_URL = "https://shop.example/blog/";

    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.web)
    WebView web;

    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check lets a layout without a WebView still show the header and the close icon.
        if (web != null) {
            web.loadUrl(BLOG_URL);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick(R.id.closeIcon)
    @Override
    public void onClick(View view) {
        getFragmentManager().popBackStack();
    }
}
