/*
 * Describes a window in which shift times can be picked: an id, the selectable range, the step
 * between choices in minutes, a deadline for requests and a time zone name. Gson fills the exposed
 * fields. The class is a Parcelable, and writeToParcel and the Parcel constructor agree on the
 * order id, range, interval, deadline, zone.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public class ShiftWorkingTimeOpening implements Parcelable {

  @Expose
  private String id;
  @Expose
  private TimeSelectionRange timeSelectionRange;
  @Expose
  private int timeSelectionIntervalMinutes;
  @Expose
  private Instant requestDeadline;
  @Expose
  private String timeZone;

  public ShiftWorkingTimeOpening(String id, TimeSelectionRange timeSelectionRange,
      int timeSelectionIntervalMinutes, Instant requestDeadline, String timeZone) {
    this.id = id;
    this.timeSelectionRange = timeSelectionRange;
    this.timeSelectionIntervalMinutes = timeSelectionIntervalMinutes;
    this.requestDeadline = requestDeadline;
    this.timeZone = timeZone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeParcelable(timeSelectionRange, flags);
    dest.writeInt(timeSelectionIntervalMinutes);
    // The Instant goes through Java serialization rather than a dedicated Parcel call, so the
    // reading side must cast readSerializable back in this same slot.
    dest.writeSerializable(requestDeadline);
    dest.writeString(timeZone);
  }

  public ShiftWorkingTimeOpening(Parcel in) {
    this.id = in.readString();
    this.timeSelectionRange = (TimeSelectionRange) in.readParcelable(TimeSelectionRange.class.getClassLoader());
    this.timeSelectionIntervalMinutes = in.readInt();
    this.requestDeadline = (Instant) in.readSerializable();
    this.timeZone = in.readString();
  }

  public static final Creator<ShiftWorkingTimeOpening> CREATOR = new Creator<ShiftWorkingTimeOpening>() {
    @Override
    public ShiftWorkingTimeOpening createFromParcel(Parcel in) {
      return new ShiftWorkingTimeOpening(in);
    }

    @Override
    public ShiftWorkingTimeOpening[] newArray(int size) {
      return new ShiftWorkingTimeOpening[size];
    }
  };

  public String getId() {
    return id;
  }

  public Instant getRequestDeadline() {
    return requestDeadline;
  }

  public int getTimeSelectionIntervalMinutes() {
    return timeSelectionIntervalMinutes;
  }

  public TimeSelectionRange getTimeSelectionRange() {
    return timeSelectionRange;
  }

  /**
   * The zone is stored as its text id and parsed on each call; ZoneId.of throws for a null or
   * unrecognised id rather than returning a default.
   */
  public ZoneId getTimeZone() {
    return ZoneId.of(timeZone);
  }
}
