/*
 * Flattens CommunityAccount, ProspectAccount, Account, Favorite and Relationship into one view
 * with nullable fields. Each converting constructor takes name, id, verification flags, photo URL,
 * creation time and companies from its source. They differ only in where each value lives and how
 * they handle missing driving or photo data. There are no setters, so the state is fixed at
 * construction. getMonthsSinceCreation is the only computed value, and it logs an error instead of
 * failing when the creation time is missing.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;

import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;

public class CommunityAccountVM {

    private static final String TAG = "CommunityAccountVM";
    private String name;
    private String id;

    @Nullable
    private Boolean emailVerified;

    @Nullable
    private Boolean verifiedToDrive;

    @Nullable
    private String profileUrl;

    @Nullable
    private Instant createdAt;

    @Nullable
    private List<Company> companies;

    @Nullable
    private String phoneOrEmail;


    /**
     * This is the only constructor that sets phoneOrEmail; every converting constructor leaves it
     * null.
     */
    public CommunityAccountVM(@NonNull String name, @NonNull String id, @Nullable Boolean emailVerified,
                              @Nullable Boolean verifiedToDrive,
                              @Nullable String profileUrl, @Nullable Instant createdAt,
                              @Nullable List<Company> companies,
                              @Nullable String phoneOrEmail) {
        this.name = name;
        this.id = id;
        this.emailVerified = emailVerified;
        this.verifiedToDrive = verifiedToDrive;
        this.profileUrl = profileUrl;
        this.createdAt = createdAt;
        this.companies = companies;
        this.phoneOrEmail = phoneOrEmail;
    }


    @Nullable
    public List<Company> getCompanies() {
        return companies;
    }


    @Nullable
    public Company getCompany() {
        // Returns the first company, or null when there is no list or the list is empty.
        if (companies != null && companies.size() > 0) {
            return companies.get(0);
        }
        return null;
    }


    @Nullable
    public Instant getCreatedAt() {
        return createdAt;
    }


    @Nullable
    public Boolean getEmailVerified() {
        return emailVerified;
    }


    public String getId() {
        return id;
    }


    public long getMonthsSinceCreation() {
        // A missing creation time is logged together with the user id and reported as zero months,
        // so callers never see an exception from this path.
        if (createdAt == null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", getId());
            ScoopLog.logError("CreatedAt is null for user", params);
            return 0L;
        }
        // The month count between createdAt and the current moment is delegated entirely to
        // DateUtils.getMonthDifference.
        return DateUtils.getMonthDifference(createdAt, DateUtils.now());
    }


    public String getName() {
        return name;
    }


    @Nullable
    public String getPhoneOrEmail() {
        if (phoneOrEmail != null) {
            return phoneOrEmail;
        }
        return null;
    }


    @Nullable
    public String getProfileUrl() {
        return profileUrl;
    }


    @Nullable
    public Boolean getVerifiedToDrive() {
        return verifiedToDrive;
    }


    public CommunityAccountVM(CommunityAccount communityAccount) {
        this.name = communityAccount.getFirstName();
        this.id = communityAccount.getId();
        this.emailVerified = communityAccount.isEmailVerified();
        // Precondition: the source account must carry a drivingStatus, because this path
        // dereferences it without checking for null.
        this.verifiedToDrive = communityAccount.getDrivingStatus().isAllowed();
        // When the account has no photo, profileUrl stays null.
        if (communityAccount.getProfilePhoto() != null) {
            this.profileUrl = communityAccount.getProfilePhoto().getBaseUrl();
        }
        // A null createdAt string stays null; a string that is not ISO-8601 makes Instant.parse
        // throw here.
        this.createdAt = communityAccount.getCreatedAtInstant();
        this.companies = communityAccount.getCompanies();
    }


    public CommunityAccountVM(ProspectAccount communityAccount) {
        this.name = communityAccount.getFirstName();
        this.id = communityAccount.getServerId();
        this.emailVerified = communityAccount.isEmailVerified();
        // ProspectAccount supplies the driving permission and the photo URL directly, so no nested
        // objects are read.
        this.verifiedToDrive = communityAccount.isAllowedToDrive();
        this.profileUrl = communityAccount.getProfilePhotoUrl();
        this.createdAt = communityAccount.getCreatedAt();
        this.companies = communityAccount.getCompanies();
    }


    public CommunityAccountVM(Account account) {
        this.name = account.getFirstName();
        this.id = account.getServerId();
        this.emailVerified = account.isEmailVerified();
        // A missing driving status counts as not allowed, so verifiedToDrive is never null when
        // built from an Account.
        this.verifiedToDrive = account.getDrivingStatus() != null && account.getDrivingStatus().isAllowed();
        this.profileUrl = account.getProfilePhotoUrl();
        this.createdAt = account.getCreatedAt();
        this.companies = account.getCompanies();
    }


    public CommunityAccountVM(Favorite favorite) {
        // Precondition: the favorite must hold an account, since every field is read from it.
        this.name = favorite.getAccount().getFirstName();
        this.id = favorite.getAccount().getServerId();
        this.emailVerified = favorite.getAccount().isEmailVerified();
        this.verifiedToDrive = favorite.getAccount().getDrivingStatus() != null && favorite.getAccount().getDrivingStatus().isAllowed();
        this.profileUrl = favorite.getAccount().getProfilePhotoUrl();
        this.createdAt = favorite.getAccount().getCreatedAt();
        this.companies = favorite.getAccount().getCompanies();
    }


    public CommunityAccountVM(Relationship relationship) {
        this.name = relationship.getAccount().getFirstName();
        this.id = relationship.getAccount().getId();
        this.emailVerified = relationship.getAccount().isEmailVerified();
        // Applies the same null-safe rule as the Account path, where a missing status means false,
        // but reads the flag through getAllowed.
        this.verifiedToDrive = relationship.getAccount().getDrivingStatus() != null && relationship.getAccount().getDrivingStatus().getAllowed();
        if (relationship.getAccount().getProfilePhoto() != null) {
            this.profileUrl = relationship.getAccount().getProfilePhoto().getBaseUrl();
        }
        this.createdAt = relationship.getAccount().getCreatedAt();
        this.companies = relationship.getAccount().getCompanies();
    }
}
