/*
 * Wraps a Retrofit service interface for account endpoints in RxJava Singles. The endpoints cover
 * session transactions and phone factor enrollment, profile data, addresses, emails, payment
 * methods, invites, push installations and vaccination records. The constructor builds three
 * Retrofit proxies of the same interface that differ only in adapter options. Each public method
 * picks one proxy, sometimes reshapes its arguments or result, and most switch delivery to the
 * Android main thread with observeOn. Static helpers at the end hold the same map and flatMap
 * steps as named functions, for callers that compose the streams themselves.
 */
package com.telvavan.scoopapi;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.google.common.collect.Lists;
import com.telvavan.android.scooputils.InputUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.AccountFactsResponse;
import com.telvavan.scoopapi.api.AccountPatch;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.AuthenticationStrategy;
import com.telvavan.scoopapi.api.BankAccount;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.CarpoolCreditEstimate;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.CreditCard;
import com.telvavan.scoopapi.api.DriverInfo;
import com.telvavan.scoopapi.api.Email;
import com.telvavan.scoopapi.api.FacebookLinkedResponse;
import com.telvavan.scoopapi.api.Invite;
import com.telvavan.scoopapi.api.PasswordValidationResponse;
import com.telvavan.scoopapi.api.ProfilePhoto;
import com.telvavan.scoopapi.api.PushInstallation;
import com.telvavan.scoopapi.api.StagingAccessToken;
import com.telvavan.scoopapi.api.StagingAccount;
import com.telvavan.scoopapi.api.StagingAccountSession;
import com.telvavan.scoopapi.api.StagingCarpoolerPolicyApproval;
import com.telvavan.scoopapi.api.StagingFacebookLinkRequest;
import com.telvavan.scoopapi.api.StagingPasswordValidation;
import com.telvavan.scoopapi.api.Vehicle;
import com.telvavan.scoopapi.api.covidvaccination.CovidVaccinationStatus;
import com.telvavan.scoopapi.api.covidvaccination.DiseaseTestResults;
import com.telvavan.scoopapi.api.covidvaccination.StagingVaccinationStatus;
import com.telvavan.scoopapi.api.covidvaccination.VaccinationPolicies;
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatus;
import com.telvavan.scoopapi.api.phoneverification.mfa.PhoneReplacementSuccessResponse;
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse;
import com.telvavan.scoopapi.api.phoneverification.mfa.StagingMFAEnrollment;
import com.telvavan.scoopapi.api.phoneverification.mfa.StagingPhoneVerificationFactorCode;
import com.telvavan.scoopapi.api.phoneverification.mfa.StagingPhoneVerificationFactorPhone;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountHold;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.Agreement;
import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy;
import com.telvavan.scoopapi.api.response.BalanceResponse;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;
import com.telvavan.scoopapi.api.response.DriverStatusResponse;
import com.telvavan.scoopapi.api.response.IsAvailableResponse;
import com.telvavan.scoopapi.api.response.PromoResponse;
import com.telvavan.scoopapi.api.response.TransactionGroup;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingAvailability;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.threeten.bp.Instant;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Marked as one shared instance under javax.inject. The constructor wires all three services, so
 * an instance can send requests as soon as it is built.
 */
@Singleton
public class AccountsApi {

	public static final String AUTH_TOKEN_HEADER_NAME = "x-scoop-bearertoken";
	public static final String SHIFT_WORKING_PENDING_FUTURE_TRIPS = "SHIFT_WORKING_PENDING_FUTURE_TRIPS";
	public static final String PRICING_NOT_AVAILABLE = "PRICING_NOT_AVAILABLE";

	private static final String TAG = "AccountsApi";
	/**
	 * Value of the "type" form field sent with each card replacement in replaceCreditCard.
	 */
	private static final String CREDIT_CARD_TYPE = "stripe";

	/**
	 * Proxy built with no adapter options. It carries most background, session-transaction and
	 * factor calls.
	 */
	private AccountsApiService backgroundWebService;
	/**
	 * Same interface, built with both HandleErrors and SerializeNulls. Only patchAccount and
	 * sendDriverVerification use it.
	 */
	private AccountsApiService nullWebService;
	/**
	 * Proxy built with HandleErrors only. It is the default for user-facing calls and the one a
	 * UserFacing visibility selects.
	 */
	private AccountsApiService webService;

	/**
	 * Chooses the makePrimaryWhenVerified form value in sendNewEmail: MakePrimary sends true and
	 * DontMakePrimary sends false.
	 */
	public enum EmailUpdateMode {
		MakePrimary,
		DontMakePrimary
	}

	/**
	 * The services are created here, before anything else. Every request method dereferences one
	 * of the three fields, so a call made without them would throw a NullPointerException.
	 */
	public AccountsApi() {
		setupRestAdapters();
	}

	public Single<PushInstallation> createPushInstallation(String authHeader, PushInstallation payload) {
		return backgroundWebService.createPushInstallation(authHeader, payload)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Only payload.forPatch() goes in the body, and it is sent to the installation path named by
	 * payload.getId(). The payload therefore has to carry its server id already.
	 */
	public Single<PushInstallation> updatePushInstallation(String authHeader, PushInstallation payload) {
		return backgroundWebService.patchPushInstallation(authHeader, payload.getId(), payload.forPatch())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The public order is transaction id, state token, factor id, body. The service takes factor
	 * id, transaction id, state token, body, so the arguments are reordered here. The raw Response
	 * is returned so the caller can read the status code.
	 */
	public Single<Response<Object>> activateMFACode(
		@NonNull final String sessionTransactionId,
		@NonNull final String sessionTransactionStateToken,
		@NonNull final String authenticationFactorId,
		@NonNull final StagingPhoneVerificationFactorCode body) {
		return backgroundWebService.activateMFACode(
			authenticationFactorId, sessionTransactionId, sessionTransactionStateToken, body)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The access token goes into the Authorization header exactly as given; no "Bearer " prefix is
	 * added on this path.
	 */
	public Single<SessionTransactionStateResponse.SessionTransaction.Factor> activatePhoneNumberOnAuthenticatedAccount(
		@NonNull final String accessToken,
		@NonNull final String authenticationFactorId,
		@NonNull final StagingPhoneVerificationFactorCode body) {
		return backgroundWebService.activatePhoneNumberOnAuthenticatedAccount(
			accessToken, authenticationFactorId, body).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Sends the file as one raw image/jpeg body rather than a multipart part. The endpoint path
	 * carries replace=true.
	 */
	public Single<ProfilePhoto> addProfilePhoto(String bearerToken, File file) {
		RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
		return webService.postProfilePhoto(bearerToken, requestFile).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The number is normalised by InputUtils.formatPhone before it is wrapped. Both query flags,
	 * replaceOnActivation and enrollAsAuthFactor, are always sent as true.
	 */
	public Single<PhoneReplacementSuccessResponse> addUnverifiedPhoneNumberToAccount(
		String bearerToken, String phoneNumber) {
		phoneNumber = InputUtils.formatPhone(phoneNumber);
		final StagingPhoneVerificationFactorPhone phone = new StagingPhoneVerificationFactorPhone(phoneNumber);
		return backgroundWebService.addUnverifiedPhoneNumberToAccount(
			bearerToken, true, true, phone)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<PromoResponse> applyPromoCode(String bearerToken, String code) {
		return webService.applyPromo(bearerToken, code).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Same endpoint and form field as applyPromoCode. The only difference is that the request goes
	 * through the background proxy instead of the user-facing one.
	 */
	public Single<PromoResponse> applyPromoCodeInBackground(String bearerToken, String code) {
		return backgroundWebService.applyPromo(bearerToken, code).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * No auth header is sent, and the body holds only the policy id. The ApprovedCarpoolerPolicy
	 * this returns is what linkApprovedPolicyToAccount later attaches to an account.
	 */
	public Single<ApprovedCarpoolerPolicy> approveCarpoolerPolicy(@NonNull CarpoolerPolicy carpoolerPolicy) {
		return backgroundWebService.approveCarpoolerPolicy(new StagingCarpoolerPolicyApproval(carpoolerPolicy.getId()))
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * createUser returns the raw Response, so a non-2xx status would otherwise arrive as an
	 * ordinary value. The flatMap turns it into an HttpException error, so subscribers only see an
	 * Account on success and failures reach onError.
	 */
	public Single<Account> createAccount(@NonNull StagingAccount account) {
		return webService.createUser(account).flatMap(new Function<Response<Account>, Single<Account>>() {
			@Override
			public Single<Account> apply(Response<Account> response) {
				if (response.isSuccessful()) {
					return Single.just(response.body());
				} else {
					return Single.error(new HttpException(response));
				}
			}
		}).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Serialises the result of Address.copyOf rather than the argument itself. The server id is
	 * read off that copy and cleared before serialisation, so it is not part of the JSON body.
	 */
	public Single<Address> createOrReplaceAddressInBackground(String bearerToken, Address address) {
		Address copy = Address.copyOf(address);
		String id = copy.getServerId();
		copy.setServerId(null);

		// Runs on the copy after its id has been cleared, just before the body is handed to
		// Retrofit.
		copy.prepareForSerialization();

		// TextUtils.isEmpty is true for both null and "". An address with no id is POSTed as new.
		// Any other id is passed as the value of the "replace" query, for example id a1 gives
		// accounts/me/addresses?replace=a1.
		if (TextUtils.isEmpty(id)) {
			return backgroundWebService.addAddress(bearerToken, copy)
				.observeOn(AndroidSchedulers.mainThread());
		} else {
			return backgroundWebService.replaceAddress(bearerToken, id, copy)
				.observeOn(AndroidSchedulers.mainThread());
		}
	}

	/**
	 * Besides direct callers, logout calls this as its first step when a push token is present.
	 */
	public Single<Object> unlinkPushInstallation(String bearerToken, String installationId) {
		return backgroundWebService.unlinkPushInstallation(bearerToken, installationId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Starts a session transaction without any auth header. The raw Response is returned so the
	 * caller can read headers and status.
	 */
	public Single<Response<SessionTransactionStateResponse.SessionTransaction>> createSessionTransaction(
		@NonNull final AuthenticationStrategy authenticationStrategy) {
		return backgroundWebService.createSession(new StagingAccountSession(authenticationStrategy))
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Only the address's server id is used, in the DELETE path; the result type is left open.
	 */
	public Single<?> deleteAddress(String bearerToken, Address address) {
		return webService.deleteAddress(bearerToken, address.getServerId()).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<?> deleteEmail(String bearerToken, Email email) {
		return webService.deleteEmail(bearerToken, email.getServerId()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The JSON is built by hand so that sleepUntil is sent as an explicit null under
	 * communication.scheduling. A RequestBody is passed to Retrofit unconverted, so the null
	 * reaches the server as written.
	 */
	public Single<AccountSettings> deleteVacationPreference(String bearerToken) {
		RequestBody body = null;
		try {
			body = RequestBody.create(
				MediaType.parse("application/json"),
				"{\"communication\": { \"scheduling\": { \"sleepUntil\": null}}}".getBytes("UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			// Every Java platform supports UTF-8, so this branch only exists because
			// getBytes(String) declares the checked exception.
			ScoopLog.logError("Error deleting vacation", ex);
		}

		return webService.deleteVacationPreference(bearerToken, body).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The number is formatted the same way as in addUnverifiedPhoneNumberToAccount and enrolled on
	 * the fixed "sms" channel. overwriteExistingFactor becomes the "replace" query flag.
	 */
	public Single<SessionTransactionStateResponse> enrollPhoneNumber(
		@NonNull final String sessionToken,
		@NonNull final String sessionTransactionId,
		String phoneNumber,
		boolean overwriteExistingFactor) {
		phoneNumber = InputUtils.formatPhone(phoneNumber);
		final StagingMFAEnrollment enrollment =
			new StagingMFAEnrollment(new StagingMFAEnrollment.Phone(phoneNumber), "sms");
		return backgroundWebService.enrollPhoneNumber(sessionToken, sessionTransactionId,
			overwriteExistingFactor, enrollment).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<Agreement>> fetchActiveAgreements(@NonNull String bearerToken) {
		return backgroundWebService.fetchActiveAgreements(bearerToken).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * An invite with a phone is looked up by phone even if it also has an email. Email is used
	 * only when hasPhone() is false.
	 */
	public Single<List<Account>> findAccountForInvite(String bearerToken, Invite invite) {
		if (invite.hasPhone()) {
			return backgroundWebService.getAccountByPhone(bearerToken, invite.getPhone())
				.observeOn(AndroidSchedulers.mainThread());
		} else {
			return backgroundWebService.getAccountByEmail(bearerToken, invite.getEmail())
				.observeOn(AndroidSchedulers.mainThread());
		}
	}

	public Single<DiseaseTestResults> getAccountDiseaseTestResults(@NonNull String bearerToken) {
		return webService.getAccountDiseaseTestResults(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<AccountFacts> getAccountFacts(@NonNull String bearerToken) {
		return backgroundWebService.getAccountFacts(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Looks up facts for the account id given in the path, unlike getAccountFacts, which always
	 * uses accounts/me.
	 */
	public Single<AccountFactsResponse> getAccountFactsInBackground(String bearerToken, String serverId) {
		return backgroundWebService.getAccountFacts(bearerToken, serverId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<AccountHold> getAccountHoldById(@NonNull String bearerToken, @NonNull String holdId) {
		return backgroundWebService.getAccountHoldById(bearerToken, holdId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<AccountHold>> getAccountHolds(@NonNull String bearerToken) {
		return backgroundWebService.getAccountHolds(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<AccountSettings> getAccountSettings(String bearerToken) {
		return webService.getAccountSettings(bearerToken).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The map returns its input unchanged, so the result is exactly the server's BalanceResponse.
	 */
	public Single<BalanceResponse> getBalance(String bearerToken) {
		return webService.getBalance(bearerToken)
			.map(balanceResponse -> balanceResponse)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Reduces the list to a single account. A null or empty list gives BankAccount.empty() instead
	 * of an error, and with two or more entries only index 0 is kept.
	 */
	public Single<BankAccount> getBankAccount(String bearerToken) {
		return webService.getBankAccounts(bearerToken)
			.map(bankAccounts -> {
				if (bankAccounts != null && bankAccounts.size() > 0) {
					return bankAccounts.get(0);
				} else {
					return BankAccount.empty();
				}
			})
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Both bounds are sent as Instant.toString(), which is ISO-8601 text in UTC. The time zone ID
	 * comes from the account's home address, or the system default, so the account must have a
	 * home address.
	 */
	public Single<List<TransactionGroup>> getBillingHistory(Account account, Instant minInstant,
		Instant maxInstant) {
		return webService.billingHistory(
			account.getBearerToken(), minInstant.toString(), maxInstant.toString(),
			account.getHomeAddress().getTimeZoneOrSystemDefault().getId())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Each end is sent as "latitude,longitude" built by string concatenation of the doubles. For
	 * example, 40.5 and -74.25 become "40.5,-74.25", with the postal codes as separate queries. No
	 * auth header is sent.
	 */
	public Single<CarpoolCreditEstimate> getCarpoolCreditEstimate(
		Address departureAddress,
		Address destinationAddress) {
		String routeStartLocation = departureAddress.getCoordinates().latitude + "," + departureAddress.getCoordinates().longitude;
		String routeEndLocation = destinationAddress.getCoordinates().latitude + "," + destinationAddress.getCoordinates().longitude;

		return webService.getCarpoolCreditEstimates(
			routeStartLocation, routeEndLocation, departureAddress.getPostalCode(),
			destinationAddress.getPostalCode())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<CarpoolCredit>> getCarpoolCredits(String bearerToken) {
		return webService.getAccountCarpoolCredits(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<CarpoolerPolicy>> getCarpoolerPolicies(boolean onboarding) {
		return backgroundWebService.getCarpoolerPolicies(onboarding)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The argument is sent unchanged as the emailDomain query, so any trimming down to a domain
	 * has to happen before this call.
	 */
	public Single<List<Company>> getCompany(String email) {
		return webService.getCompany(email).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Follows the same rule as getBankAccount: the first card, or a new CreditCard() when the list
	 * is null or empty.
	 */
	public Single<CreditCard> getCreditCardInBackground(String bearerToken) {
		return backgroundWebService.getCreditCards(bearerToken)
			.map(creditCards -> {
				if (creditCards != null && creditCards.size() > 0) {
					return creditCards.get(0);
				} else {
					return new CreditCard();
				}
			})
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<DriverStatusResponse> getDriverStatus(String bearerToken) {
		return webService.getDrivingStatus(bearerToken).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Has a side effect: the fetched list is stored on the given account before it is passed down
	 * the stream.
	 */
	public Single<List<Email>> getEmails(Account account) {
		return webService.getEmails(account.getBearerToken())
			.map(emails -> {
				account.setEmails(emails);
				return emails;
			})
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<List<Invite>> getInvites(String bearerToken) {
		return webService.getInvites(bearerToken).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Authenticated only by the session-transaction state token header, not by a bearer token.
	 */
	public Single<SessionTransactionStateResponse.SessionTransaction> getMFAStatus(
		@NonNull final String sessionTransactionStateToken, @NonNull final String sessionTransactionId) {
		return backgroundWebService.getMFAStatus(sessionTransactionStateToken, sessionTransactionId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<ShiftWorkingAvailability> getShiftWorkingAvailabilityForCurrentUser(
		@NonNull String bearerToken) {
		return backgroundWebService.getShiftWorkingAvailabilityForCurrentUser(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * This is the only method that adds the "Bearer " prefix itself. A token abc goes out as
	 * "Bearer abc", while setAuthToken stores the unprefixed abc on the returned account.
	 * UserFacing picks webService and any other visibility picks the background proxy.
	 */
	public Single<Account> getUser(String bearerToken, ApiUtils.RequestVisibility visibility) {
		Single<Account> result;
		String authToken = "Bearer " + bearerToken;
		if (visibility == ApiUtils.RequestVisibility.UserFacing) {
			result = webService.getUser(authToken);
		} else {
			result = backgroundWebService.getUser(authToken);
		}

		return result.map(account -> {
				account.setAuthToken(bearerToken);
				return account;
			})
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<VaccinationPolicies> getVaccinationPolicies(@NonNull String bearerToken) {
		return webService.getVaccinationPolicies(bearerToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Builds the same four values getCarpoolCreditEstimate sends (from, to, fromZip, toZip), but
	 * as a query map. Only the response's isScoopAvailable flag is emitted.
	 */
	public Single<Boolean> isScoopAvailable(Address departureAddress, Address destinationAddress) {
		HashMap<String, String> params = new HashMap<>();
		params.put("from", departureAddress.getCoordinates().latitude + "," + departureAddress.getCoordinates().longitude);
		params.put("to", destinationAddress.getCoordinates().latitude + "," + destinationAddress.getCoordinates().longitude);
		params.put("fromZip", departureAddress.getPostalCode());
		params.put("toZip", destinationAddress.getPostalCode());

		return backgroundWebService.getIsAvailable(params)
			.map(new Function<IsAvailableResponse, Boolean>() {
				@Override
				public Boolean apply(IsAvailableResponse isAvailableResponse) {
					return isAvailableResponse.isScoopAvailable();
				}
			})
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The ApprovedCarpoolerPolicy itself is passed in, and only its getId() goes into the link
	 * path.
	 */
	public Single<Object> linkApprovedPolicyToAccount(
		@NonNull String bearerToken,
		@NonNull ApprovedCarpoolerPolicy approvalId
	) {
		return backgroundWebService.linkCarpoolerPolicyApproval(bearerToken, approvalId.getId())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The Facebook SDK token is wrapped in StagingAccessToken and then in
	 * StagingFacebookLinkRequest to form the request body.
	 */
	public Single<FacebookLinkedResponse> linkFacebookWithCurrentAccount(String bearerToken, AccessToken facebookToken) {
		StagingAccessToken stagingToken = new StagingAccessToken(facebookToken);
		return backgroundWebService.linkFacebookWithAccount(bearerToken, new StagingFacebookLinkRequest(stagingToken))
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<Object> linkPushInstallation(String bearerToken, String installationId) {
		return backgroundWebService.linkPushInstallation(bearerToken, installationId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Returns a raw Single. With a null or empty push token only the session DELETE is sent.
	 * Otherwise the installation is unlinked first, and the logout request is made inside flatMap,
	 * so it is sent only if the unlink succeeds.
	 */
	public Single logout(String bearerToken, String pushToken) {

		if (TextUtils.isEmpty(pushToken)) {
			return webService.logout(bearerToken)
				.observeOn(AndroidSchedulers.mainThread());
		} else {
			return unlinkPushInstallation(bearerToken, pushToken)
				.flatMap(new Function<Object, Single<?>>() {
					@Override
					public Single<?> apply(Object o) {
						return webService.logout(bearerToken);
					}
				}).observeOn(AndroidSchedulers.mainThread());
		}

	}

	/**
	 * The two overloads differ only in the patch's static type, which selects the matching service
	 * overload. Both go through the proxy built with SerializeNulls.
	 */
	public Single<Account> patchAccount(String bearerToken, AccountPatch.AccountPatchWithoutManager patch) {
		return nullWebService.patchUser(bearerToken, patch).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<Account> patchAccount(String bearerToken, AccountPatch.AccountPatchWithManager patch) {
		return nullWebService.patchUser(bearerToken, patch).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The public pair shares one private body and differs only in which proxy it passes in.
	 */
	public Single<AccountSettings> patchAccountSettings(String bearerToken, AccountSettingsPatch patch) {
		return patchAccountSettings(bearerToken, patch, webService);
	}

	public Single<AccountSettings> patchAccountSettingsInBackground(String bearerToken, AccountSettingsPatch patch) {
		return patchAccountSettings(bearerToken, patch, backgroundWebService);
	}

	/**
	 * Sends only the email's server id, in the path, and its current isPrimary value as a form
	 * field.
	 */
	public Single<Email> patchEmail(String bearerToken, Email email) {
		return webService.patchEmail(bearerToken, email.getServerId(), email.isPrimary())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Delegates to getUser with the arguments swapped. The observeOn here repeats the one getUser
	 * already applies.
	 */
	public Single<Account> refreshUser(ApiUtils.RequestVisibility visibility, @Nullable String bearerToken) {
		return getUser(bearerToken, visibility).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<BankAccount> replaceBankAccount(String bearerToken, BankAccount bankAccount) {
		return webService.setBankAccount(bearerToken, bankAccount).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * UserFacing selects webService and any other visibility selects backgroundWebService. The
	 * token is sent as the stripeCardToken form field, next to the fixed type constant.
	 */
	public Single<CreditCard> replaceCreditCard(
		String bearerToken,
		String stripeToken,
		ApiUtils.RequestVisibility visibility) {
		AccountsApiService usedService = visibility == ApiUtils.RequestVisibility.UserFacing
			? webService
			: backgroundWebService;
		return usedService.replaceCreditCard(bearerToken, CREDIT_CARD_TYPE, stripeToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<?> resendInvite(String bearerToken, Invite invite) {
		return webService.resendInvite(bearerToken, invite.getServerId())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The access token is used as the Authorization header as given, like
	 * activatePhoneNumberOnAuthenticatedAccount.
	 */
	public Single<Response<Unit>> resendPhoneVerificationOnAuthenticatedAccount(
		String accessToken, String authFactorId) {
		return backgroundWebService.resendPhoneVerificationOnAuthenticatedAccount(accessToken, authFactorId)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The bearerToken argument goes into the session-transaction state header, not Authorization.
	 * A bare new Object() serves as the POST body.
	 */
	public Single<Response<Unit>> resendPhoneVerificationOnNonAuthenticatedAccount(
		@NonNull final String bearerToken,
		@NonNull final String authFactorId,
		@NonNull final String sessionTransactionId) {
		return backgroundWebService.resendPhoneVerificationOnNonAuthenticatedAccount(authFactorId,
			sessionTransactionId, bearerToken, new Object())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Fetches the user on the user-facing proxy, then its settings using the token stored by
	 * getUser, and emits the account, discarding the settings. If either request fails, the whole
	 * Single fails.
	 */
	public Single<Account> retrieveAccountDetails(@NonNull String bearerToken) {
		return getUser(bearerToken, ApiUtils.RequestVisibility.UserFacing)
			.flatMap(account -> getAccountSettings(account.getBearerToken())
				.map(accountSettings -> account))
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Same chain as retrieveAccountDetails: user first, then settings fetched only as a second
	 * call, with the user emitted.
	 */
	public Single<Account> retrieveUserAndAccount(@NonNull String bearerToken) {
		return getUser(bearerToken, ApiUtils.RequestVisibility.UserFacing)
			.flatMap(user -> getAccountSettings(user.getBearerToken())
				.map(accountSettings -> user))
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<Object> saveCovidTest(@NonNull String bearerToken, @NonNull File testResult, @NonNull String testDate, @NonNull String diseaseClassification) {
		// One multipart request: the two plain fields, then the file itself.
		return webService.saveCovidTest(bearerToken,
			MultipartBody.Part.createFormData("diseaseClassification", diseaseClassification),
			MultipartBody.Part.createFormData("testDate", testDate),
			filePart(testResult))
			.observeOn(AndroidSchedulers.mainThread());
	}

	public Single<CovidVaccinationStatus.Proof> saveVaccinationProof(@NonNull String bearerToken, @NonNull String vaccinationStatusId, @NonNull File vaccineProof) {
		// The proof belongs to one vaccination status, named in the path.
		return webService.saveVaccinationProof(bearerToken, vaccinationStatusId, filePart(vaccineProof))
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The JSON status record is sent separately from its proofs; the proof upload needs the id of
	 * an existing status in its path.
	 */
	public Single<VaccinationStatus> saveVaccinationStatus(@NonNull String bearerToken, @NonNull StagingVaccinationStatus status) {
		return webService.saveVaccinationStatus(bearerToken, status)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The "file" part of an upload. The pickers write PDFs with a .pdf name and photos as JPEGs,
	 * so the name decides the content type.
	 */
	private static MultipartBody.Part filePart(File file) {
		// endsWith is case-sensitive. For example, report.pdf is sent as application/pdf, while
		// report.PDF or a .png file falls through to image/jpeg.
		MediaType type = MediaType.parse(file.getName().endsWith(".pdf") ? "application/pdf" : "image/jpeg");
		return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(type, file));
	}

	/**
	 * Goes through the proxy built with SerializeNulls, like patchAccount.
	 */
	public Single<DriverInfo> sendDriverVerification(String bearerToken, DriverInfo driverInfo) {
		return nullWebService.sendDrivingDocuments(bearerToken, driverInfo).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<Invite> sendInviteInBackground(String bearerToken, Invite invite) {
		return backgroundWebService.sendInvite(bearerToken, invite).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Maps the enum to the boolean form field; the address itself is sent as emailAddress.
	 */
	public Single<Email> sendNewEmail(String bearerToken, String email, EmailUpdateMode mode) {
		boolean makePrimary = mode == EmailUpdateMode.MakePrimary;
		return webService.postEmail(bearerToken, email, makePrimary).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Sent without any auth header; only the email is posted as a form field.
	 */
	public Single<?> sendPasswordReset(String email) {
		return webService.sendPasswordReset(email).observeOn(AndroidSchedulers.mainThread());
	}

	public Single<Vehicle> sendVehicle(String bearerToken, Vehicle vehicle) {
		return webService.updateVehicle(bearerToken, vehicle).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Public, so it can be called again later. Each call replaces all three fields with freshly
	 * built proxies, and Singles created afterwards use the new ones.
	 */
	public void setupRestAdapters() {
		//create services for each configuration type
		webService = ApiUtils.getRestAdapter(Lists.newArrayList(ApiUtils.RetrofitOptions.HandleErrors))
			.create(AccountsApiService.class);

		//same as above but serialize nulls
		nullWebService = ApiUtils.getRestAdapter(Lists.newArrayList(
			ApiUtils.RetrofitOptions.HandleErrors, ApiUtils.RetrofitOptions.SerializeNulls))
			.create(AccountsApiService.class);

		//no options
		backgroundWebService = ApiUtils.getRestAdapter().create(AccountsApiService.class);
	}

	// no-op; returns this instance unchanged
	public AccountsApi injectWebService(AccountsApiService service) {
		return this;
	}

	/**
	 * A null patch yields an error Single carrying an IllegalArgumentException with no message,
	 * and no request is made. Otherwise the call goes through the proxy the caller chose.
	 */
	private Single<AccountSettings> patchAccountSettings(String bearerToken, AccountSettingsPatch patch, AccountsApiService service) {
		if (patch == null) {
			return Single.error(new IllegalArgumentException());
		}

		return service.patchAccountSettings(bearerToken, patch).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Retrofit generates the implementation from these annotations. Under Retrofit's URL rules,
	 * paths starting with "/" resolve from the host root, while the others resolve relative to the
	 * base URL's path.
	 */
	public interface AccountsApiService {
		@POST("/accounts/sessionTransactions")
		Single<Response<SessionTransactionStateResponse.SessionTransaction>> createSession(
			@Body StagingAccountSession body);

		@GET("/accounts/sessionTransactions/{sessionTransactionId}")
		Single<SessionTransactionStateResponse.SessionTransaction> getMFAStatus(
			@Header("X-Scoop-SessionTransactionStateToken") String sessionTransactionStateToken,
			@Path("sessionTransactionId") String sessionTransactionId);

		/**
		 * Same path shape as verifyMFACode and the non-authenticated resend, differing only in the
		 * last segment.
		 */
		@POST("/accounts/sessionTransactions/{sessionTransactionId}/authenticationFactors/{authenticationFactorId}/activate")
		Single<Response<Object>> activateMFACode(
			@Path("authenticationFactorId") @NonNull String authenticationFactorId,
			@Path("sessionTransactionId") @NonNull String sessionTransactionId,
			@Header("X-Scoop-SessionTransactionStateToken") @NonNull String sessionTransactionStateToken,
			@Body @NonNull StagingPhoneVerificationFactorCode body);

		@POST("/accounts/me/authenticationFactors/{authenticationFactorId}/activate")
		Single<SessionTransactionStateResponse.SessionTransaction.Factor> activatePhoneNumberOnAuthenticatedAccount(
			@Header("Authorization") final String accessTokenHeader,
			@Path("authenticationFactorId") final String authenticationFactorId,
			@Body final StagingPhoneVerificationFactorCode body);

		/**
		 * Same path as replaceAddress; only the extra "replace" query there tells the two calls
		 * apart.
		 */
		@POST("accounts/me/addresses")
		Single<Address> addAddress(@Header("Authorization") String bearerToken, @Body Address address);

		@POST("/accounts/me/phones")
		Single<PhoneReplacementSuccessResponse> addUnverifiedPhoneNumberToAccount
			(@Header("Authorization") String bearerToken,
			 @Query("replaceOnActivation") boolean addReplaceOnActivationQuery,
			 @Query("enrollAsAuthFactor") boolean addEnrollAsAuthFactorQuery,
			 @Body StagingPhoneVerificationFactorPhone addPhoneBody);

		@FormUrlEncoded
		@POST("accounts/me/appliedPromoCodes")
		Single<PromoResponse> applyPromo(@Header("Authorization") String bearerToken, @Field("promoCode") String promoCode);

		@POST("/carpoolerPolicies/approvals")
		Single<ApprovedCarpoolerPolicy> approveCarpoolerPolicy(@Body StagingCarpoolerPolicyApproval body);

		@GET("views/billingHistory")
		Single<List<TransactionGroup>> billingHistory(
			@Header("Authorization") String bearerToken,
			@Query("from") String minInstant,
			@Query("to") String maxInstant,
			@Query("timeZone") String timeZone);

		@POST("push/installations")
		Single<PushInstallation> createPushInstallation(@Header("Authorization") String bearerToken, @Body PushInstallation pushInstallation);

		@POST("accounts")
		Single<Response<Account>> createUser(@Body StagingAccount account);

		@DELETE("accounts/me/addresses/{addressId}")
		Single<Object> deleteAddress(@Header("Authorization") String bearerToken, @Path("addressId") String addressId);

		@DELETE("accounts/me/emails/{emailId}")
		Single<Object> deleteEmail(@Header("Authorization") String bearerToken, @Path("emailId") String emailId);

		/**
		 * Same PATCH path as patchAccountSettings, but it takes a prebuilt RequestBody so the
		 * hand-written JSON is not passed through the converter.
		 */
		@PATCH("accounts/me/settings")
		Single<AccountSettings> deleteVacationPreference(@Header("Authorization") String bearerToken, @Body RequestBody body);

		@POST("/accounts/sessionTransactions/{sessionTransactionId}/authenticationFactors/enroll")
		Single<SessionTransactionStateResponse> enrollPhoneNumber(
			@Header("X-Scoop-SessionTransactionStateToken") @NonNull final String sessionTransactionStateToken,
			@Path("sessionTransactionId") @NonNull final String sessionTransactionId,
			@Query(value = "replace") final boolean overwriteExistingFactor,
			@Body @NonNull final StagingMFAEnrollment body);

		@GET("accounts/me/agreements")
		Single<List<Agreement>> fetchActiveAgreements(@Header("Authorization") String bearerToken);

		/**
		 * getAccountByEmail and getAccountByPhone share this GET path and differ only in the query
		 * name they send.
		 */
		@GET("accounts")
		Single<List<Account>> getAccountByEmail(@Header("Authorization") String bearerToken, @Query("email") String email);

		@GET("accounts")
		Single<List<Account>> getAccountByPhone(@Header("Authorization") String bearerToken, @Query("phone") String phone);

		@GET("accounts/me/carpoolCredits")
		Single<List<CarpoolCredit>> getAccountCarpoolCredits(@Header("Authorization") String bearerToken);

		@GET("accounts/me/diseaseTestResults")
		Single<DiseaseTestResults> getAccountDiseaseTestResults(@Header("Authorization") String bearerToken);

		@GET("/accounts/me/facts")
		Single<AccountFacts> getAccountFacts(@Header("Authorization") String bearerToken);

		/**
		 * Overload of getAccountFacts; the extra accountId path parameter selects an account other
		 * than me.
		 */
		@GET("accounts/{accountId}/facts")
		Single<AccountFactsResponse> getAccountFacts(@Header("Authorization") String bearerToken, @Path("accountId") String accountId);

		@GET("accounts/me/holds/{holdId}")
		Single<AccountHold> getAccountHoldById(@Header("Authorization") String bearerToken, @Path("holdId") String holdId);

		@GET("accounts/me/holds")
		Single<List<AccountHold>> getAccountHolds(@Header("Authorization") String bearerToken);

		@GET("accounts/me/settings")
		Single<AccountSettings> getAccountSettings(@Header("Authorization") String bearerToken);

		@GET("accounts/me/addresses")
		Single<List<Address>> getAddresses(@Header("Authorization") String bearerToken);

		@GET("accounts/me/balance")
		Single<BalanceResponse> getBalance(@Header("Authorization") String bearerToken);

		@GET("accounts/me/bankAccounts")
		Single<List<BankAccount>> getBankAccounts(@Header("Authorization") String bearerToken);

		@GET("accounts/carpoolCredits/estimates")
		Single<CarpoolCreditEstimate> getCarpoolCreditEstimates(
			@Query("from") String routeStartLocation,
			@Query("to") String routeEndLocation,
			@Query("fromZip") String departureZip,
			@Query("toZip") String destinationZip);

		@GET("/carpoolerPolicies")
		Single<List<CarpoolerPolicy>> getCarpoolerPolicies(@Query("onboarding") boolean onboarding);

		@GET("companies")
		Single<List<Company>> getCompany(@Query("emailDomain") String email);

		@GET("accounts/me/creditCards")
		Single<List<CreditCard>> getCreditCards(@Header("Authorization") String bearerToken);

		@GET("accounts/me/drivingStatus")
		Single<DriverStatusResponse> getDrivingStatus(@Header("Authorization") String bearerToken);

		@GET("accounts/me/emails")
		Single<List<Email>> getEmails(@Header("Authorization") String bearerToken);

		@GET("accounts/me/invites")
		Single<List<Invite>> getInvites(@Header("Authorization") String bearerToken);

		@GET("addresses/isAvailable")
		Single<IsAvailableResponse> getIsAvailable(@QueryMap Map<String, String> params);

		@GET("accounts/me/shiftWorkingAvailability")
		Single<ShiftWorkingAvailability> getShiftWorkingAvailabilityForCurrentUser(@Header("Authorization") String bearerToken);

		@GET("accounts/me")
		Single<Account> getUser(@Header("Authorization") String bearerToken);

		@GET("accounts/me/vaccinationPolicies")
		Single<VaccinationPolicies> getVaccinationPolicies(@Header("Authorization") String bearerToken);

		@POST("/carpoolerPolicies/approvals/{approvalId}/link")
		Single<Object> linkCarpoolerPolicyApproval(
			@Header("Authorization") String bearerToken,
			@Path("approvalId") String approvalToken
		);

		@POST("accounts/me/socialAppLinks")
		Single<FacebookLinkedResponse> linkFacebookWithAccount(@Header("Authorization") String bearerToken, @Body StagingFacebookLinkRequest accessToken);

		@POST("push/installations/{installationId}/link")
		Single<Object> linkPushInstallation(@Header("Authorization") String bearerToken, @Path("installationId") String installationId);

		@DELETE("accounts/sessions")
		Single<Object> logout(@Header("Authorization") String bearerToken);

		@PATCH("accounts/me/settings")
		Single<AccountSettings> patchAccountSettings(@Header("Authorization") String bearerToken, @Body AccountSettingsPatch patch);

		@FormUrlEncoded
		@PATCH("accounts/me/emails/{emailId}")
		Single<Email> patchEmail(
			@Header("Authorization") String bearerToken,
			@Path("emailId") String emailId,
			@Field("isPrimary") boolean isPrimary);

		@PATCH("push/installations/{installationId}")
		Single<PushInstallation> patchPushInstallation(
			@Header("Authorization") String bearerToken,
			@Path("installationId") String installationId,
			@Body PushInstallation pushInstallation
		);

		/**
		 * Two overloads on the same PATCH path. Which one a call reaches depends only on the
		 * static type of the patch.
		 */
		@PATCH("accounts/me")
		Single<Account> patchUser(@Header("Authorization") String bearerToken, @Body AccountPatch.AccountPatchWithManager patch);

		@PATCH("accounts/me")
		Single<Account> patchUser(@Header("Authorization") String bearerToken, @Body AccountPatch.AccountPatchWithoutManager patch);

		@FormUrlEncoded
		@POST("accounts/me/emails")
		Single<Email> postEmail(
			@Header("Authorization") String bearerToken,
			@Field("emailAddress") String email,
			@Field("makePrimaryWhenVerified") boolean makePrimary
		);

		/**
		 * replace=true is part of the literal path, so it goes out on every upload.
		 */
		@POST("accounts/me/profilePhotos?replace=true")
		Single<ProfilePhoto> postProfilePhoto(@Header("Authorization") String bearerToken, @Body RequestBody body);

		/**
		 * The "replace" query value is whatever string is passed as option;
		 * createOrReplaceAddressInBackground passes the address's server id.
		 */
		@POST("accounts/me/addresses")
		Single<Address> replaceAddress(
			@Header("Authorization") String bearerToken, @Query(value = "replace")
			String option, @Body Address address);

		@FormUrlEncoded
		@POST("accounts/me/creditCards?replace=true")
		Single<CreditCard> replaceCreditCard(@Header("Authorization") String bearerToken, @Field("type") String creditCardType,
											 @Field("stripeCardToken") String token);

		@POST("accounts/me/invites/{inviteId}/resend")
		Single<Object> resendInvite(
			@Header("Authorization") String bearerToken,
			@Path("inviteId") String inviteId);

		@POST("/accounts/me/authenticationFactors/{authenticationFactorId}/resend")
		Single<Response<Unit>> resendPhoneVerificationOnAuthenticatedAccount(
			@Header("Authorization") final String bearerToken,
			@Path("authenticationFactorId") final String authenticationFactorId);

		@POST("/accounts/sessionTransactions/{sessionTransactionId}/authenticationFactors/{authenticationFactorId}/resend")
		Single<Response<Unit>> resendPhoneVerificationOnNonAuthenticatedAccount(
			@Path("authenticationFactorId") @NonNull String authenticationFactorId,
			@Path("sessionTransactionId") @NonNull String sessionTransactionId,
			@Header("X-Scoop-SessionTransactionStateToken") @NonNull String sessionTransactionStateToken,
			@Body Object body);

		@Multipart
		@POST("accounts/me/diseaseTestResults")
		Single<Object> saveCovidTest(
			@Header("Authorization") String bearerToken,
			@Part MultipartBody.Part diseaseClassification,
			@Part MultipartBody.Part testDate,
			@Part MultipartBody.Part file);

		@Multipart
		@POST("accounts/me/vaccinationStatuses/{vaccinationStatusId}/proofs")
		Single<CovidVaccinationStatus.Proof> saveVaccinationProof(
			@Header("Authorization") String bearerToken,
			@Path("vaccinationStatusId") String vaccinationStatusId,
			@Part MultipartBody.Part file);

		@POST("accounts/me/vaccinationStatuses")
		Single<VaccinationStatus> saveVaccinationStatus(@Header("Authorization") String bearerToken, @Body StagingVaccinationStatus status);

		@POST("accounts/me/drivingDocuments")
		Single<DriverInfo> sendDrivingDocuments(@Header("Authorization") String bearerToken, @Body DriverInfo driverInfo);

		@POST("accounts/me/invites")
		Single<Invite> sendInvite(@Header("Authorization") String bearerToken, @Body Invite invite);

		@FormUrlEncoded
		@POST("accounts/passwordReset/send")
		Single<Object> sendPasswordReset(@Field("email") String email);

		@POST("accounts/me/bankAccounts?replace=true")
		Single<BankAccount> setBankAccount(@Header("Authorization") String bearerToken, @Body BankAccount bankAccount);

		@POST("push/installations/{installationId}/unlink")
		Single<Object> unlinkPushInstallation(@Header("Authorization") String bearerToken, @Path("installationId") String installationId);

		@POST("accounts/me/socialAppLinks/facebook/updateAccessToken")
		Single<Object> updateFacebookAccessToken(@Header("Authorization") String bearerToken, @Body StagingAccessToken accessToken);

		@POST("accounts/me/vehicles?replace=true")
		Single<Vehicle> updateVehicle(@Header("Authorization") String bearerToken, @Body Vehicle vehicleToUpdate);

		@POST("accounts/validatePassword")
		Single<PasswordValidationResponse> validatePassword(@Body StagingPasswordValidation body);

		@POST("/accounts/sessionTransactions/{sessionTransactionId}/authenticationFactors/{authenticationFactorId}/verify")
		Single<Response<Object>> verifyMFACode(
			@Path("authenticationFactorId") @NonNull String authenticationFactorId,
			@Path("sessionTransactionId") @NonNull String sessionTransactionId,
			@Header("X-Scoop-SessionTransactionStateToken") @NonNull String sessionTransactionStateToken,
			@Body @NonNull StagingPhoneVerificationFactorCode body);

		/**
		 * The String body is handed to the configured converter like any other body object.
		 */
		@POST("accounts/me/withdrawals")
		Single<Object> withdrawMoney(@Header("Authorization") String authKey, @Body String bodyJsonFromFragmentViewModel);
	}

	/**
	 * Wraps the SDK token in StagingAccessToken and posts it through the background proxy to
	 * refresh the linked Facebook token.
	 */
	public Single<Object> updateFacebookAccessToken(String bearerToken, AccessToken facebookToken) {
		StagingAccessToken stagingToken = new StagingAccessToken(facebookToken);
		return backgroundWebService.updateFacebookAccessToken(bearerToken, stagingToken)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Sent without an auth header; the password is wrapped in StagingPasswordValidation.
	 */
	public Single<PasswordValidationResponse> validatePassword(String password) {
		StagingPasswordValidation validation = new StagingPasswordValidation(password);
		return backgroundWebService.validatePassword(validation).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Reorders its arguments for the service in the same way as activateMFACode.
	 */
	public Single<Response<Object>> verifyMFACode(
		@NonNull final String sessionTransactionId,
		@NonNull final String sessionTransactionStateToken,
		@NonNull final String authenticationFactorId,
		@NonNull final StagingPhoneVerificationFactorCode body) {
		return backgroundWebService.verifyMFACode(
			authenticationFactorId, sessionTransactionId, sessionTransactionStateToken, body)
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Raw Single through the user-facing proxy. Only the token comes from the caller; the body
	 * argument is a fixed literal.
	 */
	public Single withdrawAll(String bearerToken) {
		return webService.withdrawMoney(bearerToken, "").observeOn(AndroidSchedulers.mainThread());
	}

	// Stream steps of the methods above, called by the app's function dispatchers.

	public static Account withAuthToken(String bearerToken, Account account) {
		// The same step as getUser's map: the unprefixed token is stored on the account, and the
		// same object is returned.
		account.setAuthToken(bearerToken);
		return account;
	}

	/**
	 * Identity step matching getBalance's map.
	 */
	public static BalanceResponse identityBalance(BalanceResponse balanceResponse) {
		return balanceResponse;
	}

	/**
	 * Same rule as getBankAccount's map: the first entry, or BankAccount.empty() for a null or
	 * empty list.
	 */
	public static BankAccount firstBankAccount(List<BankAccount> bankAccounts) {
		if (bankAccounts != null && bankAccounts.size() > 0) {
			return bankAccounts.get(0);
		} else {
			return BankAccount.empty();
		}
	}

	/**
	 * Same rule as getCreditCardInBackground's map: the first entry, or a new CreditCard() when
	 * there is none.
	 */
	public static CreditCard firstCreditCard(List<CreditCard> creditCards) {
		if (creditCards != null && creditCards.size() > 0) {
			return creditCards.get(0);
		} else {
			return new CreditCard();
		}
	}

	/**
	 * Mutates the account by storing the list on it, then returns the list, as getEmails does.
	 */
	public static List<Email> withAccountList(Account account, List<Email> emails) {
		account.setEmails(emails);
		return emails;
	}

	/**
	 * Combiner for the settings step: the settings are ignored and the account passes through.
	 */
	public static Account withAccountSettings(Account account, AccountSettings accountSettings) {
		return account;
	}

	/**
	 * Same pass-through as withAccountSettings, for the user-and-account chain.
	 */
	public static Account toUserAndAccountResult(Account user, AccountSettings accountSettings) {
		return user;
	}

	/**
	 * Second half of retrieveAccountDetails as a function. The map runs after getAccountSettings'
	 * own observeOn, so it already emits on the main thread.
	 */
	public static Single<Account> loadAccountDetails(AccountsApi accountsApi, Account account) {
		return accountsApi.getAccountSettings(account.getBearerToken())
			.map(accountSettings -> account);
	}

	/**
	 * Same as loadAccountDetails, matching the flatMap inside retrieveUserAndAccount.
	 */
	public static Single<Account> loadUserAndAccount(AccountsApi accountsApi, Account user) {
		return accountsApi.getAccountSettings(user.getBearerToken())
			.map(accountSettings -> user);
	}
}
