/*
 * Gson fills the two ints from the exposed fields, and the Parcelable methods carry them between
 * Android components.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A range of character positions in a text, from start up to end. Parcel order is start, then
 * end.
 */
public class Range implements Parcelable {

    @Expose
    private int start;

    @Expose
    private int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Must read in the order writeToParcel writes; reversing the reads would turn a range (3, 8)
     * into (8, 3).
     */
    public Range(Parcel source) {
        start = source.readInt();
        end = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public static final Parcelable.Creator<Range> CREATOR = new Parcelable.Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel source) {
            return new Range(source);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
