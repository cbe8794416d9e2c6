/*
 * Models a saved address for exchange with the backend and for passing between Android components
 * as a Parcelable. Instances come from the builders through from or fromTest, from a geocoding
 * result, from a Parcel, or as a copy. The builder and getCoordinates use Google Maps LatLng,
 * while the stored coordinates use the package's own LatLng. Identity in equals and hashCode rests
 * only on the server id, while isSimilar compares content. prepareForSerialization changes the
 * instance in place, setting home and work labels and clearing the server id.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

import org.threeten.bp.ZoneId;

/**
 * Represents an address in our own format, for serialization to and from the backend.
 */
public class Address implements Parcelable {

    /**
     * Collects fields through a fluent API. Every string starts empty, while latLng and timeZone
     * start null; in from, id feeds serverId and zip feeds postalCode.
     */
    public static class AddressBuilder {

        private String id = "";
        private String streetAddress = "";
        private String city = "";
        private String state = "";
        private String zip = "";
        private String country = "";
        private String type = "";
        private String label = "";
        private com.google.android.gms.maps.model.LatLng latLng;
        private ZoneId timeZone;

        public AddressBuilder() {
        }

        public AddressBuilder id(String val) {
            id = val;
            return this;
        }

        public AddressBuilder streetAddress(String val) {
            streetAddress = val;
            return this;
        }

        public AddressBuilder city(String val) {
            city = val;
            return this;
        }

        public AddressBuilder state(String val) {
            state = val;
            return this;
        }

        public AddressBuilder zip(String val) {
            zip = val;
            return this;
        }

        public AddressBuilder country(String val) {
            country = val;
            return this;
        }

        public AddressBuilder type(String val) {
            type = val;
            return this;
        }

        public AddressBuilder label(String val) {
            label = val;
            return this;
        }

        public AddressBuilder timeZone(ZoneId val) {
            timeZone = val;
            return this;
        }

        public AddressBuilder latlng(com.google.android.gms.maps.model.LatLng val) {
            latLng = val;
            return this;
        }

    }

    /**
     * Lets tests set the server id separately. fromTest replaces the id from the base builder with
     * this value, so an unset serverId yields an empty id even when id was set.
     */
    public static class TestAddressBuilder extends AddressBuilder {

        private String serverId = "";

        public TestAddressBuilder serverId(String val) {
            serverId = val;
            return this;
        }

    }

    /**
     * Constant names must match stored type strings exactly, including case; getAddressType maps
     * anything else to unknown.
     */
    public enum AddressType {
        home,
        work,
        other,
        unknown
    }

    private static final String TAG = Address.class.getSimpleName();

    /**
     * Sent and read under the JSON key id, and set to null by prepareForSerialization.
     */
    @Expose
    @SerializedName("id")
    private String serverId = "";
    @Expose
    private String type = "";
    @Expose
    private String streetAddress = "";
    @Expose
    private String city = "";
    @Expose
    private String state = "";
    @Expose
    private String country = "";
    @Expose
    private String postalCode = "";
    @Expose
    private LatLng coordinates;
    /**
     * Holds a zone id string such as Europe/Paris, or null; getTimeZone parses it on each call.
     */
    @Expose
    @Nullable
    @ExcludeFromSerialization
    private String timeZone = null;
    @Expose
    private String label = "";

    /**
     * Assigns every argument directly with no defaults, so a null type or label stays null rather
     * than empty.
     */
    public Address(@NonNull String serverId,
                   @Nullable String type,
                   @NonNull String streetAddress,
                   @NonNull String city,
                   @NonNull String state,
                   @NonNull String country,
                   @NonNull String postalCode,
                   @NonNull String timeZone,
                   @NonNull LatLng coordinates,
                   @Nullable String label) {
        this.serverId = serverId;
        this.type = type;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.country = country;
        this.postalCode = postalCode;
        this.timeZone = timeZone;
        this.coordinates = coordinates;
        this.label = label;
    }

    /**
     * Copies field by field. Coordinates are rebuilt as a new LatLng through getCoordinates, so
     * the copy does not share that object; strings are immutable and are shared.
     */
    public static Address copyOf(Address address) {
        Address copy = new Address();
        copy.serverId = address.getServerId();
        copy.type = address.type;
        copy.streetAddress = address.streetAddress;
        copy.city = address.city;
        copy.state = address.state;
        copy.country = address.country;
        copy.postalCode = address.postalCode;
        copy.coordinates = new LatLng(
                address.getCoordinates().latitude,
                address.getCoordinates().longitude
        );
        copy.timeZone = address.timeZone;
        copy.label = address.label;
        return copy;
    }

    /**
     * Coordinates stay null when no latLng was set. A ZoneId is kept as its id string, so
     * ZoneId.of("Europe/Paris") is stored as Europe/Paris, and a null zone stays null.
     */
    public static Address from(AddressBuilder builder) {
        Address address = new Address();
        address.serverId = builder.id;
        address.streetAddress = builder.streetAddress;
        address.city = builder.city;
        address.state = builder.state;
        address.country = builder.country;
        address.postalCode = builder.zip;
        address.type = builder.type;
        if (builder.latLng != null) {
            address.coordinates = new LatLng(
                    builder.latLng.latitude,
                    builder.latLng.longitude
            );
        }
        address.label = builder.label;
        address.timeZone = (builder.timeZone == null) ? null : builder.timeZone.getId();

        return address;
    }

    /**
     * Runs from first, then overwrites the server id with the test builder's own serverId.
     */
    public static Address fromTest(TestAddressBuilder testAddressBuilder) {
        Address a = from(testAddressBuilder);
        a.setServerId(testAddressBuilder.serverId);
        return a;
    }

    public Address() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misassigns every later field.
     */
    public Address(Parcel source) {
        serverId = source.readString();
        type = source.readString();
        streetAddress = source.readString();
        city = source.readString();
        state = source.readString();
        country = source.readString();
        postalCode = source.readString();
        timeZone = source.readString();
        coordinates = source.readParcelable(LatLng.class.getClassLoader());
        label = source.readString();
    }

    /**
     * Leaves serverId and type at their empty defaults, so getAddressType reports unknown. The
     * time zone comes from the phone rather than from the resolved location.
     */
    public static Address from(ResolvedAddressResponse result) {
        Address address = new Address();
        address.streetAddress = result.getStreetAddress();
        address.city = result.getCity();
        address.state = result.getState();
        address.country = result.getCountry();
        address.postalCode = result.getPostalCode();
        address.coordinates = result.getCoordinates();
        address.label = "";
        address.timeZone = DateUtils.getPhoneTimeZone().getId();
        return address;
    }

    /**
     * Trims street and city but not state, so street " 1 Main St " with city "Springfield" and
     * state "IL" gives "1 Main St Springfield, IL". A null street or city throws.
     */
    public String displayString() {
        return streetAddress.trim() + " " + city.trim() + ", " + state;
    }

    public String displayStringWrapped() {
        return streetAddress.trim() + "\n" + city.trim() + ", " + state;
    }

    /**
     * Compares only server ids. Two addresses with the same non-null id are equal whatever their
     * content, and an address with a null id equals only itself.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Address)) {
            return false;
        }
        if (getServerId() != null) {
            Address otherAddress = (Address) other;
            if (otherAddress.getServerId() != null) {
                return getServerId().equals(otherAddress.getServerId());
            }
        }
        return false;
    }

    /**
     * valueOf is case-sensitive, so "home" gives home, while "Home" or an empty string throws, is
     * caught and gives unknown.
     */
    public AddressType getAddressType() {
        if (this.type == null) {
            return AddressType.unknown;
        }
        try {
            return AddressType.valueOf(this.type);
        } catch (IllegalArgumentException e) {
            return AddressType.unknown;
        }
    }

    public String getCity() {
        return city;
    }

    /**
     * Get the latitude and longitude of this address.
     *
     * @return The latitude and longitude as a Google Maps object
     */
    public com.google.android.gms.maps.model.LatLng getCoordinates() {
        // Builds a new Maps LatLng on every call from the stored coordinates' getLat and getLng.
        return new com.google.android.gms.maps.model.LatLng(
                coordinates.getLat(),
                coordinates.getLng());
    }

    public String getCountry() {
        return country;
    }

    public String getLabel() {
        return label;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getServerId() {
        return serverId;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    /**
     * Returns the wall clock time zone for this address.
     */
    @Nullable
    public ZoneId getTimeZone() {
        // ZoneId.of throws DateTimeException when the stored string is not a valid zone id.
        return timeZone != null ? ZoneId.of(timeZone) : null;
    }

    /**
     * Returns the wall clock time zone for this address, or the phone's time zone if this address has none.
     */
    @NonNull
    public ZoneId getTimeZoneOrSystemDefault() {
        // Falls back to DateUtils.getPhoneTimeZone only when the stored id is null; a malformed id
        // still throws from ZoneId.of.
        return timeZone != null && ZoneId.of(timeZone) != null ? ZoneId.of(timeZone) : DateUtils.getPhoneTimeZone();
    }

    @Override
    public int hashCode() {
        // Hashes the server id alone, matching equals so that equal addresses share a hash.
        return this.getServerId().hashCode();
    }

    public boolean isComplete() {
        // Requires non-zero latitude and longitude plus a non-empty postal code and street. A
        // point with latitude exactly 0 therefore counts as incomplete.
        return coordinates.getLat() != 0 && coordinates.getLng() != 0
                && !TextUtils.isEmpty(postalCode)
                && !TextUtils.isEmpty(streetAddress);
    }

    public boolean isPrimaryCommute() {
        try {
            AddressType type = getAddressType();
            return type == AddressType.home || type == AddressType.work;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean isSimilar(@NonNull Address other) {
        // Exact, case- and whitespace-sensitive match on street, city and postal code; state,
        // country, type and id are ignored.
        return (this.streetAddress.equals(other.streetAddress))
                && (this.city.equals(other.city))
                && (this.postalCode.equals(other.postalCode));

    }

    public void prepareForSerialization() {
        // Sets the label to Home or Work for those types and keeps other labels, then nulls
        // serverId. Afterwards equals matches this instance only to itself.
        if (this.getAddressType() == AddressType.home) {
            this.label = "Home";
        } else if (this.getAddressType() == AddressType.work) {
            this.label = "Work";
        }

        serverId = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setServerId(String id) {
        this.serverId = id;
    }

    public void setType(String type) {
        // Ignores null or empty input, keeping the previous type.
        if (!TextUtils.isEmpty(type)) {
            this.type = type;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(serverId);
        dest.writeString(type);
        dest.writeString(streetAddress);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(postalCode);
        dest.writeString(timeZone);
        dest.writeParcelable(coordinates, flags);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild addresses through the Parcel constructor.
     */
    public static final Parcelable.Creator<Address> CREATOR =
            new Parcelable.Creator<Address>() {
                @Override
                public Address createFromParcel(Parcel source) {
                    return new Address(source);
                }

                @Override
                public Address[] newArray(int size) {
                    return new Address[size];
                }
            };

}
