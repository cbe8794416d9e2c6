/*
 * Groups the pieces of a pending claim on a prospective trip: the first pickup time, id-only
 * references to the from and to addresses, and the trip itself, all exposed to Gson. The
 * constructor sets all four fields and each setter replaces one; the class declares no getters.
 */
package com.telvavan.scoopapi.api.secondseating;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import org.threeten.bp.Instant;

public class StagingProspectiveTripClaim {

  @Expose
  private Instant firstPickupTime;
  @Expose
  private ScoopModelIdOnly fromAddress;
  @Expose
  private SecondSeatingProspectiveTrip prospectiveTrip;
  @Expose
  private ScoopModelIdOnly toAddress;

  public StagingProspectiveTripClaim(Instant firstPickupTime, ScoopModelIdOnly fromAddress,
                                     ScoopModelIdOnly toAddress, SecondSeatingProspectiveTrip prospectiveTrip) {
    this.firstPickupTime = firstPickupTime;
    this.fromAddress = fromAddress;
    this.toAddress = toAddress;
    this.prospectiveTrip = prospectiveTrip;
  }

  public void setFirstPickupTime(Instant firstPickupTime) {
    this.firstPickupTime = firstPickupTime;
  }

  public void setFromAddress(ScoopModelIdOnly fromAddress) {
    this.fromAddress = fromAddress;
  }

  public void setProspectiveTrip(SecondSeatingProspectiveTrip prospectiveTrip) {
    this.prospectiveTrip = prospectiveTrip;
  }

  public void setToAddress(ScoopModelIdOnly toAddress) {
    this.toAddress = toAddress;
  }
}
