/*
 * Holds display text together with links, each pairing a URL with a Range, and moves both through
 * Android Parcels. UrlRange parcels its url and then its range. AnnotatedText parcels its text and
 * then the links as a typed list, which the Parcel constructor rebuilds with UrlRange.CREATOR.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AnnotatedText implements Parcelable {

    /**
     * One link: a url and the Range it is tied to, both required by the constructor.
     */
    public static class UrlRange implements Parcelable {

        @Expose
        @NonNull
        private String url;

        @Expose
        @NonNull
        private Range linkTextRange;

        public UrlRange(@NonNull String url, @NonNull Range linkTextRange) {
            this.url = url;
            this.linkTextRange = linkTextRange;
        }

        @NonNull
        public Range getRange() {
            return linkTextRange;
        }

        @NonNull
        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeParcelable(linkTextRange, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads url and then range, matching writeToParcel; Range is read with its own class
         * loader and must itself be Parcelable.
         */
        public UrlRange(Parcel source) {
            url = source.readString();
            linkTextRange = source.readParcelable(Range.class.getClassLoader());
        }

        public static final Parcelable.Creator<UrlRange> CREATOR =
                new Parcelable.Creator<UrlRange>() {
                    @Override
                    public UrlRange createFromParcel(Parcel source) {
                        return new UrlRange(source);
                    }

                    @Override
                    public UrlRange[] newArray(int size) {
                        return new UrlRange[size];
                    }
                };

    }

    @Expose
    @NonNull
    private String displayText;

    @Expose
    @NonNull
    private List<UrlRange> links;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getLinks.
     */
    public AnnotatedText(@NonNull String displayText, @NonNull List<UrlRange> links) {
        this.displayText = displayText;
        this.links = links;
    }

    @NonNull
    public String getDisplayText() {
        return displayText;
    }

    @NonNull
    public List<UrlRange> getLinks() {
        return links;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
        // The Parcel constructor reads this back with createTypedArrayList and UrlRange.CREATOR,
        // so the element type must stay UrlRange.
        dest.writeTypedList(this.links);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AnnotatedText(Parcel source) {
        // Reads the text and then the links, in the order writeToParcel wrote them.
        this.displayText = source.readString();
        this.links = source.createTypedArrayList(UrlRange.CREATOR);
    }

    public static final Parcelable.Creator<AnnotatedText> CREATOR =
            new Parcelable.Creator<AnnotatedText>() {
                @Override
                public AnnotatedText createFromParcel(Parcel source) {
                    return new AnnotatedText(source);
                }

                @Override
                public AnnotatedText[] newArray(int size) {
                    return new AnnotatedText[size];
                }
            };

}
