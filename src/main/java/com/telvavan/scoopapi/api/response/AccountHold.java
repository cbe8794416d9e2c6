/*
 * Models an account hold that is read by Gson and carried through Java serialization. Raw server
 * strings for reason, restrictions and action types are kept as received and parsed into enums on
 * demand; any string that matches no constant becomes UNKNOWN. The custom readObject and
 * writeObject put the constructor fields on the stream after the default field data, in a fixed
 * order both methods must keep in step. areFieldsEqual compares holds value by value and delegates
 * each action to AccountHoldAction.areFieldsEqual. Several methods build comma-joined strings for
 * analytics.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.base.CaseFormat;
import com.google.gson.annotations.Expose;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

public class AccountHold implements Serializable {
    /**
     * The constructor does not set createdAt, so it stays null unless Gson or Java deserialization
     * fills it.
     */
    @Expose
    @NonNull
    private Instant createdAt;

    @Expose
    @NonNull
    private String id;

    /**
     * Raw lowerCamel reason string; getReason converts it to AccountHoldReason.
     */
    @Expose
    @NonNull
    private String reason;

    @Expose
    @NonNull
    private String publicDescription;

    /**
     * Raw restriction strings. getRestrictions parses them, and the analytics string joins them
     * unchanged.
     */
    @Expose
    @NonNull
    private List<String> restrictions;

    @Expose
    @NonNull
    private boolean resolvesAutomatically;

    @Expose
    @NonNull
    private List<AccountHoldAction> actions;

    public AccountHold(@NonNull String id,
                       @NonNull String reason,
                       @NonNull String publicDescription,
                       @NonNull List<String> restrictions,
                       boolean resolvesAutomatically,
                       @NonNull List<AccountHoldAction> actions) {
        this.id = id;
        this.reason = reason;
        this.publicDescription = publicDescription;
        this.restrictions = restrictions;
        this.resolvesAutomatically = resolvesAutomatically;
        this.actions = actions;
    }

    /**
     * Reads must mirror writeObject exactly: after the default data come id, reason,
     * publicDescription, restrictions, the boolean and then actions. Reordering either method
     * without the other misreads the stream.
     */
    private void readObject(ObjectInputStream s)
            throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        id = (String) s.readObject();
        reason = (String) s.readObject();
        publicDescription = (String) s.readObject();
        // Unchecked casts, so the list element types are not verified while reading.
        restrictions = (List<String>) s.readObject();
        resolvesAutomatically = s.readBoolean();
        actions = (List<AccountHoldAction>) s.readObject();
    }

    private void writeObject(ObjectOutputStream s)
            throws IOException {
        s.defaultWriteObject();
        s.writeObject(id);
        s.writeObject(reason);
        s.writeObject(publicDescription);
        s.writeObject(restrictions);
        s.writeBoolean(resolvesAutomatically);
        s.writeObject(actions);
    }

    public enum AccountHoldActionType {
        UPDATE_CREDIT_CARD, APPROVE_CARPOOLER_POLICY, UNKNOWN
    }

    public enum AccountHoldReason {
        CARPOOLER_POLICY_NOT_APPROVED, DELINQUENT_CREDIT_CARD, UNKNOWN
    }

    public enum AccountHoldRestriction {
        CANNOT_SCHEDULE_AS_DRIVER, CANNOT_SCHEDULE_AS_PASSENGER, CANNOT_CLAIM_FROM_SHORTLIST, UNKNOWN
    }

    /**
     * Compares id, reason, description and the auto-resolve flag, then compares restrictions and
     * actions position by position. The same items in a different order count as different:
     * restrictions [a, b] against [b, a] give false. createdAt is not compared.
     */
    public boolean areFieldsEqual(@NonNull AccountHold other) {
        if (!other.getId().equals(this.id)) {
            return false;
        }

        if (!other.reason.equals(this.reason)) {
            return false;
        }

        if (!other.publicDescription.equals(this.publicDescription)) {
            return false;
        }

        if (other.resolvesAutomatically != this.resolvesAutomatically) {
            return false;
        }

        // The sizes are checked first so the index loop below stays in bounds for both lists.
        if (other.restrictions.size() != this.restrictions.size()) {
            return false;
        }

        for (int i = 0; i < other.restrictions.size(); i++) {
            if (!other.restrictions.get(i).equals(this.restrictions.get(i))) {
                return false;
            }
        }

        if (other.actions.size() != this.actions.size()) {
            return false;
        }

        for (int i = 0; i < other.actions.size(); i++) {
            if (!other.actions.get(i).areFieldsEqual(this.actions.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * One action on a hold; completedAt and carpoolerPolicy may both be null.
     */
    public static class AccountHoldAction implements Serializable {
        @Expose
        @NonNull
        private String id;
        @Expose
        @NonNull
        private String type;
        @Expose
        @Nullable
        private Instant completedAt;
        @Expose
        @Nullable
        private CarpoolerPolicy carpoolerPolicy;

        public AccountHoldAction(@NonNull String id,
                                 @NonNull String type,
                                 @Nullable Instant completedAt,
                                 @Nullable CarpoolerPolicy carpoolerPolicy) {
            this.id = id;
            this.type = type;
            this.completedAt = completedAt;
            this.carpoolerPolicy = carpoolerPolicy;
        }

        /**
         * Same fixed order as writeObject below: id, type, completedAt, then carpoolerPolicy.
         */
        private void readObject(ObjectInputStream s)
                throws IOException, ClassNotFoundException {
            s.defaultReadObject();
            id = (String) s.readObject();
            type = (String) s.readObject();
            completedAt = (Instant) s.readObject();
            carpoolerPolicy = (CarpoolerPolicy) s.readObject();
        }

        private void writeObject(ObjectOutputStream s)
                throws IOException {
            s.defaultWriteObject();
            s.writeObject(id);
            s.writeObject(type);
            s.writeObject(completedAt);
            s.writeObject(carpoolerPolicy);
        }

        /**
         * Two null completedAt values, or two null policies, count as equal, while one null and
         * one set count as unequal. Two set instants are equal when compareTo returns 0.
         */
        public boolean areFieldsEqual(@NonNull AccountHoldAction other) {
            if (!other.id.equals(this.id)) {
                return false;
            }

            if (!other.type.equals(this.type)) {
                return false;
            }

            if (other.completedAt == null && this.completedAt != null) {
                return false;
            }

            if (other.completedAt != null && this.completedAt == null) {
                return false;
            }

            if (other.completedAt != null) {
                if (this.completedAt != null && other.completedAt.compareTo(this.completedAt) != 0) {
                    return false;
                }
            }

            if (this.carpoolerPolicy == null && other.carpoolerPolicy != null) {
                return false;
            }

            if (this.carpoolerPolicy != null && other.carpoolerPolicy == null) {
                return false;
            }

            if (this.carpoolerPolicy != null) {
                if (other.carpoolerPolicy != null
                        && !this.carpoolerPolicy.areFieldsEqual(other.carpoolerPolicy)) {
                    return false;
                }
            }

            return true;
        }

        public CarpoolerPolicy getCarpoolerPolicy() {
            return carpoolerPolicy;
        }

        @Nullable
        public Instant getCompletedAt() {
            return completedAt;
        }

        @NonNull
        public String getId() {
            return id;
        }

        /**
         * Converts lowerCamel to UPPER_UNDERSCORE before valueOf. For example, "updateCreditCard"
         * becomes UPDATE_CREDIT_CARD, while an unmatched name such as "payFine" becomes PAY_FINE
         * and falls to UNKNOWN.
         */
        @NonNull
        public AccountHoldActionType getType() {
            try {
                return AccountHoldActionType.valueOf(
                        CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, type));
            } catch (IllegalArgumentException e) {
                return AccountHoldActionType.UNKNOWN;
            }
        }

        @NonNull
        public String getTypeStringForAnalytics() {
            // Returns the raw server string, unlike getType, so unrecognized types still report
            // their own name.
            return type;
        }
    }

    public boolean doesResolveAutomatically() {
        return resolvesAutomatically;
    }

    @NonNull
    public List<AccountHoldAction> getActions() {
        return actions;
    }

    @NonNull
    public Instant getCreatedAt() {
        return this.createdAt;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @NonNull
    public String getPublicDescription() {
        return this.publicDescription;
    }

    @NonNull
    public AccountHoldReason getReason() {
        try {
            // "delinquentCreditCard" maps to DELINQUENT_CREDIT_CARD; any unmatched string maps to
            // UNKNOWN.
            return AccountHoldReason.valueOf(
                    CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, reason));
        } catch (IllegalArgumentException e) {
            return AccountHoldReason.UNKNOWN;
        }
    }

    @NonNull
    public String getReasonStringForAnalytics() {
        // An unrecognized reason is reported as the literal "unknown", while a known one keeps its
        // raw lowerCamel form, such as "carpoolerPolicyNotApproved".
        return this.getReason() == AccountHoldReason.UNKNOWN ? "unknown" : reason;
    }

    /**
     * Joins the raw action types with commas and no spaces. Types updateCreditCard and
     * approveCarpoolerPolicy give "updateCreditCard,approveCarpoolerPolicy", and no actions give
     * an empty string.
     */
    public String getResolveActionStringForAnalytics() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.actions.size(); i++) {
            stringBuilder.append(this.actions.get(i).type);
            // A comma goes only between items, never after the last one.
            if (i < this.actions.size() - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    @NonNull
    public List<AccountHoldRestriction> getRestrictions() {
        // Builds a new list with one entry per stored string, in order, so an unknown string keeps
        // its position as UNKNOWN.
        ArrayList<AccountHoldRestriction> list = new ArrayList<>();
        for (String s : this.restrictions) {
            AccountHoldRestriction type;
            try {
                type = AccountHoldRestriction.valueOf(
                        CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, s));
            } catch (IllegalArgumentException e) {
                type = AccountHoldRestriction.UNKNOWN;
            }
            list.add(type);
        }
        return list;
    }

    /**
     * Uses the same joining as the actions string, applied to the raw restriction strings.
     */
    public String getRestrictionsStringForAnalytics() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.restrictions.size(); i++) {
            stringBuilder.append(this.restrictions.get(i));
            if (i < this.restrictions.size() - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * True when every action has a completedAt, and also when there are no actions.
     */
    public boolean isCompleted() {
        for (AccountHoldAction action : actions) {
            if (action.getCompletedAt() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * The hold is unknown if the reason or any single action type fails to parse; the reason is
     * checked first.
     */
    public boolean isHoldUnknown() {
        if (getReason() == AccountHoldReason.UNKNOWN) {
            return true;
        }

        for (AccountHoldAction action : getActions()) {
            if (action.getType() == AccountHoldActionType.UNKNOWN) {
                return true;
            }
        }

        return false;
    }
}
