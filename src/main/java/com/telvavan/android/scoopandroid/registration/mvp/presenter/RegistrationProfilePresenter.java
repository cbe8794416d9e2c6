/*
 * Drives the registration profile screen from the values held in RegistrationManager. display
 * fills the photo, name and email fields. It shows the add-photo image when no file is stored, and
 * it leaves the name or email field untouched when that value is empty. viewDidChange turns the
 * view's filled state into the parent listener's all-filled or field-empty callback. A press on
 * add photo records an analytics event and then hands the action to the parent.
 */
package com.telvavan.android.scoopandroid.registration.mvp.presenter;

import android.text.TextUtils;

import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.registration.mvp.RegistrationProfileInfoContract;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.utility.TrackEvent;

public class RegistrationProfilePresenter implements RegistrationProfileInfoContract.ACProfilePresenterInterface {

    private RegistrationProfileInfoContract.ACProfileViewInterface acProfileViewInterface;
    private RegistrationManager signupManager;
    private RegistrationProfileInfoContract.ParentListener parentListener;

    public RegistrationProfilePresenter(
        RegistrationProfileInfoContract.ParentListener parentListener,
        RegistrationProfileInfoContract.ACProfileViewInterface acProfileViewInterface,
        RegistrationManager signupManager
    ) {
        this.acProfileViewInterface = acProfileViewInterface;
        this.signupManager = signupManager;
        this.parentListener = parentListener;
        acProfileViewInterface.setPresenter(this);
    }

    /**
     * Unlike refreshProfilePhoto, this also switches to the add-photo image when no file exists.
     * Empty name or email values do not overwrite what the view already shows.
     */
    public void display() {
        if (signupManager.getProfileFile() != null) {
            acProfileViewInterface.setProfilePhotoFromFile(signupManager.getProfileFile());
        } else {
            acProfileViewInterface.showAddPhotoBitmap();
        }

        final String name = signupManager.getFirstName();
        if (!TextUtils.isEmpty(name)) {
            acProfileViewInterface.setNameText(name);
        }

        final String email = signupManager.getEmail();
        if (!TextUtils.isEmpty(email)) {
            acProfileViewInterface.setEmailText(email);
        }
    }

    @Override
    public boolean doesUserHaveProfilePhoto() {
        // Checks the same profileFile the manager keeps, whether the user picked it or it was
        // downloaded from Facebook.
        return RegistrationManager.Instance.getProfileFile() != null;
    }

    /**
     * Called when the presenter should handle add photo button press.
     */
    @Override
    public void onACProfileViewDidPressAddProfilePhoto() {
        final boolean hasFacebookProfileUrl = RegistrationManager.Instance.getFacebookProfileUrl() != null;
        final boolean hasProfilePhoto = RegistrationManager.Instance.getProfileFile() != null;

        // If the user already has a Facebook photo, track the event normally (user wants to change photo)
        // This is considered their first-time adding a photo if the user does not have a profile photo.
        if (!hasProfilePhoto) {
            // With no photo yet, the press counts as the first-time photo add during registration.
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.addProfilePhotoRegistration);
        }else if (hasFacebookProfileUrl){
            // When a photo exists and a Facebook URL was fetched, the press counts as a photo
            // change. When a photo exists without a Facebook URL, no event is sent.
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.addProfilePhoto);
        }

        // The parent always receives the press, whether or not an event was sent.
        parentListener.onACProfilePresenterDidPressAddProfilePhoto();
    }

    /**
     * Update the currently set profile photo to reflect the manager's profile photo.
     */
    public void refreshProfilePhoto() {
        // Does nothing when there is no file, so an add-photo image already on screen stays in
        // place.
        if (signupManager.getProfileFile() == null) {
            return;
        }

        acProfileViewInterface.setProfilePhotoFromFile(signupManager.getProfileFile());
    }

    @Override
    public void viewDidChange() {
        // Runs on each change, so the parent can receive the same callback several times in a row.
        if (acProfileViewInterface.areFieldsFilled()) {
            parentListener.onAllFieldsFilled();
        } else {
            parentListener.onFieldEmpty();
        }
    }
}
