/*
 * Holds the sign-up details that the registration screens collect, in a single shared enum
 * instance, and turns them into account-creation and session requests. Setters and the Facebook
 * lookups fill the shared fields: email, password, first name, photo file, Facebook photo URL and
 * accepted policies. createAccount and createSession then read these fields to build their
 * requests, and they choose the Facebook token when no password was entered. After an account
 * exists, saveProfilePhotoAndAliasAnonymousId uploads the stored photo file and reloads the
 * current account. The Facebook photo steps run in order: getProfilePhotoFromFacebook stores the
 * URL, and only then can downloadProfilePhotoFromFacebook fetch it into a cache file.
 */
package com.telvavan.android.scoopandroid.registration.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.FacebookApi;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AuthenticationStrategy;
import com.telvavan.scoopapi.api.PasswordValidationResponse;
import com.telvavan.scoopapi.api.ProfilePhoto;
import com.telvavan.scoopapi.api.StagingAccount;
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse;
import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public enum RegistrationManager {

    /**
     * This is the only instance, and callers share its fields. Values set on one screen stay
     * visible to every later step until clearSignupInformation runs.
     */
    Instance;

    private static final String TAG = "RegistrationManager";

    /**
     * Built once, when the enum class initializes, from the app-wide Injector container. It serves
     * account creation, sessions, photo upload and password checks.
     */
    private static final AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    /**
     * The account manager to access account details.
     */
    private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();

    private RegistrationNavigator navigator;

    // account details
    private String email;
    /**
     * When this is null or empty and a Facebook access token is present, createAccount and
     * createSession use token authentication instead of email and password.
     */
    private String password;
    private String firstName;
    /**
     * Holds either a file the user picked or the JPEG written by downloadProfilePhotoFromFacebook.
     * Null means there is no photo, and the profile presenter then shows the add-photo image.
     */
    private File profileFile;

    // facebook signup specific information
    private String facebookProfileUrl;

    // company/mobility account details
    private List<ApprovedCarpoolerPolicy> approvedCarpoolerPolicies = new ArrayList<>();

    /**
     * The terms of service.
     */
    @Nullable private CarpoolerPolicy termsOfService;

    /**
     * The privacy policy.
     */
    @Nullable private CarpoolerPolicy privacyPolicy;

    /**
     * Optional listener for file download
     */
    public interface FileDownloadListener {
        /**
         * Called after the downloaded bitmap has been written and profileFile updated. It is not
         * called when the URL is empty, when the lifecycle check fails, or when Glide never
         * delivers the image.
         */
        void fileDownloadSuccess();
    }

    /**
     * Interface for Facebook information listeners
     */
    public interface FacebookInfoListener {
        /**
         * Receives the error set on the Facebook response. The handlers return right after calling
         * it and store nothing.
         */
        void errorGettingInfo(FacebookRequestError error);

        void errorParsingResponse(JSONException exception);

        /**
         * Called when the information has been successfully retrieved from Facebook.
         */
        void infoRetrievedSuccessfully();
    }

    /**
     * Wipe out all current signup information.
     */
    public void clearSignupInformation() {
        // Only the five values the user entered are reset. The accepted policies, terms, privacy
        // policy and navigator keep their values.
        this.password = null;
        this.email = null;
        this.firstName = null;
        this.profileFile = null;
        this.facebookProfileUrl = null;
    }

    /**
     * If an account is already cached, this returns that account from AccountShortcuts, so a
     * repeated call after login does not create a second account. Otherwise it builds a
     * StagingAccount from the stored fields and sends it to the backend.
     */
    public Single<Account> createAccount() {
        Account account =
            Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount();

        if (account != null) {
            // The user is already logged in, so don't create a new account.
            return AccountShortcuts.account(Injector.appContainer, true);
        }

        StagingAccount stagingAccount = new StagingAccount();

        stagingAccount.setFirstName(firstName);
        stagingAccount.setAccountCarpoolerPolicyApprovals(approvedCarpoolerPolicies);
        stagingAccount.setEmail(email);

        // Facebook sign-up leaves the password empty, so an empty password plus a current token
        // selects token authentication. An email user who still has a Facebook token keeps email
        // and password authentication, because their password is non-empty.
        if (TextUtils.isEmpty(password) && AccessToken.getCurrentAccessToken() != null) {
            stagingAccount.setAuthenticationStrategy(
                new AuthenticationStrategy(AccessToken.getCurrentAccessToken())
            );
        } else {
            stagingAccount.setAuthenticationStrategy(
                new AuthenticationStrategy(email, password)
            );
        }

        // Also clear the has scheduled trip since this is a new account, having no trips.
        accountManager.clearHasScheduledTrip();

        return accountsApi.createAccount(stagingAccount);
    }

    /**
     * Chooses the authentication strategy by the same rule as createAccount and asks the backend
     * to start a session transaction. It returns the Retrofit Response wrapper, so the caller can
     * inspect the HTTP result.
     */
    public Single<Response<SessionTransactionStateResponse.SessionTransaction>> createSession() {
        AuthenticationStrategy authenticationStrategy;

        // Check if we're using a facebook access token or an email + password
        if (TextUtils.isEmpty(password) && AccessToken.getCurrentAccessToken() != null) {
            authenticationStrategy = new AuthenticationStrategy(AccessToken.getCurrentAccessToken());
        } else {
            authenticationStrategy = new AuthenticationStrategy(email, password);
        }

        return accountsApi.createSessionTransaction(authenticationStrategy);
    }

    /**
     * This is the flatMap step after a photo upload. It reloads the current account as a
     * user-facing request, so the Single emits a refreshed Account rather than the photo response.
     */
    public static SingleSource<Account> refreshAccountForPhoto(ProfilePhoto profilePhoto) {
        return accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing);
    }

    /**
     * Writes to a fixed name in the app cache directory, so each download replaces the previous
     * profile.jpg. The JPEG quality is 85 on a 0–100 scale.
     */
    private File saveImageAsJpeg(Context context, Bitmap image) {
        File imageFile = new File(context.getCacheDir(), "profile.jpg");

        try {
            OutputStream out = new FileOutputStream(imageFile);
            image.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageFile;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookProfileUrl() {
        return facebookProfileUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Requests the profile name and email address from facebook.
     */
    public void getNameAndEmailFromFacebook(@NonNull final FacebookInfoListener listener) {
        // Captured so the callback can reach the setters. Those setters skip empty values, so a
        // missing field keeps whatever the user entered earlier.
        final RegistrationManager allSignupManager = this;

        // request email address and name from facebook
        FacebookApi.requestNameAndEmailIfPermissionsGranted(
            AccessToken.getCurrentAccessToken(),
            (object, response) -> {
                try {
                    if (response.getError() != null) {
                        listener.errorGettingInfo(response.getError());
                        return;
                    }

                    // Each field is optional in the response. A missing email or name leaves the
                    // stored value unchanged.
                    if (object.has(FacebookApi.FB_FIELD_EMAIL)) {
                        String email = object.getString(FacebookApi.FB_FIELD_EMAIL);
                        allSignupManager.setFacebookEmail(email);
                    }

                    if (object.has(FacebookApi.FB_FIELD_NAME)) {
                        String name = object.getString(FacebookApi.FB_FIELD_NAME);
                        // The whole name value from Facebook is stored as firstName.
                        allSignupManager.setFirstName(name);
                    }
                } catch (JSONException e) {
                    listener.errorParsingResponse(e);
                }
                listener.infoRetrievedSuccessfully();
            }
        ).executeAsync();
    }

    public RegistrationNavigator getNavigator() {
        return navigator;
    }

    public String getPassword() {
        return password;
    }

    @Nullable
    public CarpoolerPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    @Nullable
    public File getProfileFile() {
        return profileFile;
    }

    /**
     * Requests the profile photo from facebook.
     */
    public void getProfilePhotoFromFacebook(@NonNull final FacebookInfoListener listener) {
        // Only records the photo URL. The image itself is fetched by
        // downloadProfilePhotoFromFacebook, which returns early until this URL is set.
        FacebookApi.requestProfilePhoto(
            AccessToken.getCurrentAccessToken(),
            response -> {
                try {
                    if (response.getError() != null) {
                        listener.errorGettingInfo(response.getError());
                        return;
                    }

                    // Expects a body shaped like {"data": {"url": ...}}. A missing key throws
                    // JSONException, which reaches errorParsingResponse without a URL being
                    // stored.
                    JSONObject picObject = response.getJSONObject();
                    picObject = picObject.getJSONObject("data");
                    String url = picObject.getString("url");
                    setFacebookProfileUrl(url);
                    listener.infoRetrievedSuccessfully();
                } catch (JSONException e) {
                    listener.errorParsingResponse(e);
                }
            }
        ).executeAsync();
    }

    /**
     * Downloads profile photo from url
     */
    public void downloadProfilePhotoFromFacebook(final Context context,
                                                 @Nullable final FileDownloadListener fileDownloadListener) {
        // An empty URL means getProfilePhotoFromFacebook has not yet succeeded. The method returns
        // without notifying the listener.
        if (TextUtils.isEmpty(facebookProfileUrl)) {
            return;
        }

        // Also returns without notifying the listener when LifecycleUtils reports that the context
        // should not start async work.
        if (!LifecycleUtils.isSafeToRunAsyncTask(context)) {
            return;
        }

        // dontTransform keeps the bitmap as Glide decoded it, with no crop or fit step before
        // compression.
        Glide.with(context).asBitmap().apply(new RequestOptions().dontTransform())
             .load(
                 facebookProfileUrl).into(
            new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Runs when Glide delivers the bitmap. profileFile is replaced only here, so a
                    // load that never completes leaves the earlier file in place.
                    profileFile = saveImageAsJpeg(context, resource);
                    if (fileDownloadListener != null) {
                        fileDownloadListener.fileDownloadSuccess();
                    }
                }
            });
    }

    @Nullable
    public CarpoolerPolicy getTermsOfService() {
        return termsOfService;
    }

    /**
     * Expects the account that createAccount emitted. The analytics alias and the account-created
     * event are sent as soon as this method is called, before the upload of the stored profileFile
     * with the new bearer token.
     */
    public Single<Account> saveProfilePhotoAndAliasAnonymousId(@NonNull Account curAccount) {
        // Alias the anonymous id to the server id so we can properly attribute sign ups and sign ins
        // from this device to this account.
        ScoopAnalytics.getInstance().aliasAnonymousId(curAccount.getServerId());
        ScoopAnalytics.getInstance().sendAccountCreated();

        return updateProfilePhoto(curAccount.getBearerToken(), profileFile);
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen by createAccount.
     */
    public void setAcceptedPolicies(@NonNull List<ApprovedCarpoolerPolicy> approvedCarpoolerPolicies) {
        this.approvedCarpoolerPolicies = approvedCarpoolerPolicies;
    }

    /**
     * Empty values are ignored, so a missing Facebook email never erases an email the user already
     * typed. setPersonalEmail, by contrast, stores any value, including null.
     */
    public void setFacebookEmail(String email) {
        // Only set the email if is not empty
        if (!TextUtils.isEmpty(email)) {
            this.email = email;
        }
    }

    public void setFacebookProfileUrl(String facebookProfileUrl) {
        this.facebookProfileUrl = facebookProfileUrl;
    }

    /**
     * Null or empty names are ignored, so only clearSignupInformation can clear the stored name.
     */
    public void setFirstName(String firstName) {
        // Ensure the first name is only set if it not empty
        if (!TextUtils.isEmpty(firstName)) {
            this.firstName = firstName;
        }
    }

    public void setNavigator(RegistrationNavigator navigator) {
        this.navigator = navigator;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonalEmail(String email) {
        this.email = email;
    }

    public void setPrivacyPolicy(@Nullable CarpoolerPolicy privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * Sets the profile picture to a picture the user chose from their camera or gallery
     */
    public void setProfileFile(File profileFile) {
        this.profileFile = profileFile;
    }

    public void setTermsOfService(@Nullable CarpoolerPolicy termsOfService) {
        this.termsOfService = termsOfService;
    }

    /**
     * Attempt to save a new profile photo to the backend.
     *
     * @return a Single that will emit the new {@link Account}.
     */
    public Single<Account> updateProfilePhoto(String accountBearerToken, File profileFile) {
        // Uploads the file, then chains refreshAccountForPhoto so subscribers receive the reloaded
        // Account. If the upload fails, the refresh is skipped and the error reaches the
        // subscriber.
        return accountsApi.addProfilePhoto(accountBearerToken, profileFile)
                          .flatMap(RegistrationManager::refreshAccountForPhoto);
    }

    /**
     * A server-side check. The password presenter calls it only after the local minimum-length
     * check passes.
     */
    public Single<PasswordValidationResponse> validatePassword(String password) {
        return accountsApi.validatePassword(password);
    }
}
