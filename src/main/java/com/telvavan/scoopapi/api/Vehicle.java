/*
 * A Gson model whose string fields start as "" and whose setters replace them one at a time.
 * getDescription builds the display text from color, make and model, and the Parcel constructor
 * and writeToParcel carry all five fields between Android components.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A member's car. Parcel order is make, model, year, color, license plate.
 */
public class Vehicle implements Parcelable {

    @Expose
    private String make = "";

    @Expose
    private String model = "";

    /**
     * 0 until a year is set.
     */
    @Expose
    private int year;

    @Expose
    private String color = "";

    @Expose
    private String licensePlate = "";

    public Vehicle() {
    }

    /**
     * Reads in the order writeToParcel writes, with year as an int between model and color; any
     * mismatch would shift every later field.
     */
    public Vehicle(Parcel in) {
        make = in.readString();
        model = in.readString();
        year = in.readInt();
        color = in.readString();
        licensePlate = in.readString();
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public int getYear() {
        return year;
    }

    public String getColor() {
        return color;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    /**
     * Color, make and model separated by spaces, e.g. "Blue Honda Accord"; empty parts are left
     * out, so a vehicle with none of them gives "".
     */
    public String getDescription() {
        List<String> parts = Lists.newArrayList();
        // The array fixes the output order as color, make, model, whatever order the fields are
        // declared in.
        for (String part : new String[]{color, make, model}) {
            // TextUtils.isEmpty treats null like "", so a field set to null is skipped too; color
            // "Blue", make "" and model "Civic" give "Blue Civic".
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        // Joining only the kept parts leaves no doubled or trailing spaces.
        return Joiner.on(" ").join(parts);
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(make);
        dest.writeString(model);
        // The year goes out as an int, so an unset year travels as 0.
        dest.writeInt(year);
        dest.writeString(color);
        dest.writeString(licensePlate);
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
