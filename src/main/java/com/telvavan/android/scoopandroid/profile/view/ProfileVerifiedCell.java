/*
 * Shows one verification row made of an icon and a label. The constructor inflates the layout into
 * itself and calls onFinishInflate to bind the two views. setViewItems then fills them from a
 * verification value, resolving its drawable and string with the stored context, so it works only
 * after construction has finished binding.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;

public class ProfileVerifiedCell extends LinearLayout {

    @BindView(R.id.community_profile_verified_cell_image)
    ImageView verifiedImage;

    @BindView(R.id.community_profile_verified_cell_text)
    TextView verifiedText;

    private Context context;

    public ProfileVerifiedCell(Context context) {
        super(context);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.community_profile_verified_cell, this);

        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setViewItems(ProfileActivity.VerificationEnum verification) {
        verifiedImage.setImageDrawable(verification.getDrawable(context));
        verifiedText.setText(verification.getString(context));
    }
}
