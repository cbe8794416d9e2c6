/*
 * Shows an onboarding step that asks the user to add a profile photo before continuing. The
 * constructor stores the request context and account, inflates the layout, binds its views, then
 * init labels the next button according to the request context and draws the photo or a
 * placeholder. Taps on the image, cancel and next go to the listener given through setPresenter,
 * which must be set before the user can tap. Next is refused with a caution toast until the
 * account has a photo URL. refreshAccount fetches the account again and redraws, so a photo added
 * meanwhile unlocks next.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.firstride.FirstRideEventHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformation;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.BitmapUtils;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

public class OnboardingProfilePhotoView extends RelativeLayout implements FirstRideEventHandler.FirstClaimProfileViewInterface {

    @BindView(R.id.ob_profile_description_text)
    TextView descriptionText;
    /**
     * Taken from ScoopProvider when the view is built; only refreshAccount uses it.
     */
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private FirstClaimProfileViewListener viewListener;
    @BindView(R.id.ob_profile_photo_edit_overlay)
    ImageView editOverlay;
    @BindView(R.id.ob_profile_photo_edit_overlay_text)
    TextView editOverlayText;
    @BindView(R.id.ob_profile_photo_next_button)
    ScoopButton nextButton;
    @BindView(R.id.ob_profile_photo_image)
    ImageView profileImage;
    @BindView(R.id.ob_profile_photo_added)
    TextView profilePhotoAddedText;
    /**
     * Set to true only when the account has a non-empty photo URL and never set back to false, so
     * once next is unlocked a later refresh cannot lock it again.
     */
    private boolean isProfilePhotoAdded = false;
    private FirstRideManager.RequestContext requestContext;
    @BindView(R.id.ob_profile_title_text)
    TextView titleText;
    /**
     * Replaced by refreshAccount on success; displayPhotoOrPlaceholder always reads the current
     * value.
     */
    @NonNull private Account account;

    public OnboardingProfilePhotoView(Context context,
                                      FirstRideManager.RequestContext requestContext,
                                      @NonNull Account account) {
        super(context);
        this.requestContext = requestContext;
        this.account = account;
        // The layout must be inflated into this view before bind, since binding looks up ids under
        // it; init runs after bind because it uses the bound views.
        LayoutInflater.from(context).inflate(R.layout.view_profile_photo, this);
        ButterKnife.bind(this);

        init();
    }

    @Override public void setPresenter(FirstClaimProfileViewListener presenter) {
        this.viewListener = presenter;
    }

    private void displayPhotoOrPlaceholder() {
        // With no account the views keep their layout defaults and the photo flag stays false.
        if (account == null) {
            return;
        }
        // The overlay background and its "add" text are reset on every call, so a redraw after
        // refresh starts from "add" until a new load succeeds.
        Bitmap bluebg = BitmapFactory.decodeResource(getResources(), R.drawable.edit_photo_bg);
        editOverlay.setImageBitmap(BitmapUtils.getRoundedBitmap(bluebg));
        editOverlayText.setText(getResources().getString(R.string.ob_profile_photo_add));

        if (!TextUtils.isEmpty(account.getProfilePhotoUrl())) {
            profilePhotoAddedText.setVisibility(View.VISIBLE);
            isProfilePhotoAdded = true;

            // The placeholder is a rounded image built from the first initial at the large profile
            // height, shown while Picasso loads the URL.
            Bitmap placeHolderBitmap = ProfilePhotoUtils.roundedProfilePlaceholder(account.getFirstInitial(),
                    (int) getResources().getDimension(R.dimen.profile_height_large),
                    profileImage);
            final BitmapDrawable bitmapDrawablePlaceHolder = new BitmapDrawable(getResources(), placeHolderBitmap);
            //if there is a profile photo associated with the account, load it into the imageview.
            Picasso.get().
                    load(account.getProfilePhotoUrl()).
                    transform(new PicassoCircleTransformation()).
                    placeholder(bitmapDrawablePlaceHolder).into(profileImage, new Callback() {
                // Only a successful load switches the overlay text to "edit"; on error the text
                // stays "add", yet the photo flag is already true because it depends on the URL,
                // not the load.
                @Override
                public void onSuccess() {
                    editOverlayText.setText(getResources().getString(R.string.ob_profile_photo_edit));
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            //otherwise, use the placeholder icon
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_person_80));
        }
    }

    private void init() {
        // Only scheduling and shortlist change the button text; any other context keeps the text
        // from the layout.
        switch (requestContext) {
            case scheduling:
                nextButton.setText(getResources().getString(R.string.ob_profile_photo_request));
                break;
            case shortlist:
                nextButton.setText(getResources().getString(R.string.next));
                break;
        }

        displayPhotoOrPlaceholder();
        // Image taps go straight to the listener, so setPresenter must have been called by then.
        profileImage.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                viewListener.addProfilePhotoPressed();
            }
        });
    }

    @OnClick(R.id.cancel_button)
    public void cancelClicked() {
        // The cancel event is tracked with the current bottom-sheet source before the listener is
        // told.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.cancelAddProfileStep(
                BottomSheetEventTrackingHandler.getInstance().getSource()
        ));
        viewListener.cancelPressed();
    }

    @OnClick(R.id.ob_profile_photo_next_button)
    public void nextClicked() {
        // Without a photo no event is tracked and the listener is not called; the user only sees
        // the toast.
        if (!isProfilePhotoAdded) {
            Dialogs.cautionScoopToast(getContext(),
                    getResources().getString(R.string.ob_profile_photo_required));
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.requestAddProfileStep(
                BottomSheetEventTrackingHandler.getInstance().getSource()
        ));
        viewListener.nextPressed();
    }

    public void refreshAccount() {
        // On success the new account replaces the stored one and the view is redrawn; errors are
        // ignored, leaving the previous account and display.
        accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing).subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onSuccess(@NonNull Account account) {
                OnboardingProfilePhotoView.this.account = account;
                displayPhotoOrPlaceholder();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * Callbacks for the view's three actions, implemented by whatever is passed to setPresenter.
     */
    public interface FirstClaimProfileViewListener {
        void addProfilePhotoPressed();

        void cancelPressed();

        void nextPressed();
    }
}
