/*
 * Holds a member's profile, parsed from the server through its @Expose fields or built from
 * community or relationship records, and answers the app's questions about it. These cover which
 * address is home or work, which phone or email is verified, and whether the member may drive or
 * still owes driver, car or photo details. Address, phone and email queries each scan their list
 * in order and return the first match, so list order decides ties. Several setters ignore null or
 * empty input rather than clear a value. Parcel support writes and reads all twenty instance
 * fields in one fixed order that both sides must share.
 */
package com.telvavan.scoopapi.api;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.global.ScoopApplicationContextHolder;
import com.telvavan.android.scooputils.EmailUtilsKt;
import com.telvavan.android.scooputils.InputUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatus;
import com.telvavan.scoopapi.api.phoneverification.Phone;
import com.telvavan.scoopapi.api.response.DriverStatusResponse;
import com.telvavan.scoopapi.api.roster.RosterRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.threeten.bp.Instant;

/** Local model for an account. */
@SuppressWarnings({"VariableCanBeFinal", "ForLoopReplaceableByForEach"})
public class Account implements Parcelable {

    private static final String TAG = Account.class.getSimpleName();

    // The server sends this as "id". equals and hashCode both rely on it, so two Account objects
    // with the same id compare equal whatever their other fields hold.
    @Expose @SerializedName("id") private String serverId = "";

    // Kept without a prefix; getBearerToken adds the Bearer scheme in front of it.
    @Expose private String authToken = "";

    @Expose private String firstName = "";

    // Null when there is none; getFullName then returns the first name with its trailing space.
    @Expose @Nullable private String lastName = null;

    @Expose private String email = "";

    // Single-number field that getPhone returns only when the phones list is empty.
    @Expose private String phone = null;

    // Entries with a non-null activation time count as verified; getPhone and
    // getVerifiedPhoneNumber pick the first such entry.
    @Expose private List<Phone> phones = Lists.newArrayList();

    @Expose private List<Company> companies = Lists.newArrayList();

    // When filled through addOrReplaceAddress it holds at most one home and one work address;
    // other types may repeat.
    @Expose private List<Address> addresses = Lists.newArrayList();

    // Kept as text and parsed only when getCreatedAt is called.
    @Expose private String createdAt;

    @Expose private List<Email> emails;

    @Expose private boolean isEmailVerified;

    @Expose private String shareablePromoCode;

    // Null means there is no driver record yet. needsDriverInfo treats that as still owing driver
    // details, and getCheckrStatus falls back to unknown.
    @Expose private DriverStatusResponse drivingStatus;

    @Expose private ProfilePhoto profilePhoto;

    // getVehicle reads only the first entry; setVehicle replaces the whole list with a single
    // entry.
    @Expose private List<Vehicle> vehicles;

    // The member's entry in the employer's roster, or null when the employer has none for them.
    @Expose @Nullable private RosterRecord rosterRecord;

    // Null when the server does not say whether the member manages a team.
    @Expose @Nullable private Boolean isManager;

    // The member's vaccination status per disease, or null when none is on record.
    @Expose @Nullable private VaccinationStatus vaccinationStatus;

    // Unlike the other instance fields it has no @Expose, but it is still written to and read from
    // the parcel.
    private String referral;

    public Account() {}

    public Account(
            @NonNull String serverId,
            @NonNull String createdAt,
            @NonNull String firstName,
            @Nullable String lastName,
            @NonNull String email,
            @NonNull List<Email> emails,
            @NonNull String phone,
            boolean isEmailVerified,
            @NonNull String shareablePromoCode,
            @NonNull List<Company> companies,
            @NonNull List<Address> addresses,
            @NonNull DriverStatusResponse drivingStatus,
            @Nullable ProfilePhoto profilePhoto,
            @NonNull List<Vehicle> vehicles,
            @NonNull List<Phone> phones) {
        // authToken is not among the arguments, so it keeps its "" default until setAuthToken is
        // called.
        this.serverId = serverId;
        this.createdAt = createdAt;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.emails = emails;
        this.phone = phone;
        this.isEmailVerified = isEmailVerified;
        this.shareablePromoCode = shareablePromoCode;
        this.companies = companies;
        this.addresses = addresses;
        this.drivingStatus = drivingStatus;
        this.profilePhoto = profilePhoto;
        this.vehicles = vehicles;
        this.phones = phones;
    }

    // Copies only the id, the name and, when present, the photo URL. Because setFirstName ignores
    // empty text, an empty name leaves firstName at "".
    public static Account fromCommunityAccount(CommunityAccountVM communityAccountVM) {
        Account account = new Account();
        account.setServerId(communityAccountVM.getId());
        account.setFirstName(communityAccountVM.getName());
        if (communityAccountVM.getProfileUrl() != null) {
            final ProfilePhoto profilePhoto = new ProfilePhoto();
            profilePhoto.setBaseUrl(communityAccountVM.getProfileUrl());
            account.updateProfilePhoto(profilePhoto);
        }
        return account;
    }

    @NonNull
    public static Account fromRelationshipAccount(@NonNull RelationshipAccount relationshipAccount) {
        final Account account = new Account();
        account.setServerId(relationshipAccount.getId());
        account.setFirstName(relationshipAccount.getFirstName());
        account.updateProfilePhoto(relationshipAccount.getProfilePhoto());
        // Assigned directly, so unlike setPhone the number is not passed through
        // InputUtils.formatPhone.
        account.phone = relationshipAccount.getPhoneNumber();
        return account;
    }

    // Joins first names with commas and puts the account_and string before the last name. For
    // example Ann, Bo, Cy gives "Ann, Bo <and> Cy"; one account gives just its name, and none
    // gives "".
    public static String getDescriptionForAccounts(List<Account> accounts, Context context) {
        if (accounts.size() == 0) {
            return "";
        }
        String firstNames = accounts.get(0).getFirstName();
        // Covers only the middle entries, index 1 up to size minus 2. With two accounts it does
        // not run, and the last name is added below.
        for (int i = 1; i < accounts.size() - 1; i++) {
            firstNames += ", " + accounts.get(i).getFirstName();
        }
        if (accounts.size() > 1) {
            firstNames +=
                    " "
                            + context.getString(R.string.account_and)
                            + " "
                            + accounts.get(accounts.size() - 1).getFirstName();
        }
        return firstNames;
    }

    private void updateProfilePhoto(ProfilePhoto profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Home and Work addresses should only be stored one time. If one already exists, we'll replace
     * it with the new one
     */
    public void addOrReplaceAddress(Address address) {
        if (address == null) {
            return;
        }
        // Only home and work are deduplicated; any other type is appended even when one of the
        // same type exists. For example, adding a new home removes every current home entry and
        // then appends the new one at the end.
        if (address.getAddressType() == Address.AddressType.home
                || address.getAddressType() == Address.AddressType.work) {
            // The iterator's remove lets entries be dropped during the scan without a
            // ConcurrentModificationException.
            final ListIterator<Address> addressIterator = addresses.listIterator();
            while (addressIterator.hasNext()) {
                Address enumeratedAddress = addressIterator.next();
                if (enumeratedAddress.getAddressType() == address.getAddressType()) {
                    addressIterator.remove();
                }
            }
        }
        addresses.add(address);
    }

    public boolean doesHaveHomeAndWorkAddress() {
        final List<Address> addresses = this.addresses;
        if (addresses == null || addresses.size() == 0) {
            return false;
        }
        // Each getter returns the first entry of its type, so both types must be present for true.
        return (getHomeAddress() != null && getWorkAddress() != null);
    }

    public boolean doesUserHaveVerifiedPhoneNumber() {
        return getVerifiedPhoneNumber() != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account otherAccount = (Account) obj;
        // Agrees with hashCode, which also uses only the server id.
        return getServerId().equals(otherAccount.getServerId());
    }

    @Nullable
    public Address getAddressForId(String addressId) {
        for (Address address : addresses) {
            if (address.getServerId().equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    public List<Address> getAddresses() {
        // Returns a copy, so changes to the result do not touch this account; use
        // addOrReplaceAddress to change the stored list.
        return Lists.newArrayList(addresses);
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBearerToken() {
        return "Bearer " + this.authToken;
    }

    // Maps the status text to an enum constant by exact name, so case must match, as in "clear". A
    // missing driving status, empty text or an unmatched name all give unknown, and an unmatched
    // name is also logged.
    public CheckrStatus getCheckrStatus() {
        if (drivingStatus != null && !TextUtils.isEmpty(drivingStatus.getCheckStatus())) {
            try {
                return CheckrStatus.valueOf(drivingStatus.getCheckStatus());
            } catch (IllegalArgumentException e) {
                final Map<String, String> params = new HashMap<>();
                params.put("statusString", drivingStatus.getCheckStatus());
                ScoopLog.logError("Error getting checkrStatus", e, params);
                return CheckrStatus.unknown;
            }
        } else {
            return CheckrStatus.unknown;
        }
    }

    public List<Company> getCompanies() {
        // Returns the live list, unlike getAddresses.
        return companies;
    }

    @Nullable
    public Company getCompany() {
        if (companies == null || companies.size() == 0) {
            return null;
        }
        // The first company in the list counts as the member's company.
        return companies.get(0);
    }

    @Nullable
    public Instant getCreatedAt() {
        if (createdAt == null) {
            return null;
        }
        // Instant.parse accepts only ISO-8601 instant text, such as text ending in Z, and throws
        // on anything else.
        return Instant.parse(createdAt);
    }

    public DriverStatusResponse getDrivingStatus() {
        return drivingStatus;
    }

    public String getEmail() {
        return email;
    }

    @NonNull
    public List<String> getEmailDomains() {
        final List<String> emailDomains = new ArrayList<>();
        // One domain per email, in list order; duplicate domains are kept.
        for (Email email : getEmails()) {
            emailDomains.add(EmailUtilsKt.getEmailDomain(email.getEmailAddress()));
        }
        return emailDomains;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public String getFirstInitial() {
        // First character of the first name, or "" when the name is empty.
        return (getFirstName().length() > 0) ? getFirstName().substring(0, 1) : "";
    }

    public String getFirstName() {
        return firstName;
    }

    // Adds the first name and a space, then the last name when present. For example "Ann" with no
    // last name gives "Ann " with the space kept.
    public String getFullName() {
        String fullName = "";
        if (firstName != null) {
            fullName += firstName + " ";
        }
        if (lastName != null) {
            fullName += lastName;
        }
        return fullName;
    }

    @Nullable
    public Address getHomeAddress() {
        if (addresses == null) {
            return null;
        }
        for (Address address : addresses) {
            if (address.getAddressType() == Address.AddressType.home) {
                return address;
            }
        }
        return null;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        // With an empty phones list this falls back to the single phone field, which may be null.
        if (phones.size() == 0) {
            return this.phone;
        } else {
            // Prefers the first activated number; below, it falls back to the first number in the
            // list whether verified or not.
            for (Phone phone : phones) {
                if (phone.getActivatedAt() != null) {
                    return phone.getPhoneNumber();
                }
            }
            // If we reached here, no verified phone number was found.
            return phones.get(0).getPhoneNumber();
        }
    }

    public ProfilePhoto getProfilePhoto() {
        return profilePhoto;
    }

    public String getProfilePhotoUrl() {
        if (profilePhoto != null && !TextUtils.isEmpty(profilePhoto.getBaseUrl())) {
            // getDimension returns pixels as a float, and the cast drops the fraction, so 120.75
            // becomes 120.
            final int profileImageSize =
                    (int)
                            ScoopApplicationContextHolder.INSTANCE.getApplicationContext()
                                    .getResources()
                                    .getDimension(R.dimen.profile_image_size_large);
            // Appends that size as both the w and h query parameters, for example w=120 and h=120.
            final String urlString =
                    Uri.parse(profilePhoto.getBaseUrl())
                            .buildUpon()
                            .appendQueryParameter("w", Integer.toString(profileImageSize))
                            .appendQueryParameter("h", Integer.toString(profileImageSize))
                            .build()
                            .toString();
            // A URL the web-URL pattern rejects is logged as a warning and yields "", the same
            // result as having no photo.
            if (Patterns.WEB_URL.matcher(urlString).matches()) {
                return urlString;
            } else {
                final Map<String, String> params = new HashMap<>();
                params.put("url", urlString);
                ScoopLog.logWarn("Profile photo url invalid", params);
            }
        }
        return "";
    }

    public String getReferral() {
        return referral;
    }

    public String getServerId() {
        return serverId;
    }

    @Nullable
    public RosterRecord getRosterRecord() {
        return rosterRecord;
    }

    public String getShareablePromoCode() {
        return shareablePromoCode;
    }

    /** Returns the first vehicle, or null if there is none. */
    public Vehicle getVehicle() {
        if (vehicles != null && vehicles.size() > 0) {
            return vehicles.get(0);
        } else {
            return null;
        }
    }

    @Nullable
    public Phone getVerifiedPhoneNumber() {
        // Uses the same rule as getPhone, a set activation time, but returns the Phone object
        // itself, or null.
        for (Phone number : phones) {
            if (number.getActivatedAt() != null) {
                return number;
            }
        }

        // If we made it this far, no verified number was found.
        return null;
    }

    /** Returns the work address, or null if there is none. */
    @Nullable
    public Address getWorkAddress() {
        if (addresses == null) {
            return null;
        }
        for (Address address : addresses) {
            if (address.getAddressType() == Address.AddressType.work) {
                return address;
            }
        }
        return null;
    }

    public boolean hasActiveAndVerifiedPrimaryEmail() {
        // True at the first email that is both active and verified; an empty list gives false.
        for (Email email : emails) {
            if (!email.isDeactivated() && email.isVerified()) {
                // The currently active email is verified so we're good.
                return true;
            }
        }
        return false;
    }

    /** True if no email is both active and verified, and not all emails are deactivated. */
    public boolean hasNoActiveVerifiedPrimaryEmailAndIsNotInDeactivatedState() {
        // With an empty email list this is false, because isInDeactivatedEmailState is then true.
        return !hasActiveAndVerifiedPrimaryEmail() && !isInDeactivatedEmailState();
    }

    public boolean hasNonPrimaryActiveEmail() {
        for (Email email : emails) {
            // True at the first email that is active and not flagged primary.
            if (!email.isDeactivated() && !email.isPrimary()) {
                // We've found an active, non-primary email.
                return true;
            }
        }
        return false;
    }

    public boolean hasVerifiedDeactivatedEmail() {
        for (Email email : emails) {
            // True at the first email that is both deactivated and verified.
            if (email.isDeactivated() && email.isVerified()) {
                // We've found a deactivated, verified email.
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getServerId().hashCode();
    }

    public boolean isAllowedToDrive() {
        // A null driving status counts as not allowed.
        return getDrivingStatus() != null && getDrivingStatus().isAllowed();
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    @Nullable
    public Boolean isManager() {
        return isManager;
    }

    @Nullable
    public VaccinationStatus getVaccinationStatus() {
        return vaccinationStatus;
    }

    public boolean isFirstMonthOfCarpooling() {
        // Builds a view model from this account only to reuse its months-since-creation count;
        // zero whole months means the first month.
        final CommunityAccountVM communityAccountVM = new CommunityAccountVM(this);
        return communityAccountVM.getMonthsSinceCreation() == 0;
    }

    /** Returns true if all emails in the array are in a deactivated state. */
    public boolean isInDeactivatedEmailState() {
        // An empty list never enters the loop, so it returns true.
        for (Email email : emails) {
            if (!email.isDeactivated()) {
                // We found an active email so we're done.
                return false;
            }
        }
        // No active emails found so we're good.
        return true;
    }

    public boolean isUserAllowedToScheduleAsDriver() {
        // True for approved drivers and also for members who still owe driver details, as decided
        // by needsDriverInfo.
        return isAllowedToDrive() || needsDriverInfo();
    }

    public boolean needsCarInfo() {
        return this.vehicles == null || this.vehicles.size() == 0;
    }

    public boolean needsDriverInfo() {
        // True when there is no driver record, or when the record is not allowed and the check
        // status is notsubmitted. Any other status, such as pending, gives false.
        return drivingStatus == null
                || (!drivingStatus.isAllowed()
                        && getCheckrStatus() == CheckrStatus.notsubmitted);
    }

    public boolean needsProfilePhoto() {
        // True when there is no photo or its base URL is empty.
        return profilePhoto == null || TextUtils.isEmpty(profilePhoto.getBaseUrl());
    }

    public void setAuthToken(String authToken) {
        // Null or empty tokens are ignored, so this cannot clear a token.
        if (!TextUtils.isEmpty(authToken)) {
            this.authToken = authToken;
        }
    }

    public void setCheckrStatus(String checkrStatus) {
        // Ignored when the text is empty or there is no driving status to hold it.
        if (!TextUtils.isEmpty(checkrStatus)) {
            if (drivingStatus != null) {
                drivingStatus.setCheckStatus(checkrStatus);
            }
        }
    }

    public void setCompanies(@NonNull List<Company> companies) {
        // Null keeps the current list despite the annotation.
        if (companies == null) {
            return;
        }
        this.companies = companies;
    }

    public void setDriverStatus(DriverStatusResponse driverStatus) {
        this.drivingStatus = driverStatus;
    }

    public void setEmail(String email) {
        // Null or empty input keeps the current email.
        if (!TextUtils.isEmpty(email)) {
            this.email = email;
        }
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public void setFirstName(String firstName) {
        // Null or empty input keeps the current first name.
        if (!TextUtils.isEmpty(firstName)) {
            this.firstName = firstName;
        }
    }

    public void setIsEmailVerified(boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setLastName(String lastName) {
        // Null or empty input is ignored, so the last name cannot be reset to null here.
        if (!TextUtils.isEmpty(lastName)) {
            this.lastName = lastName;
        }
    }

    public void setPhone(String phone) {
        // Stored after InputUtils.formatPhone, unlike fromRelationshipAccount, which stores the
        // number as given.
        this.phone = InputUtils.formatPhone(phone);
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setVehicle(final Vehicle vehicle) {
        if (vehicle != null) {
            // Replaces any existing vehicles with a one-element list; null keeps the current list.
            this.vehicles = Lists.newArrayList(vehicle);
        }
    }


    // ---------------------------------------------------------------------------------------------
    // ~ IO Methods
    // ---------------------------------------------------------------------------------------------

    public Account(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
        // one side only would shift every later read.
        serverId = in.readString();
        createdAt = in.readString();
        authToken = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        emails = in.createTypedArrayList(Email.CREATOR);
        phone = in.readString();
        phones = in.createTypedArrayList(Phone.CREATOR);
        // The boolean is stored as one byte, 1 for true.
        isEmailVerified = in.readByte() != 0;
        shareablePromoCode = in.readString();
        companies = in.createTypedArrayList(Company.CREATOR);
        addresses = in.createTypedArrayList(Address.CREATOR);
        drivingStatus = in.readParcelable(DriverStatusResponse.class.getClassLoader());
        profilePhoto = in.readParcelable(ProfilePhoto.class.getClassLoader());
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
        referral = in.readString();
        rosterRecord = in.readParcelable(RosterRecord.class.getClassLoader());
        // readValue brings back null, true or false, keeping all three states of the nullable
        // Boolean.
        isManager = (Boolean) in.readValue(Boolean.class.getClassLoader());
        vaccinationStatus = in.readParcelable(VaccinationStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero because the contents hold no file descriptors.
        return 0;
    }

    /** @param dest Destination parcel. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(serverId);
        dest.writeString(createdAt);
        dest.writeString(authToken);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeTypedList(emails);
        dest.writeString(phone);
        dest.writeTypedList(phones);
        dest.writeByte((byte) (isEmailVerified ? 1 : 0));
        dest.writeString(shareablePromoCode);
        dest.writeTypedList(companies);
        dest.writeTypedList(addresses);
        dest.writeParcelable(drivingStatus, flags);
        dest.writeParcelable(profilePhoto, flags);
        dest.writeTypedList(vehicles);
        dest.writeString(referral);
        dest.writeParcelable(rosterRecord, flags);
        // writeValue keeps a null isManager distinct from false.
        dest.writeValue(isManager);
        dest.writeParcelable(vaccinationStatus, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Account> CREATOR =
            new Parcelable.Creator<Account>() {
                public Account createFromParcel(Parcel in) {
                    // Android calls this to rebuild an Account from a parcel written by
                    // writeToParcel.
                    return new Account(in);
                }

                public Account[] newArray(int size) {
                    return new Account[size];
                }
            };

    // The constant names are the exact strings getCheckrStatus accepts from the driving status.
    public enum CheckrStatus {
        clear,
        engaged,
        pending,
        consider,
        notsubmitted,
        unknown // for invalid status responses
    }
}
