/*
 * Models a bank account request and its response. The account and routing numbers pass through
 * Encryption.encryptScoop in their setters, so only the encrypted text is held and sent, and any
 * cryptographic exception goes to the caller. Status is kept as a raw string, which getStatus
 * turns into BankAccountStatus and isValid judges.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.Encryption;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Serializable model for creating (and returning some fields for) a bank account
 *
 * Request JSON looks like:
 * {
 *    "type": "billDotCom",
 *    "accountNumber": "encryptedString",
 *    "routingNumber": "encryptedString",
 *    "label": "something"
 *
 * }
 *
 * Response JSON looks just like request, but includes a status string
 */
public class BankAccount {

    public enum BankAccountStatus {
        notVerified,
        verified,
        pending,
        blocked,
        expired,
        invalid,
        billDotComError,
        unknownError,
        empty
    }

    private Encryption encryption = Encryption.Instance;
    @Expose
    private String type = "billDotCom";
    @Expose
    private String label = "";
    @Expose
    private String accountNumber;
    @Expose
    private String routingNumber;
    @Expose
    private String status;

    /**
     * Builds a placeholder whose status is empty, which isValid rejects; type keeps its default
     * and both numbers stay null.
     */
    public static BankAccount empty() {
        BankAccount bankAccount = new BankAccount();
        bankAccount.setStatus(BankAccountStatus.empty);
        return bankAccount;
    }

    public String getLabel()
    {
        return this.label;
    }

    public BankAccountStatus getStatus() {
        try {
            // A null or unrecognized status string, such as "Verified" with a capital V, maps to
            // invalid instead of throwing.
            return this.status == null ? BankAccountStatus.invalid : BankAccountStatus.valueOf(this.status);
        } catch (IllegalArgumentException e) {
            return BankAccountStatus.invalid;
        }
    }

    public String getType()
    {
        return this.type;
    }

    public boolean isValid()
    {
        BankAccountStatus status = getStatus();
        // Any status other than invalid, empty or the two error statuses counts as valid, so
        // notVerified, pending, blocked and expired all pass.
        return status != BankAccountStatus.invalid && status != BankAccountStatus.billDotComError
                && status != BankAccountStatus.unknownError && status != BankAccountStatus.empty;
    }

    public void setAccountNumber(String accountNumber)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        this.accountNumber = Encryption.encryptScoop(accountNumber);
    }

    public void setRoutingNumber(String routingNumber)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        this.routingNumber = Encryption.encryptScoop(routingNumber);
    }

    public void setStatus(BankAccountStatus status) {
        // Stores the enum name, so setStatus(verified) stores "verified", which getStatus reads
        // back unchanged.
        this.status = status.toString();
    }
}
