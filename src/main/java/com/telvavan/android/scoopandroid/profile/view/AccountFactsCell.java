/*
 * Shows one account fact as a view. The constructor stores an optional count and two text parts,
 * inflates the cell layout into itself, then calls onFinishInflate itself. That call binds the two
 * text views, shows or hides the number, and sets the joined text. The fields must be assigned
 * before inflation because onFinishInflate reads them.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

public class AccountFactsCell extends LinearLayout {

    @BindView(R.id.sp_community_profile_account_fact_text)
    TextView accountFactText;
    @BindView(R.id.sp_community_profile_account_fact_number)
    TextView accountFactNumber;

    @Nullable
    private Integer count;
    private String boldText;
    private String regularText;

    public AccountFactsCell(Context context,
                            @Nullable Integer count,
                            String boldText,
                            String regularText) {
        super(context);
        this.count = count;
        this.boldText = boldText;
        this.regularText = regularText;
        LayoutInflater.from(context).inflate(R.layout.cell_account_fact, this);
        // Called by hand because a view built in code, not inflated from XML, does not get
        // onFinishInflate on its own; binding must follow the inflate or the required view lookups
        // fail.
        onFinishInflate();
    }

    @VisibleForTesting
    public TextView getAccountFactNumber() {
        return accountFactNumber;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Set the number if it exists
        if (count != null) {
            // A count of 12 becomes "12"; when there is no count, GONE below also frees the space
            // the number view would take.
            String countString = count + "";
            accountFactNumber.setText(countString);
            accountFactNumber.setVisibility(VISIBLE);
        } else {
            accountFactNumber.setVisibility(GONE);
        }

        // Capitalize the first character
        if (boldText.length() > 0) {
            char capital = Character.toTitleCase(boldText.charAt(0));
            boldText = capital + boldText.substring(1, boldText.length());
        }


        SpannableString description = new SpannableString(boldText + " " + regularText);
        accountFactText.setText(description);
    }
}
