/*
 * Models a deprecated price quote with separate driver and passenger parts, each holding cent
 * amounts, a total adjustment and a list of PricingAdjustment entries, filled by Gson through the
 * @Expose fields. The outer getters read the nested private fields directly and turn them into
 * per-rider totals, formatted strings and adjustment lists, returning null when a needed amount is
 * absent. Availability is kept apart from the API data and set through the constructors,
 * notAvailable() or setAvailable(). getRelevantAdjustmentCompany crosses the user's companies with
 * the companies named on the adjustments of both parts.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.CurrencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * An object representing a price quote, parsed out from strings in the API response.
 */
@Deprecated
public class OldPricingQuote {

    @Expose
    @NonNull
    private Passenger passenger;
    @Expose
    @NonNull
    private Driver driver;
    /**
     * Set locally; does not come from the API.
     */
    private boolean isAvailable;

    /**
     * The default quote is available, with empty driver and passenger parts whose amounts are all
     * null, so the cent getters return null rather than throwing.
     */
    public OldPricingQuote() {
        isAvailable = true;
        driver = new Driver();
        passenger = new Passenger();
    }

    public OldPricingQuote(boolean isAvailable) {
        passenger = new Passenger();
        driver = new Driver();
        this.isAvailable = isAvailable;
    }

    public OldPricingQuote(
            boolean isAvailable, @NonNull Driver driver, @NonNull Passenger passenger) {
        this.isAvailable = isAvailable;
        this.driver = driver;
        this.passenger = passenger;
    }

    /**
     * Public form of the name comparison so it can serve as a method reference when sorting;
     * String.compareTo makes the order case-sensitive.
     */
    public static int compareCompaniesByName(Company company1, Company company2) {
        return compareCompanyNames(company1, company2);
    }

    private static int compareCompanyNames(Company company1, Company company2) {
        return company1.getName().compareTo(company2.getName());
    }

    /**
     * @return a quote that is marked as not available.
     */
    public static OldPricingQuote notAvailable() {
        // Uses the boolean constructor, so driver and passenger are empty and every amount getter
        // of the returned quote gives null.
        return new OldPricingQuote(false);
    }

    /**
     * @return the amount in cents for a driver with one rider, including adjustments.
     */
    @Nullable
    public Integer getDriver1RiderCents() {
        // Both the per-passenger amount and the adjustment must be present; for example 500 and
        // 200 give 700 cents.
        if (driver.perPassengerAmount == null ||
                driver.totalAdjustmentAmount == null) {
            return null;
        }
        return driver.perPassengerAmount + driver.totalAdjustmentAmount;
    }

    /**
     * @return the amount as a string for a driver with one rider, including adjustments.
     */
    @Nullable
    public String getDriver1RiderString() {
        // The total is computed once for the check and again to format it; each call re-reads the
        // driver fields.
        if (getDriver1RiderCents() == null) {
            return null;
        }
        return CurrencyFormat.centsToDecimalTextWithDollarSign(getDriver1RiderCents());
    }

    /**
     * Per-passenger amount before the adjustment is added; null when the response had none.
     */
    @Nullable
    public Integer getDriver1RiderUnadjustedCents() {
        return driver.perPassengerAmount;
    }

    /**
     * @return the amount as a string for a driver with two riders, including adjustments.
     */
    @Nullable
    public String getDriver2RiderString() {
        if (getDriver2RidersCents() == null) {
            return null;
        }
        return CurrencyFormat.centsToDecimalTextWithDollarSign(getDriver2RidersCents());
    }

    /**
     * @return the amount in cents for a driver with two riders, including adjustments.
     */
    @Nullable
    public Integer getDriver2RidersCents() {
        if (driver.perPassengerAmount == null ||
                driver.totalAdjustmentAmount == null) {
            return null;
        }
        // The adjustment is added once, not per rider: 500 per passenger and an adjustment of 200
        // give 2 * 500 + 200 = 1200.
        return 2 * driver.perPassengerAmount + driver.totalAdjustmentAmount;
    }

    @NonNull
    public List<PricingAdjustment> getDriverAdjustments() {
        // A new empty list is returned when none is stored, so callers can iterate without a null
        // check; otherwise the stored list itself is returned, so changes to it reach this quote.
        if (driver.applicableAdjustments == null) {
            return new ArrayList<>();
        }
        return driver.applicableAdjustments;
    }

    @Nullable
    public String getDriverCostRange() {
        // Null unless both totals exist, which in turn need the per-passenger amount and the
        // adjustment.
        if (getDriver1RiderCents() == null || getDriver2RidersCents() == null) {
            return null;
        }

        String costRange;
        // equals compares the boxed values, where == would compare references; equal totals are
        // shown once through centsToDecimalText, otherwise both are shown with a dollar sign and
        // joined by " or ", for example for 700 and 1200 cents.
        if (getDriver1RiderCents().equals(getDriver2RidersCents())) {
            costRange = CurrencyFormat.centsToDecimalText(getDriver1RiderCents());
        } else {
            costRange =
                    CurrencyFormat.centsToDecimalTextWithDollarSign(getDriver1RiderCents())
                            + " or "
                            + CurrencyFormat
                            .centsToDecimalTextWithDollarSign(getDriver2RidersCents());
        }

        return costRange;
    }

    @Nullable
    public Integer getDriverNRidersCents(int numRiders) {
        if (driver.perPassengerAmount == null ||
                driver.totalAdjustmentAmount == null) {
            return null;
        }
        // Generalises the one- and two-rider totals: with 3 riders, 500 and 200 give 3 * 500 + 200
        // = 1700; a count of 0 yields only the adjustment.
        return numRiders * driver.perPassengerAmount + driver.totalAdjustmentAmount;
    }

    @Nullable
    public Integer getDriverPerPassengerCents() {
        return driver.perPassengerAmount;
    }

    @Nullable
    public Integer getPassengerCents() {
        // The adjusted passenger amount sits in a nested PassengerAmount; the result is null when
        // that object is absent or its value is null.
        return passenger.amount == null ? null : passenger.amount.value;
    }

    @Nullable
    public Integer getPassengerTotalAdjustmentsCents() {
        return passenger.totalAdjustmentAmount;
    }

    @Nullable
    public Integer getPassengerUnadjustedCents() {
        return passenger.amount == null ? null : passenger.amount.beforeAdjustments;
    }

    /**
     * Given a user, tries to retrieve the corresponding company with applicable adjustments.
     *
     * @param user The user for which we want the relevant company.
     * @return The relevant company, or null if one could not be determined.
     */
    @Nullable
    public Company getRelevantAdjustmentCompany(Account user) {
        // The user's company list is preferred; the single company is the fallback only when the
        // list is null, and with neither there is nothing to match.
        Set<Company> companiesWithBenefits;
        if (user.getCompanies() == null) {
            if (user.getCompany() == null) {
                return null;
            }
            companiesWithBenefits = Sets.newHashSet(user.getCompany());
        } else {
            companiesWithBenefits = Sets.newHashSet(user.getCompanies());
        }

        Set<Company> companiesWithAdjustments = Sets.newHashSet();

        // Collects every company named by a driver or passenger adjustment; duplicates collapse in
        // the set according to Company's equals and hashCode.
        if (driver.applicableAdjustments != null) {
            for (PricingAdjustment pricingAdjustment : driver.applicableAdjustments) {
                companiesWithAdjustments.add(pricingAdjustment.getCompany());
            }
        }

        if (passenger.applicableAdjustments != null) {
            for (PricingAdjustment pricingAdjustment : passenger.applicableAdjustments) {
                companiesWithAdjustments.add(pricingAdjustment.getCompany());
            }
        }

        // Intersection: keeps only the user's companies that also have an adjustment on this
        // quote.
        companiesWithBenefits.retainAll(companiesWithAdjustments);

        List<Company> relevantCompanies = Lists.newArrayList(companiesWithBenefits);
        // Sorting by name makes the pick deterministic when several match: if companies B and A
        // both have adjustments, A is returned.
        Collections.sort(relevantCompanies, OldPricingQuote::compareCompaniesByName);
        if (relevantCompanies.size() > 0) {
            return relevantCompanies.get(0);
        } else {
            return null;
        }
    }

    @NonNull
    public List<PricingAdjustment> getRiderAdjustments() {
        if (passenger.applicableAdjustments == null) {
            return new ArrayList<>();
        }
        return passenger.applicableAdjustments;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * This method works under the assumption that driver bonuses are the only scenario
     * where we would have a positive total adjustment amount.
     *
     * @return true if there is a driver bonus and the quote is available, false otherwise.
     */
    public boolean isDriverBonusIncluded() {
        // Short-circuits, so an unavailable quote or a null adjustment gives false before the
        // conversion runs; a zero or negative adjustment also gives false.
        return isAvailable
                && driver.totalAdjustmentAmount != null
                && CurrencyUtils.centsToUsd(driver.totalAdjustmentAmount).doubleValue() > 0;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * Passenger part filled by Gson from the response; the no-argument constructor leaves all
     * three fields null.
     */
    public static class Passenger {

        @Expose
        private PassengerAmount amount;

        @Expose
        private Integer totalAdjustmentAmount;

        @Expose
        private List<PricingAdjustment> applicableAdjustments;

        public Passenger(
                PassengerAmount amount,
                Integer totalAdjustmentAmount,
                List<PricingAdjustment> applicableAdjustments) {
            this.amount = amount;
            this.totalAdjustmentAmount = totalAdjustmentAmount;
            this.applicableAdjustments = applicableAdjustments;
        }

        public Passenger() {
        }
    }

    /**
     * Adjusted amount (value) next to the amount before adjustments; the outer getters return
     * these as cents.
     */
    public static class PassengerAmount {

        @Expose
        private Integer value;

        @Expose
        private Integer beforeAdjustments;

        public PassengerAmount(
                Integer value,
                Integer beforeAdjustments) {
            this.value = value;
            this.beforeAdjustments = beforeAdjustments;
        }
    }

    public static class Driver {

        /**
         * The cost of one passenger, before any adjustments are applied.
         */
        @Expose
        private Integer perPassengerAmount;

        /**
         * Added once to the per-passenger multiple in every rider total; a positive value is what
         * isDriverBonusIncluded counts as a bonus.
         */
        @Expose
        private Integer totalAdjustmentAmount;

        @Expose
        private List<PricingAdjustment> applicableAdjustments;

        public Driver(
                Integer perPassengerAmount,
                Integer totalAdjustmentAmount,
                List<PricingAdjustment> applicableAdjustments) {
            this.perPassengerAmount = perPassengerAmount;
            this.totalAdjustmentAmount = totalAdjustmentAmount;
            this.applicableAdjustments = applicableAdjustments;
        }

        public Driver() {
        }
    }
}
