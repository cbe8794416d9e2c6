/*
 * Collects a driver's name, birthdate and license details and sends them to the server as JSON.
 * setLicenseNumber keeps the license number twice: as plain text in a field without @Expose, and
 * as an encrypted copy in the exposed field sent under the key licenseNumber. The setters keep the
 * middle-name fields consistent: setting a middle name clears hasNoMiddleName, and
 * setHasNoMiddleName sets it.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.Encryption;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class DriverInfo {

    @Expose
    @SerializedName("id")
    @ExcludeFromSerialization
    private String id;

    @Expose
    private String firstName;

    @Expose
    private String middleName;

    @Expose
    private boolean isCopyRequested;

    @Expose
    private boolean hasNoMiddleName;

    @Expose
    private String lastName;

    @Expose
    @SerializedName("licenseNumber")
    private String encryptedLicenseNumber;

    @Expose
    private String birthdate;

    @Expose
    private String licenseState;

    /**
     * Only setLicenseNumber assigns this field, so getLicenseNumber returns null unless that
     * setter ran on this object.
     */
    private String rawLicenseNumber;
    private Encryption encryption = Encryption.Instance;


    public String getBirthdate() {
        return birthdate;
    }


    public String getFirstName() {
        return firstName;
    }


    public String getId() {
        return id;
    }


    public String getLastName() {
        return lastName;
    }


    /**
     * Returns the raw (unencrypted) license number for this instance.
     * Calling this function assumes that this object was created on this instance of the app.
     *
     * @return The unencrypted license number.
     */
    public String getLicenseNumber() {
        return rawLicenseNumber;
    }


    public String getLicenseState() {
        return licenseState;
    }


    public String getMiddleName() {
        return middleName;
    }


    public boolean hasNoMiddleName() {
        return hasNoMiddleName;
    }


    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    /**
     * Takes no argument; the flag is cleared only through setMiddleName.
     */
    public void setHasNoMiddleName() {
        this.hasNoMiddleName = true;
    }


    public void setIsCopyRequested(boolean isCopyRequested) {
        this.isCopyRequested = isCopyRequested;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public void setLicenseNumber(String licenseNumber) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Encrypt the license number, as it goes to the server. This is used when sending this
        // instance as a request to the server.
        this.rawLicenseNumber = licenseNumber;
        // Encryption exceptions propagate to the caller. Because the raw value is stored first, a
        // failure leaves rawLicenseNumber updated while encryptedLicenseNumber keeps its previous
        // value.
        this.encryptedLicenseNumber = Encryption.encryptCheckr(licenseNumber);
    }


    public void setLicenseState(String licenseState) {
        // Upper-casing under Locale.US keeps the result independent of the device locale, so ca
        // becomes CA everywhere. A null state throws NullPointerException.
        this.licenseState = licenseState.toUpperCase(Locale.US);
    }


    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        // Setting any middle name, even null, clears the no-middle-name flag.
        this.hasNoMiddleName = false;
    }
}
