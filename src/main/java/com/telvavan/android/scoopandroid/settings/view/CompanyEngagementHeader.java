/*
 * A dismissible header with an add-company button and a close button, each forwarding its click to
 * an OnInteractionListener. The listener comes from getInstance or from
 * showCompanyEngagementHeader, which also makes the header visible. hideCompanyEngagementHeader
 * only sets the header GONE and keeps the listener. The code-only constructor binds right away,
 * while the XML constructors leave binding to the framework's later onFinishInflate call.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class CompanyEngagementHeader extends LinearLayout {
    public interface OnInteractionListener {
        void closePressed();

        void addCompanyPressed();
    }

    public OnInteractionListener listener;
    @BindView(R.id.add_company_button)
    ScoopButton addCompanyButton;
    @BindView(R.id.close_button)
    ImageView closeButton;

    public CompanyEngagementHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.header_company_engagement, this);
        onFinishInflate();
    }

    public CompanyEngagementHeader(Context context, AttributeSet attrs) {
        // There is no onFinishInflate call here. When the header is inflated from XML, the
        // framework calls it after the children are added, which binds the fields and click
        // handlers.
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_company_engagement, this);
    }

    public CompanyEngagementHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.header_company_engagement, this);
    }

    /**
     * This builds a new header with its own listener and leaves the header it is called on
     * unchanged.
     */
    public CompanyEngagementHeader getInstance(Context context, OnInteractionListener l) {
        CompanyEngagementHeader companyEngagementHeader = new CompanyEngagementHeader(context);
        companyEngagementHeader.listener = l;
        return companyEngagementHeader;
    }

    public void hideCompanyEngagementHeader() {
        setVisibility(GONE);
    }

    @OnClick(R.id.add_company_button)
    public void onAddCompanyClicked() {
        // listener is null until it is set, so a click before getInstance or
        // showCompanyEngagementHeader throws NullPointerException.
        listener.addCompanyPressed();
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        listener.closePressed();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void showCompanyEngagementHeader(OnInteractionListener listener) {
        setVisibility(VISIBLE);
        this.listener = listener;
    }
}
