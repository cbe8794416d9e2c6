/*
 * Shows one account as a row inflated from row_user, with its name, company, rounded profile
 * photo, a call button that dials the account's phone, and a star that appears only when the
 * cached relationship data marks the account as a favorite. ButterKnife binds the child views
 * either at once in the single-argument constructor or in onFinishInflate for rows inflated from
 * XML. display() fills them in once that binding has happened.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.scoopapi.api.Account;

public class AccountRow extends RelativeLayout {

    @BindView(R2.id.feedback_row_profile)
    ImageView profile;

    @BindView(R2.id.feedback_row_star_indicator)
    ImageView starIndicator;

    @BindView(R2.id.feedback_row_driver_indicator)
    ImageView driverIndicator;

    @BindView(R2.id.feedback_row_name)
    TextView name;

    @BindView(R2.id.feedback_row_detail)
    TextView company;

    @BindView(R2.id.feedback_row_button1)
    ImageButton button1;

    @BindView(R2.id.feedback_row_button2)
    ImageButton button2;

    @BindView(R2.id.feedback_row_button3)
    ImageButton button3;

    /**
     * Resolved from the app-wide injector as a field initializer, so it is fetched while each row
     * is constructed, before the constructor body inflates the layout.
     */
    @NonNull private final CommuteRelationshipRepository relationshipRepository =
            Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();

    /**
     * Sets the ImageView showing that the commute partner is favorited to visible if they are,
     * and gone if they are not.
     */
    private void setIsFavorited(boolean isFavorited) {
        if (isFavorited) {
            starIndicator.setVisibility(View.VISIBLE);
        } else  {
            starIndicator.setVisibility(View.GONE);
        }
    }

    public AccountRow(Context context) {
        super(context);
        // Passing this as the root attaches the row_user children directly to this row, which is
        // where the bind call looks them up.
        LayoutInflater.from(context).inflate(R.layout.row_user, this);
        ButterKnife.bind(this);
    }

    /**
     * The views are bound in onFinishInflate (or in the single-argument constructor for rows
     * created in code), so this must run after binding or every field is
     * still null.
     */
    public void display(final Account account) {
        // Set name.
        name.setText(account.getFullName());
        // Set company.
        if (account.getCompany() != null) {
            // When the account has no company the detail text is left untouched, so it keeps
            // whatever text it held before.
            company.setText(account.getCompany().getName());
        }
        // Set the profile photo.
        String profilePhotoUrl = account.getProfilePhotoUrl();
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profile, profilePhotoUrl,
                account.getFirstInitial(), getContext(), true);
        // Set button icons and behavior.
        button2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call));
        // The listener captures the account passed to this call and replaces any earlier listener,
        // so after another display the button dials the newer account.
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SCIntent.goToCallPhone(getContext(), account.getPhone());
            }
        });
        // Only button1 is hidden here; button3 and the driver indicator keep whatever state the
        // layout gave them.
        button1.setVisibility(GONE);
        // The favorite flag is looked up through the cached-relationship helper by the account's
        // server id.
        setIsFavorited(CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(account.getServerId(), relationshipRepository));
    }

    /**
     * Runs after the framework finishes inflating this row from XML, which is when the two- and
     * three-argument constructors get their fields bound.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Inflates but does not bind, so the fields stay null until onFinishInflate runs.
     */
    public AccountRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.row_user, this);
    }

    public AccountRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.row_user, this);
    }

}
