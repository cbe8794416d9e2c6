/*
 * Holds the subset of an account needed for a prospect trip: server id, creation time, first name,
 * email verification flag, companies, an optional profile photo and a nested driving permission
 * flag. It can be built field by field or copied from a full Account. Its getters derive a first
 * initial, a primary company and a photo URL from these fields.
 */
package com.telvavan.scoopapi.api.secondseating;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.ProfilePhoto;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * A dehydrated account for prospect trips.
 */
public class ProspectAccount {

  @Nullable
  @Expose
  private ProfilePhoto profilePhoto;
  @Expose
  private DriverStatusResponseDehydrated drivingStatus;

  /**
   * Declared as an inner, non-static class, so each instance is created in the context of an
   * enclosing ProspectAccount, as the Account constructor does.
   */
  public class DriverStatusResponseDehydrated {
    @Expose
    @NonNull
    private boolean allowed;

    public DriverStatusResponseDehydrated(@NonNull boolean allowed) {
      this.allowed = allowed;
    }

  }

  @NonNull
  @Expose
  @SerializedName("id")
  @ExcludeFromSerialization
  private String serverId;
  @NonNull
  @Expose
  private Instant createdAt;
  @NonNull
  @Expose
  private String firstName;
  @NonNull
  @Expose
  private boolean isEmailVerified;
  @NonNull
  @Expose
  private List<Company> companies = Lists.newArrayList();

  public ProspectAccount(@NonNull String serverId, @NonNull Instant createdAt,
      @NonNull String firstName, @NonNull boolean isEmailVerified,
      @NonNull List<Company> companies, ProfilePhoto profilePhoto, DriverStatusResponseDehydrated drivingStatus) {
    this.serverId = serverId;
    this.createdAt = createdAt;
    this.firstName = firstName;
    this.isEmailVerified = isEmailVerified;
    this.companies = companies;
    this.profilePhoto = profilePhoto;
    this.drivingStatus = drivingStatus;
  }

  @NonNull
  public List<Company> getCompanies() {
    return companies;
  }

  /**
   * Return the company that this user is signed up under
   */
  @Nullable
  public Company getCompany() {
    // Treats the first list entry as the signup company; a null or empty list gives null.
    return companies != null && companies.size() != 0 ? companies.get(0) : null;
  }

  @NonNull
  public Instant getCreatedAt() {
    return createdAt;
  }

  public String getFirstInitial() {
    // Yields the first character, such as A for Ana, and an empty string when the name is empty.
    return getFirstName().length() > 0 ? getFirstName().substring(0,1) : "";
  }

  @NonNull
  public String getFirstName() {
    return firstName;
  }

  /**
   * Copies the prospect-relevant fields from the given account.
   */
  public ProspectAccount(Account account) {
    this.serverId = account.getServerId();
    this.createdAt = account.getCreatedAt();
    this.firstName = account.getFirstName();
    this.isEmailVerified = account.isEmailVerified();
    this.companies = account.getCompanies();
    this.profilePhoto = account.getProfilePhoto();
    // The driving flag is wrapped in a new nested status object, so isAllowedToDrive reads it back
    // the same way as a deserialized one.
    this.drivingStatus = new DriverStatusResponseDehydrated(account.isAllowedToDrive());
  }

  @Nullable
  public String getProfilePhotoUrl() {
    return profilePhoto == null ? null : profilePhoto.getBaseUrl();
  }

  @NonNull
  public String getServerId() {
    return serverId;
  }

  public boolean isAllowedToDrive() {
    return drivingStatus.allowed;
  }

  @NonNull
  public boolean isEmailVerified() {
    return isEmailVerified;
  }
}
