/*
 * Holds the details for inviting a contact: first and last name, an email or phone, and whether to
 * add them to favorites on signup. Instances usually start from fromEmail or fromPhone, and
 * setters fill in the rest. Getters return "" instead of null for the full name, phone, and
 * phone-or-email values. Gson maps the exposed fields, and the server id comes from the "id" key.
 */
package com.telvavan.scoopapi.api;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.InputUtils;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

public class Invite {
    /**
     * Starts as "" until deserialization fills it from the "id" key.
     */
    @SerializedName("id")
    @ExcludeFromSerialization
    @Expose
    private String serverId = "";

    @Expose
    private String firstName = "";

    @Expose
    private String lastName = "";

    @Expose
    private String email;

    @Expose
    private String phone;

    /**
     * Defaults to true unless a caller clears it.
     */
    @Expose
    private boolean addToFavoritesOnSignup = true;

    public static Invite fromEmail(final String email) {
        Invite invite = new Invite();
        invite.setEmail(email);

        return invite;
    }

    public static Invite fromPhone(final String phone) {
        Invite invite = new Invite();
        // The phone passes through InputUtils.formatPhone before it is stored, while fromEmail
        // stores the email as given.
        invite.setPhone(InputUtils.formatPhone(phone));

        return invite;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    // empty String if both the first and last name have not been set
    public String getFullName() {
        // Returns "" only when both names are empty. Example: first name "Ana" with last name ""
        // gives "Ana " with a trailing space.
        String fullName = (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) ?
                "" : this.firstName + " " + this.lastName;

        return fullName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPhone() {
        // Null becomes "", so callers can use it without a null check.
        return (this.phone == null) ? "" : this.phone;
    }

    public String getPhoneOrEmail() {
        String number;

        // Phone wins over email. TextUtils.isEmpty treats null and "" alike, so an empty phone
        // falls through to the email.
        if (!TextUtils.isEmpty(this.phone)) {
            number = this.phone;
        } else if (!TextUtils.isEmpty(this.email)) {
            number = this.email;
        } else {
            number = "";
        }

        return number;
    }

    public String getServerId() {
        return this.serverId;
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    public boolean isAddToFavoritesOnSignup() {
        return addToFavoritesOnSignup;
    }

    public void setAddToFavoritesOnSignup(boolean addToFavoritesOnSignup) {
        this.addToFavoritesOnSignup = addToFavoritesOnSignup;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
