/*
 * Builds a localized fact sentence about one prospect's trips, or about a prospect and a matched
 * relationship, and returns it with the leading template text in bold. getAccountFactSpannable
 * chooses the wording: per-person trip facts, a dedicated line when both people have zero trips,
 * or one person's fact alone. The helpers fill templates by trip count, join two facts, and add
 * the bold span and any closing period.
 */
package com.telvavan.scoopapi.api;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;

import java.util.Locale;

/** Contains basic facts about a given user. */
@SuppressWarnings("unused")
public class AccountFactsResponse {
    @Nullable @Expose private Integer validTripCount;
    @Nullable @Expose private Integer uniqueCarpoolBuddyCount;

    public AccountFactsResponse() {}

    public AccountFactsResponse(
            @Nullable Integer validTripCount, @Nullable Integer uniqueCarpoolBuddyCount) {
        this.validTripCount = validTripCount;
        this.uniqueCarpoolBuddyCount = uniqueCarpoolBuddyCount;
    }

    private static Spannable adjustTypefaceAccountFacts(Context context, String factStatement) {
        final String unboldableFactStatementStart =
                context.getString(R.string.ss_claim_confirmation_did_you_know_x);
        // Adds a period unless the fact already ends with "!".
        String didYouKnow = String.format(unboldableFactStatementStart, factStatement);
        if (!factStatement.endsWith("!")) {
            didYouKnow += ".";
        }
        // The bold range is the length of the template filled with an empty fact, which covers
        // exactly the template text when its placeholder comes last. For example, a 14-character
        // prefix bolds indices 0 to 13.
        final int subStringEnd = String.format(unboldableFactStatementStart, "").length();
        final Spannable content = new SpannableString(didYouKnow);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span becomes bold, but text
        // inserted at its end does not.
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, subStringEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

    private static String combineTwoAccountFactStrings(
            Context context, int validTripCount, String firstFact, String secondFact) {
        String fact;
        // When the first person has no trips, their fact uses the new-user wording, so the two
        // facts are joined with a space instead of the combined template.
        if (validTripCount == 0) {
            fact = firstFact + " " + secondFact;
        } else {
            final String combinedTripsAccountFactStatement =
                    context.getString(R.string.ss_claim_confirmation_x_and_x);
            fact = String.format(combinedTripsAccountFactStatement, firstFact, secondFact);
        }
        return fact;
    }

    public static Spannable getAccountFactSpannable(
            Context context,
            ProspectAccount prospectAccount,
            @Nullable ProspectAccount matchedRelationship,
            AccountFactsResponse accountFactsResponse,
            @Nullable AccountFactsResponse matchedAccountFactsResponse) {
        final String singleAccountFactsString =
                getAccountFactsStringForProspect(
                        context, prospectAccount, accountFactsResponse.getValidTripCount());
        // Capitalizes the first character with US locale rules; this version opens the sentence
        // whenever the first person's fact leads.
        final String firstLetterUppercase =
                singleAccountFactsString.substring(0, 1).toUpperCase(Locale.US)
                        + singleAccountFactsString.substring(1);
        if (matchedRelationship != null && matchedAccountFactsResponse != null) {
            // When both people are new, one dedicated template with both first names replaces the
            // two per-person facts.
            if (accountFactsResponse.getValidTripCount() == 0 && matchedAccountFactsResponse.getValidTripCount() == 0) {
                final String doubleAccountFactsString = context.getString(
                        R.string.ss_claim_confirmation_fun_fact_two_new_users);
                return adjustTypefaceAccountFacts(context,
                        String.format(doubleAccountFactsString, prospectAccount.getFirstName(), matchedRelationship.getFirstName()));
            }
            final String matchedAccountFact =
                    getAccountFactsStringForProspect(
                            context,
                            matchedRelationship,
                            matchedAccountFactsResponse.getValidTripCount());

            return adjustTypefaceAccountFacts(context, combineTwoAccountFactStrings(
                            context,
                            accountFactsResponse.getValidTripCount(),
                            firstLetterUppercase,
                            matchedAccountFact));
        } else {
            return adjustTypefaceAccountFacts(context, firstLetterUppercase);
        }
    }

    private static String getAccountFactsStringForProspect(
            Context context, ProspectAccount account, int tripCount) {
        String val;
        // The plural form is chosen by tripCount and filled with it, so 3 selects the three-trips
        // form. That text is then placed into the fun-fact template with the first name.
        String singleTripsAccountsFactStatement =
                context.getResources().getQuantityString(R.plurals.trips, tripCount, tripCount);
        singleTripsAccountsFactStatement =
                String.format(context.getString(R.string.ss_claim_confirmation_fun_fact), account.getFirstName(), singleTripsAccountsFactStatement);
        // Zero trips switches to the new-user template with only the first name, discarding the
        // trip text built above.
        if (tripCount == 0) {
            val =
                    String.format(
                            context.getString(R.string.ss_claim_confirmation_fun_fact_new_user),
                            account.getFirstName());
        } else {
            val = singleTripsAccountsFactStatement;
        }
        return val;
    }

    @Nullable
    public Integer getUniqueCarpoolBuddyCount() {
        return uniqueCarpoolBuddyCount;
    }

    @Nullable
    public Integer getValidTripCount() {
        return validTripCount;
    }
}
