/*
 * Bundles an id with two shift working requests, one for going to the shift and one for returning
 * from it. Gson reads the fields through @Expose, and Android can pass the object between
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step: both
 * handle the id first, then the returning request, then the going request, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ShiftWorkingRequestPair implements Parcelable {

  @Expose
  private String id;
  @Expose
  private ShiftWorkingRequest returningFromShiftRequest;
  @Expose
  private ShiftWorkingRequest goingToShiftRequest;

  /**
   * Takes the going request before the returning one, which is the reverse of the field order and
   * the parcel order.
   */
  public ShiftWorkingRequestPair(String id, ShiftWorkingRequest goingToShiftRequest, ShiftWorkingRequest returningFromShiftRequest) {
    this.id = id;
    this.returningFromShiftRequest = returningFromShiftRequest;
    this.goingToShiftRequest = goingToShiftRequest;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ShiftWorkingRequest getGoingToShiftRequest() {
    return goingToShiftRequest;
  }

  public String getId() {
    return id;
  }

  public ShiftWorkingRequest getReturningFromShiftRequest() {
    return returningFromShiftRequest;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeParcelable(returningFromShiftRequest, flags);
    dest.writeParcelable(goingToShiftRequest, flags);
  }

  public ShiftWorkingRequestPair(Parcel in) {
    this.id = in.readString();
    this.returningFromShiftRequest = (ShiftWorkingRequest) in.readParcelable(ShiftWorkingRequest.class.getClassLoader());
    this.goingToShiftRequest = (ShiftWorkingRequest) in.readParcelable(ShiftWorkingRequest.class.getClassLoader());
  }

  public static final Creator<ShiftWorkingRequestPair> CREATOR = new Creator<ShiftWorkingRequestPair>() {
    @Override
    public ShiftWorkingRequestPair createFromParcel(Parcel in) {
      return new ShiftWorkingRequestPair(in);
    }

    @Override
    public ShiftWorkingRequestPair[] newArray(int size) {
      return new ShiftWorkingRequestPair[size];
    }
  };

  public void setId(String id) {
    this.id = id;
  }
}
