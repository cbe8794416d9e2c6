/*
 * Builds request bodies that change a member's name, in two shapes: one that also carries the
 * manager flag and one with no such field at all. The static factories return empty payloads, and
 * their setters fill the fields.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class AccountPatch {

    public static AccountPatchWithoutManager withoutManager() {
        return new AccountPatchWithoutManager();
    }

    public static AccountPatchWithManager withManager() {
        return new AccountPatchWithManager();
    }

    /**
     * Has no isManager field, so a body built from it cannot carry the flag.
     */
    public static class AccountPatchWithoutManager {

        @Expose private String firstName;

        @Expose @Nullable private String lastName = null;

        public void setFirstName(String val) {
            this.firstName = val;
        }

        public void setLastName(@Nullable String lastName) { this.lastName = lastName; }
    }

    public static class AccountPatchWithManager {

        @Expose private String firstName;

        /**
         * Boxed, so it stays null until setIsManager is called.
         */
        @Expose private Boolean isManager;

        @Expose @Nullable private String lastName = null;

        public void setFirstName(String val) {
            this.firstName = val;
        }

        public void setIsManager(@NonNull Boolean isManager) {
            this.isManager = isManager;
        }

        public void setLastName(@Nullable String lastName) { this.lastName = lastName; }

    }

}
