package com.telvavan.scoopapi.api.secondseating;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;

/**
 * A combination of a {@link SecondSeatingRequest} and its respective {@link ProspectAccount}.
 */
public class SecondSeatingProspect {

  @NonNull
  @Expose
  private ProspectAccount account;

  @NonNull
  @Expose
  private SecondSeatingRequest secondSeatingRequest;

  public SecondSeatingProspect(
      @NonNull SecondSeatingRequest secondSeatingRequest,
      @NonNull ProspectAccount account) {
    this.secondSeatingRequest = secondSeatingRequest;
    this.account = account;
  }

  @NonNull
  public ProspectAccount getProspectAccount() {
    return account;
  }

  @NonNull
  public SecondSeatingRequest getSecondSeatingRequest() {
    return this.secondSeatingRequest;
  }

  /**
   * @return True if the request for this prospect has been claimed.
   */
  public boolean isProspectClaimed() {
    // Any non-null claim time counts as claimed, whatever its value.
    return getSecondSeatingRequest().getClaimedAt() != null;
  }

  /**
   * @return True if the SS request for this prospect has expired.
   */
  public boolean isProspectRequestExpired() {
    // A request counts as expired only when expiresAt is strictly before now, so one expiring
    // exactly now is not yet expired. A null expiresAt throws.
    return getSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now());
  }
}
