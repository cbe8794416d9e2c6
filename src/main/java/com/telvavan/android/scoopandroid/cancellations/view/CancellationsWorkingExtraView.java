/*
 * Shows the working-extra cancellation screen. It inflates its layout, binds the detail text and
 * fills it from the request's quote. Its policy button opens a Zendesk help article with the
 * contact button hidden.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.scoopapi.api.response.CancellationRequest;

import zendesk.support.guide.ViewArticleActivity;

public class CancellationsWorkingExtraView extends LinearLayout {

  @BindView(R.id.txt_working_extra_detail) TextView txtWorkingExtraDetail;

  public CancellationsWorkingExtraView(
      @NonNull Context context, @NonNull CancellationRequest request) {
    super(context);
    init(context, request);
  }

  private void init(@NonNull Context context, @NonNull CancellationRequest request) {
    LayoutInflater.from(context).inflate(R.layout.view_cancel_working_extra, this);
    ButterKnife.bind(this);
    // Joins the quote's title and details with a period and a space; for example, title Late and
    // details Fee applies give Late. Fee applies.
    StringBuilder message =
        new StringBuilder(request.getQuote().getTitle())
            .append(". ")
            .append(request.getQuote().getDetails());
    txtWorkingExtraDetail.setText(message);
  }

  @OnClick(R.id.btn_cancellation_policy)
  public void onCancellationPolicyButtonClicked() {
    // The article id is read from SystemInfoManager when the button is clicked, not when the view
    // is built.
    ViewArticleActivity.builder(SystemInfoManager.getZendeskCancellationDetailsArticleId())
        .withContactUsButtonVisible(false)
        .show(getContext());
  }
}
