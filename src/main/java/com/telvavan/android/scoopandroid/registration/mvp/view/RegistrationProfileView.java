/*
 * Registration step that collects an email address, a name and a profile photo. Constructing it
 * inflates the layout, binds the child views and their focus, text and click handlers, and draws a
 * rounded overlay over the photo. Gaining focus and tapping the photo send analytics events. Every
 * text change and every decoded photo calls viewDidChange on the presenter so it can re-check the
 * form. The presenter reports whether a photo exists and is told when the photo target is pressed;
 * this view checks the fields itself in validate and shows the loaded photo as a circle.
 */
package com.telvavan.android.scoopandroid.registration.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.registration.mvp.RegistrationProfileInfoContract;
import com.telvavan.android.scoopandroid.registration.view.RegistrationAccountInfoView;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scooputils.BitmapUtils;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.utility.TrackEvent;

import io.reactivex.Single;

import java.io.File;

public class RegistrationProfileView extends LinearLayout implements
        RegistrationProfileInfoContract.ACProfileViewInterface,
        RegistrationAccountInfoView.ACAccountInfoListener {

    @BindView(R.id.ac_profile_email_edit)
    EditText etEmail;

    @BindView(R.id.ac_profile_name_edit)
    EditText etName;

    @BindView(R.id.ac_profile_add_photo_text)
    TextView addPhotoText;

    @BindView(R.id.ac_profile_image_view_overlay_text)
    TextView overlayText;

    @BindView(R.id.ac_profile_image_view_overlay)
    ImageView profileImageOverlay;

    @BindView(R.id.ac_profile_image_view)
    ImageView profileImage;

    @BindView(R.id.ac_profile_photo_click_target)
    View profilePhotoClickTarget;

    protected RegistrationProfileInfoContract.ACProfilePresenterInterface presenterInterface;

    @Nullable
    private Dialog progressDialog = null;

    public RegistrationProfileView(Context context){
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.view_registration_profile_info,this);
        init();
    }

    private void init(){
        ButterKnife.bind(this);
        // Views must be bound first, since the overlay is drawn into a bound ImageView.
        updateProfileImageOverlay();
    }

    @OnFocusChange(R.id.ac_profile_email_edit)
    public void onFocusEmail() {
        // The focus listener fires on both gaining and losing focus, so this check limits the
        // event to gaining it.
        if (etEmail.isFocused()) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.fieldFocus.emailAddress);
        }
    }

    @OnTextChanged(R.id.ac_profile_email_edit)
    public void onEmailChanged() {
        // Called for every text change, including those made by setEmailText, so the presenter
        // must already be set.
        presenterInterface.viewDidChange();
    }

    @OnFocusChange(R.id.ac_profile_name_edit)
    public void onFocusName() {
        if (etName.isFocused()) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.fieldFocus.firstName);
        }
    }

    @OnTextChanged(R.id.ac_profile_name_edit)
    public void onNameTextChanged() {
        presenterInterface.viewDidChange();
    }

    @OnClick(R.id.ac_profile_photo_click_target)
    public void profilePhotoClicked() {
        // The analytics screen is recorded before the presenter handles the press.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACProfilePhotoUpload);
        presenterInterface.onACProfileViewDidPressAddProfilePhoto();
    }


    // Interface overrides
    @Override
    public RegistrationProfileInfoContract.ACProfilePresenterInterface getPresenter() {
        return presenterInterface;
    }

    @Override
    public void setPresenter(RegistrationProfileInfoContract.ACProfilePresenterInterface presenterInterface) {
        this.presenterInterface = presenterInterface;
    }

    @Override
    public boolean areFieldsFilled() {
        // The email is trimmed but the name is not, so a name made only of spaces counts as filled
        // here.
        return !TextUtils.isEmpty(getEmail())
                && !TextUtils.isEmpty(getName()) && presenterInterface.doesUserHaveProfilePhoto();
    }

    @Override
    public Single<ValidationResult> validate() {
        // Checks run in a fixed order and only the first failure is reported: missing photo, empty
        // name, invalid name, invalid email. With no photo and an empty name, for example, only
        // the photo message is returned. Every branch returns an already-completed Single.
        if (!presenterInterface.doesUserHaveProfilePhoto()) {
            return Single.just(ValidationResult.Invalid.withMessage(
                    getContext().getString(R.string.ac_account_info_no_profile_photo)));
        } else if (TextUtils.isEmpty(getName())) {
            return Single.just(ValidationResult.Invalid.withMessage(
                    getContext().getString(R.string.ac_account_invalid_name)));
        } else if (!Validators.isNameValid(getName())) {
            return Single.just(ValidationResult.Invalid.withMessage(
                    getContext().getString(R.string.ac_account_wrong_length_name)));
        } else if (!Validators.isEmailAddressValid(getEmail())) {
            return Single.just(ValidationResult.Invalid.withMessage(
                    getContext().getString(R.string.ac_account_invalid_email)));
        }
        return Single.just(ValidationResult.Valid);
    }

    @Override
    public String getEmail() {
        // Trimmed so that surrounding spaces neither reach the validator nor count as content.
        return etEmail.getText().toString().trim();
    }

    @Override
    public void setEmailText(String emailText) {
        // Null or empty input leaves the current text untouched.
        if(!TextUtils.isEmpty(emailText)) {
            etEmail.setText(emailText.trim());
        }
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public void setNameText(String nameText) {
        if(!TextUtils.isEmpty(nameText)) {
            etName.setText(nameText);
        }
    }

    @Override
    public void setProfilePhotoFromFile(final File photoFile) {
        // Returns without loading when LifecycleUtils reports the context unfit for async work.
        if (!LifecycleUtils.isSafeToRunAsyncTask(getContext())){
            return;
        }

        // Both caches are disabled, so each call decodes the file anew instead of reusing an image
        // cached for the same path; the placeholder and the error image are the same person icon.
        Glide.with(getContext())
                .asBitmap()
                .load(photoFile)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_person_80)
                        .error(R.drawable.ic_person_80)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(new BitmapImageViewTarget(profileImage) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // Only a successfully decoded bitmap reaches this method, so the presenter
                        // hears of a change for a real photo but not for the placeholder or error
                        // icon.
                        presenterInterface.viewDidChange();
                        // Replaces the default square display with a circular drawable of the same
                        // bitmap, and switches the overlay label to its edit text.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        profileImage.setImageDrawable(circularBitmapDrawable);
                        overlayText.setText(getResources().getString(R.string.ob_profile_photo_edit));
                    }
                });
    }

    private void updateProfileImageOverlay() {
        // The overlay image is decoded from resources and rounded once, during init.
        Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_photo_bg);
        profileImageOverlay.setImageBitmap(BitmapUtils.getRoundedBitmap(overlayBitmap));
    }

    @Override
    public void showKeyboard() {
    }

    @Override
    public void hideKeyboard() {
        // Both fields are passed because either one may hold the focus.
        ViewUtils.hideKeyboard(getContext(), etEmail);
        ViewUtils.hideKeyboard(getContext(), etName);
    }

    @Override
    public void showAddPhotoBitmap() {
        // Resets the prompt text and the image to the same person icon used as the Glide
        // placeholder.
        addPhotoText.setText(getResources().getString(R.string.ac_account_info_add_photo_instructions));
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_person_80));
    }
}
