/*
 * A row that renders one CarpoolCredit as a fixed title, an expiration line and the credit's
 * source description, with a redeem area wired to the given click listener. All rendering happens
 * once in onFinishInflate, which the constructor calls after inflating. The cell therefore cannot
 * be rebound to another credit.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.CarpoolCredit;

public class CarpoolCreditInformationCell extends LinearLayout {

    @BindView(R.id.cell_carpool_credit_expiration)
    TextView carpoolCreditExpiration;

    @BindView(R.id.cell_carpool_credit_source)
    TextView carpoolCreditSource;

    @BindView(R.id.cell_carpool_credit_title)
    TextView carpoolCreditTitle;

    @BindView(R.id.cell_carpool_credit_redeem)
    LinearLayout redeemLayout;

    private CarpoolCredit carpoolCredit;

    private OnClickListener onRedeemClickListener;

    public CarpoolCreditInformationCell(
            Context context, CarpoolCredit carpoolCredit,
            OnClickListener onRedeemClickListener) {
        super(context);

        // These must be set before onFinishInflate runs below, since it reads both.
        this.carpoolCredit = carpoolCredit;
        this.onRedeemClickListener = onRedeemClickListener;

        LayoutInflater.from(context).inflate(R.layout.cell_carpool_credit_information, this);
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        redeemLayout.setOnClickListener(onRedeemClickListener);

        // The title always uses quantity 1, so every credit shows the same singular form.
        String carpoolCreditAmount =
                getResources().getQuantityString(R.plurals.carpool_credits, 1, Integer.valueOf(1));
        carpoolCreditTitle.setText(carpoolCreditAmount);

        String expiringDate = carpoolCredit.getDurationString(getContext());
        String expirationInfo = String.format(
                getResources().getString(R.string.st_billing_carpool_credits_expires), expiringDate);
        carpoolCreditExpiration.setText(expirationInfo);

        // Fewer than 15 days shows the expiration in the error colour, so 14 is red and 15 keeps
        // the default. A null count hides the line even though its text was set above.
        if (carpoolCredit.getNumberOfDaysUntilExpiration() != null && carpoolCredit.getNumberOfDaysUntilExpiration() < 15) {
            carpoolCreditExpiration
                    .setTextColor(MaterialColors.getColor(carpoolCreditExpiration, R.attr.colorError));
        } else if (carpoolCredit.getNumberOfDaysUntilExpiration() == null) {
            carpoolCreditExpiration.setVisibility(View.GONE);
        }

        // A null source would throw NullPointerException here.
        carpoolCreditSource.setText(carpoolCredit.getSource().getDescription());
    }

}
