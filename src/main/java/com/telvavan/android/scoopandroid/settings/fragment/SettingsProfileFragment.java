/*
 * Lets the user edit their first and last name and see or change their profile photo from
 * settings. The account comes from the inherited account field, which is refreshed in
 * onActivityCreated and written into the views on view creation, on every resume and from
 * initWithAccount. Saving validates the first name, sends an account patch, and while the call
 * runs it shows a progress bar and disables both buttons. A successful patch replaces the held
 * account and notifies onNextListener. Tapping the photo opens the add-photo screen.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.AddProfilePhotoActivity;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformation;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.BitmapUtils;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountPatch;
import com.telvavan.scoopapi.api.CommunityAccountVM;

import io.reactivex.observers.DisposableSingleObserver;

public class SettingsProfileFragment extends AccountBaseFragment {
    private static final String TAG = "SettingsProfileFragment";

    @BindView(R.id.ac_profile_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ac_profile_add_button)
    ScoopButton addButton;
    @BindView(R.id.ac_profile_cancel_button)
    ScoopButton cancelButton;
    @BindView(R.id.ac_profile_first_name)
    TextInputEditText firstNameText;
    @BindView(R.id.ac_profile_profile_image)
    ImageView profileImage;
    @BindView(R.id.ac_profile_last_name)
    TextInputEditText lastNameText;
    @BindView(R.id.ac_profile_layout)
    LinearLayout mainLayout;
    @BindView(R.id.ac_profile_edit_profile)
    TextView editProfileText;

    @BindView(R.id.ac_profile_edit_profile_overlay)
    ImageView editProfileOverlay;

    @BindView(R.id.st_profile_scrollview)
    ScrollView scrollView;

    /**
     * Supplies the bearer token and the patch call; taken from the provider singleton in the
     * constructor.
     */
    private AccountManager accountManager;

    public SettingsProfileFragment() {
        this.accountManager = ScoopProvider.Instance.accountManager();
    }


    /**
     * Single path for showing an account, shared by onCreateView and initWithAccount.
     */
    private void accountUpdated(@NonNull Account account) {
        populateWithExistingData(account);
    }

    // Update button/progress bar visuals
    private void apiCallWillStart() {
        // Skips the visuals when the views have not been bound.
        if (progressBar == null || addButton == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        cancelButton.setEnabled(false);
        addButton.setEnabled(false);
    }

    // Update button/progress bar visuals
    private void apiCallDidFinish() {
        if (progressBar == null || addButton == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        cancelButton.setEnabled(true);
        addButton.setEnabled(true);
    }


    public boolean dispatchBackEvent() {
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_profile, container, false);
        ButterKnife.bind(this, view);

        // Convert drawable to bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_photo_bg);
        Bitmap circularBitmap = BitmapUtils.getRoundedBitmap(bitmap);
        editProfileOverlay.setImageBitmap(circularBitmap);

        // Need to populate account info on creating the view if it exists
        if (account != null) {
            accountUpdated(account);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-photo screen in its Settings context; the cast requires the host
                // to be an AppCompatActivity.
                AddProfilePhotoActivity.start((AppCompatActivity)getActivity(), AddProfilePhotoActivity.AddProfilePhotoViewContext.Settings, 100);
            }
        });

        // Keep the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateActionBarText();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refills the fields on every resume from the account held at that moment; with none held,
        // nothing is written.
        if (this.account == null) {
            return;
        }

        populateWithExistingData(account);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshAccount();
    }

    private void updateActionBarText() {
        ActionBar actionBar = ((AppCompatActivity)requireActivity()).getSupportActionBar();

        actionBar.setTitle(getString(R.string.settings_profile_actionbar_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24);
        actionBar.show();
    }

    private void populateWithExistingData(@NonNull Account account) {
        // The first name is written only when non-empty, so an empty value leaves whatever the
        // field already shows. The last name is always written, as "" when empty.
        if (!TextUtils.isEmpty(account.getFirstName())) {
            firstNameText.setText(account.getFirstName());
        }

        // Update last name so the user can clear the text field.
        if (!TextUtils.isEmpty(account.getLastName())) {
            lastNameText.setText(account.getLastName());
        } else {
            lastNameText.setText("");
        }

        // With a photo URL, a circular placeholder is built from the first initial at the large
        // profile size, and the overlay is hidden while the image loads. Only a successful load
        // shows the overlay and edit text; otherwise the placeholder stays and the overlay stays
        // hidden.
        if (!TextUtils.isEmpty(account.getProfilePhotoUrl())) {
            Bitmap circlePlaceholder = ProfilePhotoUtils.roundedProfilePlaceholder(account.getFirstInitial(), (int) getResources	().getDimension(R.dimen.profile_height_large), profileImage);

            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), circlePlaceholder);

            editProfileOverlay.setVisibility(View.GONE);
            Picasso.get().load(account.getProfilePhotoUrl()).transform(new PicassoCircleTransformation()).placeholder(mDrawable).into(profileImage, new Callback() {
                @Override
                public void onSuccess() {
                    editProfileOverlay.setVisibility(View.VISIBLE);
                    editProfileText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        } else {
    		// With no photo URL, the initial placeholder is shown directly and the overlay is
    		// visible at once; editProfileText is not changed on this path.
    		Bitmap circlePlaceholder = ProfilePhotoUtils.roundedProfilePlaceholder(account.getFirstInitial(), (int) getResources().getDimension(R.dimen.profile_height_large), profileImage);

            profileImage.setImageBitmap(circlePlaceholder);
            editProfileOverlay.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Both callbacks return early once the fragment is gone, so neither views nor the listener are
     * touched after it leaves. On success the returned account replaces the held one, so a later
     * resume shows it.
     */
    private void patchUser(AccountPatch.AccountPatchWithoutManager accountPatch) {

        apiCallWillStart();

        accountManager.patchAccount(accountManager.getBearerToken(), accountPatch)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        if (!LifecycleUtils.isAlive(SettingsProfileFragment.this)) {
                            return;
                        }

                        SettingsProfileFragment.this.account = account;
                        apiCallDidFinish();
                        onNextListener.onNextSelected();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!LifecycleUtils.isAlive(SettingsProfileFragment.this)) {
                            return;
                        }
                        apiCallDidFinish();
                    }
                });
    }

    // Button actions
    @OnClick(R.id.ac_profile_cancel_button)
    public void onCancelClicked() { onNextListener.onCancelSelected(); }

    @OnClick(R.id.ac_profile_add_button)
    public void onNextClicked() {
        AccountPatch.AccountPatchWithoutManager accountPatch = AccountPatch.withoutManager();
        String firstName = firstNameText.getText().toString();
        String lastName = lastNameText.getText().toString();

        // First name must be valid
        if (!Validators.isNameValid(firstName)) {
            Dialogs.toast(getString(R.string.ac_account_invalid_name));
            return;
        }

        accountPatch.setFirstName(firstName);

        // null/empty last names are ok, but set it only if populated
        if (!TextUtils.isEmpty(lastName)) {
            accountPatch.setLastName(lastName);
        }

        // Hides the keyboard before the request starts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        patchUser(accountPatch);
        // Recorded as soon as the patch is sent, whether or not it later succeeds.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.profileUpdate);
    }

    // Click handlers
    @OnClick(6085)
    public void onViewPublicProfile() {
        // A missing activity is logged and the tap ignored; otherwise the held account is wrapped
        // for the public profile screen.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            ScoopLog.logError("Null activity on STPRofileFragment");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.viewPublicProfile);
        ProfileActivity.start(activity, new CommunityAccountVM(account));
    }

    @Override
    public void initWithAccount() {
        // Logs an error and returns when no account is held; otherwise fills the fields through
        // the same path as view creation.
        if (this.account == null) {
            ScoopLog.logError("Called initWithAccount but account is null.");
            return;
        }

        accountUpdated(account);
    }
}
