/*
 * Holds one policy document (id, type string, title, version, URL and effective instant) read from
 * JSON through its exposed fields, and keeps it Java-serializable. The custom serialization hooks
 * write and read every field in one fixed order after the default stream data, so the two hooks
 * must list the fields identically. getType turns the raw lowerCamel type string into a
 * PolicyType, and areFieldsEqual compares two policies field by field.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.base.CaseFormat;
import com.google.gson.annotations.Expose;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.threeten.bp.Instant;

public class CarpoolerPolicy implements Serializable {

    public enum PolicyType {
        PRIVACY_POLICY, TERMS_OF_SERVICE, UNKNOWN
    }

    @Expose @NonNull private String id;
    @Expose @NonNull private String type;
    @Expose @NonNull private String title;
    @Expose @NonNull private String version;
    @Expose @NonNull private String url;
    @Expose @NonNull private Instant effectiveAt;

    public CarpoolerPolicy(String id, String type, String title, String version, String url, Instant effectiveAt) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.version = version;
        this.url = url;
        this.effectiveAt = effectiveAt;
    }

    /**
     * Reads back in exactly the order writeObject wrote: default data, then id, type, title,
     * version, url, effectiveAt. Adding or reordering a field in only one hook shifts every later
     * cast, which then fails with ClassCastException or assigns the wrong values.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        id = (String) in.readObject();
        type = (String) in.readObject();
        title = (String) in.readObject();
        version = (String) in.readObject();
        url = (String) in.readObject();
        effectiveAt = (Instant) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(id);
        out.writeObject(type);
        out.writeObject(title);
        out.writeObject(version);
        out.writeObject(url);
        out.writeObject(effectiveAt);
    }

    /**
     * Returns false at the first field that differs; strings use equals and the instant uses
     * compareTo, so two equal moments match. The argument and every field of this policy must be
     * non-null, since each check dereferences them.
     */
    public boolean areFieldsEqual(CarpoolerPolicy otherPolicy) {
        if (!this.id.equals(otherPolicy.id)) return false;
        if (!this.type.equals(otherPolicy.type)) return false;
        if (!this.title.equals(otherPolicy.title)) return false;
        if (!this.version.equals(otherPolicy.version)) return false;
        if (!this.url.equals(otherPolicy.url)) return false;
        if (this.effectiveAt.compareTo(otherPolicy.effectiveAt) != 0) return false;
        return true;
    }

    @NonNull
    public Instant getEffectiveAt() {
        return effectiveAt;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Maps the lowerCamel server string to an enum constant name, e.g. "termsOfService" becomes
     * "TERMS_OF_SERVICE" and yields TERMS_OF_SERVICE. Any string with no matching constant falls
     * back to UNKNOWN instead of throwing.
     */
    @NonNull
    public PolicyType getType() {
        try {
            return PolicyType.valueOf(
                    CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, this.type));

        } catch (IllegalArgumentException e) {
            return PolicyType.UNKNOWN;
        }
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getVersion() {
        return version;
    }
}
