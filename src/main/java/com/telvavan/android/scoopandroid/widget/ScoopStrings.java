/*
 * Builds user-facing text: fee or credit labels from balance impacts, a pair of commute cities, a
 * minutes-away label, a bucketed signup count, and a transaction date whose ending is drawn
 * smaller. Every method is static and keeps no state.
 */
package com.telvavan.android.scoopandroid.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.ImpactOnBalance;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public class ScoopStrings {
    private static final int PICKUP_TIME_ONE_MINUTE = 1;

    /**
     * The waiver is checked before the type, so a waived debit shows Fee $0. Credits and debits
     * both print the cents value as given, with no sign, and any other type also shows Fee $0.
     */
    public static String feeAmount(ImpactOnBalance impactOnBalance) {
        if (impactOnBalance == null) {
            return "";
        } else if (impactOnBalance.getWaiverApplies()) {
            return "Fee $0";
        } else if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.credit) {
            return "Credit $" + CurrencyFormat.centsToDecimalText(
                    impactOnBalance.getImpactOnBalanceCents());
        } else if (impactOnBalance.getImpactOnBalanceType() == ImpactOnBalance.ImpactType.debit) {
            return "Fee $" + CurrencyFormat.centsToDecimalText(
                    impactOnBalance.getImpactOnBalanceCents());
        } else {
            return "Fee $0";
        }
    }

    /**
     * The sign picks the label: 250 gives Credit for 250 cents, -250 gives Fee for 250 cents, and
     * 0 gives Fee $0. Negating Integer.MIN_VALUE overflows back to itself.
     */
    public static String feeAmount(int impactOnBalanceCents) {
        if (impactOnBalanceCents > 0) {
            return "Credit $" + CurrencyFormat.centsToDecimalText(impactOnBalanceCents);
        } else if (impactOnBalanceCents < 0) {
            return "Fee $" + CurrencyFormat.centsToDecimalText(impactOnBalanceCents * -1);
        } else {
            return "Fee $0";
        }
    }

    public static String getCitiesString(Account account) {
        // Throws NullPointerException if the account, or either address it returns, is null.
        return account.getHomeAddress().getCity() + " to " + account.getWorkAddress().getCity();
    }

    // Gets the string used as a label on the ss prospects minutes away tile.
    @NonNull
    public static String getSecondSeatingProspectsMinutesAwayLabel(
            @NonNull Context context, Integer minutesAway) {
        // Unboxing means a null count throws. Values below 1, including negatives, use the
        // less-than-one-minute string. From 1 upward the plural resource gets the count as both
        // its quantity and its format argument.
        if (minutesAway < PICKUP_TIME_ONE_MINUTE) {
            return context.getString(R.string.ss_prospect_less_than_one_minute_away_label);
        } else {
            return context.getResources().getQuantityString(R.plurals.mins,
                    minutesAway,
                    minutesAway);
        }
    }

    public static String getSignupBucket(int userCount) {
        // Finds the half-open range from one bound up to the next that holds userCount and returns
        // that lower bound with a plus sign and grouping separators; for example, 1200 falls in
        // 1000 to 1500 and gives "1,000+". Counts below 10, negatives and Integer.MAX_VALUE all
        // leave bucket at 0 and return "<10".
        List<Integer> signupCountBuckets = Lists.newArrayList(0,10, 25, 50, 100, 250,
               500, 1000, 1500, 2000, 2500, Integer.MAX_VALUE);
        // The grouping separator comes from the default locale's symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        int bucket = 0;
        for (int i = 0; i < signupCountBuckets.size() - 1; i++) {
            if (userCount >= signupCountBuckets.get(i) && userCount < signupCountBuckets.get(i + 1)) {
                bucket = signupCountBuckets.get(i);
                break;
            }
        }
        if (bucket == 0) {
            return "<10";
        }
        return decimalFormat.format(bucket) + "+";
    }

    public static Spannable getTransactionDateSpan(Instant transactionTimestamp, ZoneId timezone) {
        // Locale.US keeps the uppercasing independent of the device's language rules.
        String txnDate = DateUtils.displayDateTransactionCell(transactionTimestamp, timezone)
                .toUpperCase(Locale.US);

        Spannable spannableTxnDate= new SpannableString(txnDate);
        // Only the last three characters shrink to 70% size. A string shorter than three
        // characters makes setSpan throw IndexOutOfBoundsException.
        spannableTxnDate.setSpan(new RelativeSizeSpan(.7f), txnDate.length() - 3,
                txnDate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableTxnDate;
    }

}
