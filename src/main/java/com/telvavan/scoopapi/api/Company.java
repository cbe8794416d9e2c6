/*
 * A company is identified only by its server id: equals and hashCode compare that id alone, so
 * instances with the same id but different names are equal and collapse in sets. An instance can
 * come from Gson, the from factory, the full constructor or an Android Parcel, and it is also
 * Java-serializable. The image URL is stored twice, as a plain string and inside the nested Image.
 * getImageUrl fills the string from the Image whenever the string is empty.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable, Parcelable {
    /**
     * Returns true as soon as any id in companiesToFind matches an id in sourceCompanies; for
     * example, sources [A, B] and targets [C, B] match on B. A null or empty list on either side
     * gives false. Worst-case cost is the product of the two list sizes.
     */
    public static boolean containsAny(List<Company> sourceCompanies, List<Company> companiesToFind) {
        if (sourceCompanies == null || sourceCompanies.size() == 0 || companiesToFind == null || companiesToFind.size() == 0) {
            return false;
        }
        for (Company companyToFind : companiesToFind) {
            for (Company sourceCompany : sourceCompanies) {
                if (sourceCompany.serverId.equals(companyToFind.serverId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Leaves image null and imageUrl empty, so getImageUrl returns an empty string for companies
     * built this way.
     */
    public static Company from(String serverId, String name) {
        Company company = new Company();
        company.serverId = serverId;
        company.name = name;
        return company;
    }


    @Expose
    @SerializedName("id")
    @ExcludeFromSerialization
    private String serverId = "";

    @Expose
    private String name = "";

    private String imageUrl = "";

    /**
     * Caches the hash of serverId, with 0 meaning not yet computed, so an id whose hash really is
     * 0 is rehashed on each call. The field is volatile so that a computed value becomes visible
     * to other threads.
     */
    private volatile int hashCode;

    @Expose
    @Nullable
    private Image image;

    public Company() {}


    public Company(@NonNull String serverId, @NonNull String name, @Nullable Image image) {
        this.serverId = serverId;
        this.name = name;
        if (image != null) {
            this.imageUrl = image.getBaseUrl();
        }
        this.image = image;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Company)) {
            return false;
        }

        // Only the server ids are compared; name and image play no part.
        return getServerId().equals(((Company) obj).getServerId());
    }


    public String getImageUrl() {
        // When imageUrl is empty or null, it is filled from image if that has a non-empty base
        // URL. Otherwise the stored value is returned unchanged, even if it is empty or null.
        if (TextUtils.isEmpty(imageUrl)) {
            if (image != null && !TextUtils.isEmpty(image.getBaseUrl())) {
                imageUrl = image.getBaseUrl();
            }
        }
        return imageUrl;
    }


    public String getName() {
        return name;
    }


    public String getServerId() {
        return serverId;
    }


    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = getServerId().hashCode();
        }
        return hashCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order of the Parcel constructor exactly: hash, id,
        // name, URL, image.
        dest.writeInt(hashCode);
        dest.writeString(serverId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeParcelable(image, flags);
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }


        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public Company(Parcel in) {
        // The cached hash is restored as written rather than recomputed from serverId.
        hashCode = in.readInt();
        serverId = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        // The Image class loader is passed so that the nested Parcelable class can be resolved
        // while reading.
        image = in.readParcelable(Image.class.getClassLoader());
    }


    /**
     * Wraps a single base URL so it can travel both through Gson and through a Parcel.
     */
    public static class Image implements Serializable, Parcelable {

        @Expose
        private String baseUrl;

        public Image(String baseUrl) {
            this.baseUrl = baseUrl;
        }


        public String getBaseUrl() {
            return baseUrl;
        }


        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(baseUrl);
        }


        public Image(Parcel in) {
            baseUrl = in.readString();
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }


            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }
}
