package com.telvavan.scoopapi.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.R;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * An object representing a single future carpool credit for a user.
 */
public class CarpoolCredit {

    private static final String TAG = CarpoolCredit.class.getSimpleName();

    public class Source {

        @Expose
        private String description;

        public String getDescription() {
            return description;
        }

    }

    @Expose
    @NonNull
    private String id;

    @Expose
    @NonNull
    private Source source;

    @Expose
    @NonNull
    private Instant createdAt;

    @Expose
    @Nullable
    private Instant expiresAt;

    /**
     * Returns the time/date this credit was created.
     */
    public Instant getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the duration until expiration as a string.
     */
    @Nullable
    public String getDurationString(Context context) {
        // A credit with no expiry has no duration text.
        if (expiresAt == null) {
            return null;
        }
        // Choose most appropriate string to display to user
        if (getNumberOfYearsUntilExpiration() != null && getNumberOfYearsUntilExpiration() > 0) {
            // Checked from largest unit to smallest. Example: 400 days gives 1 year, 45 days gives
            // 1 month, and 20 days gives 20 days.
            return fillInPlural(getNumberOfYearsUntilExpiration(), R.plurals.years, context);
        } else if (getNumberOfMonthsUntilExpiration() != null && getNumberOfMonthsUntilExpiration() > 0) {
            return fillInPlural(getNumberOfMonthsUntilExpiration(), R.plurals.in_x_months, context);
        } else if (getNumberOfDaysUntilExpiration() != null) {
            if (getNumberOfDaysUntilExpiration() > 0) {
                return fillInPlural(getNumberOfDaysUntilExpiration(), R.plurals.in_x_days, context);
            } else {
                return context.getResources().getString(R.string.tr_timeline_carpool_credits_expiration_today);
            }
        }
        return null;
    }

    @Nullable
    public Instant getExpiresAt() {
        return expiresAt;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the number of days from now until this carpool credit expires.
     */
    @Nullable
    public Integer getNumberOfDaysUntilExpiration() {
        if (expiresAt == null) {
            return null;
        }
        // Counts whole 24-hour periods and truncates, so 23 hours gives 0. The count is negative
        // once the credit has expired. Each call reads the clock separately.
        return (int)ChronoUnit.DAYS.between(DateUtils.now(), expiresAt);
    }

    /**
     * Returns the number of months from now until this carpool credit expires.
     */
    @Nullable
    public Integer getNumberOfMonthsUntilExpiration() {
        if (expiresAt == null) {
            return null;
        }
        // Months are approximated as 30 days each, so 59 days gives 1.
        return (int)ChronoUnit.DAYS.between(DateUtils.now(), expiresAt) / 30;
    }

    /**
     * Returns the number of years from now until this carpool credit expires.
     */
    @Nullable
    public Integer getNumberOfYearsUntilExpiration() {
        if (expiresAt == null) {
            return null;
        }
        // Years are approximated as 365 days each, ignoring leap years, so 729 days gives 1.
        return (int)ChronoUnit.DAYS.between(DateUtils.now(), expiresAt) / 365;
    }

    public Source getSource() {
        return source;
    }

    @Nullable
    private String fillInPlural(@Nullable Integer number, int pluralsResId, Context context) {
        if (number == null) {
            return null;
        }
        // The number is passed twice: once to choose the plural form and once as the format
        // argument.
        return context.getResources().getQuantityString(pluralsResId, number, number);
    }

}
