/*
 * Holds one account fact as an optional number plus a bold and a standard piece of text, with
 * plain getters and setters and no checks on the values.
 */
package com.telvavan.android.scoopandroid.profile.model;

import androidx.annotation.Nullable;

public class AccountFact {

    private String boldText;
    /**
     * Null when the fact carries no count; the setter below also accepts and stores null.
     */
    @Nullable
    private Integer number;
    private String standardText;

    public AccountFact(@Nullable Integer number,
                       String boldText,
                       String standardText) {
        this.number = number;
        this.boldText = boldText;
        this.standardText = standardText;
    }

    public String getBoldText() {
        return boldText;
    }

    @Nullable
    public Integer getNumber() {
        return number;
    }

    public String getStandardText() {
        return standardText;
    }

    public void setBoldText(String boldText) {
        this.boldText = boldText;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setStandardText(String standardText) {
        this.standardText = standardText;
    }

}
