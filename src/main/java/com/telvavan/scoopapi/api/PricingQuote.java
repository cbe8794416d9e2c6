/*
 * Holds a match's price quote as parsed by Gson: a driver part with amounts keyed by passenger
 * count plus optional guarantee and bonus totals, a passenger part with a single total, and an
 * optional list of benefacting companies. Driver formats its amounts into a cost range and
 * subtracts the guarantee from them. getRelevantBenefactingCompany converts the user's Company
 * objects to BenefactingCompany, matches them against the quote's list by id and returns the first
 * match by name. The nested types are value holders with getters only.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.CurrencyFormat;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Pricing Quote for a Match as returned by the Scoop API.
 */
public class PricingQuote {
    @NonNull
    @Expose
    private Passenger passenger;

    /**
     * The initializer runs before the constructor body, which then replaces it with the argument.
     */
    @NonNull
    @Expose
    private Driver driver = new Driver();

    /**
     * Null when the response has no such list; getRelevantBenefactingCompany then finds no match
     * and returns null.
     */
    @Expose
    @Nullable
    private List<BenefactingCompany> benefactingCompanies;

    public PricingQuote(@NonNull Driver driver, @NonNull Passenger passenger, @Nullable List<BenefactingCompany> benefactingCompanies) {
        this.driver = driver;
        this.passenger = passenger;
        this.benefactingCompanies = benefactingCompanies;
    }

    /**
     * Name comparison exposed as a method reference for sorting; String.compareTo makes it
     * case-sensitive.
     */
    public static int compareBenefactingCompaniesByName(BenefactingCompany company1, BenefactingCompany company2) {
        return compareBenefactingCompanyNames(company1, company2);
    }

    private static int compareBenefactingCompanyNames(BenefactingCompany company1, BenefactingCompany company2) {
        return company1.getName().compareTo(company2.getName());
    }

    @Nullable
    public List<BenefactingCompany> getBenefactingCompanies() {
        return benefactingCompanies;
    }

    @NonNull
    public Driver getDriver() {
        return driver;
    }

    @NonNull
    public Passenger getPassenger() {
        return passenger;
    }

    /**
     * Given a user, tries to retrieve the corresponding corporate benefactor company.
     *
     * @param user The user for which we want the relevant company.
     * @return The relevant corporate benefactor company, or null if one could not be determined.
     */
    @Nullable
    public BenefactingCompany getRelevantBenefactingCompany(@NonNull Account user) {
        Set<BenefactingCompany> companiesWithBenefits;
        // The same selection as in the older quote: the user's company list wins, the single
        // company is the fallback, and with neither the result is null.
        if (user.getCompanies() == null) {
            if (user.getCompany() == null) {
                return null;
            }
            // The user's Company is wrapped in a BenefactingCompany with the same server id, name
            // and image URL, so it can be compared by id below.
            Company albinoCompany = user.getCompany();
            companiesWithBenefits = Sets.newHashSet(new BenefactingCompany(albinoCompany.getServerId(),
                    albinoCompany.getName(),
                    new BenefactingCompany.Image(albinoCompany.getImageUrl())));
        } else {
            companiesWithBenefits = new HashSet<>();
            for (Company nulbinoCompany : user.getCompanies()) {
                companiesWithBenefits.add(new BenefactingCompany(nulbinoCompany.getServerId(),
                        nulbinoCompany.getName(),
                        new BenefactingCompany.Image(nulbinoCompany.getImageUrl())));
            }
        }

        // The quote's own instances, not those built from the user, are what this method returns.
        Set<BenefactingCompany> companiesWithAdjustments = new HashSet<>();

        if (benefactingCompanies != null) {
            companiesWithAdjustments.addAll(benefactingCompanies);
        }

        // Keeps only the user's companies that also appear in this quote. Matching uses
        // company ids.
        Set<String> benefitIds = new HashSet<>();
        for (BenefactingCompany company : companiesWithBenefits) {
            benefitIds.add(company.getId());
        }
        // The set is cleared and refilled from the quote side, so it ends up holding quote objects
        // whose ids belong to the user; BenefactingCompany defines no equals, so two quote entries
        // with the same id are both kept.
        companiesWithBenefits.clear();
        for (BenefactingCompany company : companiesWithAdjustments) {
            if (benefitIds.contains(company.getId())) {
                companiesWithBenefits.add(company);
            }
        }

        List<BenefactingCompany> relevantCompanies = Lists.newArrayList(companiesWithBenefits);
        // The alphabetically first match is returned: if quote companies B and A both match the
        // user, A comes back; no match gives null.
        Collections.sort(relevantCompanies, PricingQuote::compareBenefactingCompaniesByName);
        if (relevantCompanies.size() > 0) {
            return relevantCompanies.get(0);
        } else {
            return null;
        }
    }

    /**
     * A company named in the quote: its id is used for matching, its name for ordering, and its
     * image holds a base URL.
     */
    public static class BenefactingCompany {
        @Expose
        @NonNull
        private String id;

        @Expose
        @NonNull
        private String name;

        @Expose
        @NonNull
        private Image image;

        public BenefactingCompany(@NonNull String id, @NonNull String name, @NonNull Image image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public Image getImage() {
            return image;
        }

        @NonNull
        public String getName() {
            return name;
        }

        public static class Image {
            @Expose
            @NonNull
            private String baseUrl;

            public Image(@NonNull String baseUrl) {
                this.baseUrl = baseUrl;
            }

            @NonNull
            public String getBaseUrl() {
                return baseUrl;
            }
        }
    }

    /**
     * Driver part: amounts keyed by passenger count plus optional guarantee and bonus totals; the
     * no-argument constructor leaves the map null until it is filled.
     */
    public static class Driver {
        @Expose
        @NonNull
        private PassengerCountToAmountMap passengerCountToAmountMap;

        @Expose
        @Nullable
        private DidNotMatchGuarantee didNotMatchGuarantee;

        @Expose
        @Nullable
        private CarpoolCreditBonus carpoolCreditBonus;

        public Driver() {
        }

        public Driver(@NonNull PassengerCountToAmountMap passengerCountToAmountMap, @Nullable DidNotMatchGuarantee didNotMatchGuarantee, @Nullable CarpoolCreditBonus carpoolCreditBonus) {
            this.passengerCountToAmountMap = passengerCountToAmountMap;
            this.didNotMatchGuarantee = didNotMatchGuarantee;
            this.carpoolCreditBonus = carpoolCreditBonus;
        }

        @Nullable
        public CarpoolCreditBonus getCarpoolCreditBonus() {
            return carpoolCreditBonus;
        }

        @Nullable
        public DidNotMatchGuarantee getDidNotMatchGuarantee() {
            return didNotMatchGuarantee;
        }

        @Nullable
        public String getDriverCostRange() {
            // Both counts need an amount; equal amounts are shown once through centsToDecimalText,
            // otherwise both are shown with a dollar sign and joined by " or ", for example for
            // 800 and 1400 cents.
            if (passengerCountToAmountMap.getOnePassengerAmount() == null || passengerCountToAmountMap.getTwoPassengersAmount() == null) {
                return null;
            }

            String costRange;
            if (passengerCountToAmountMap.getOnePassengerAmount().equals(passengerCountToAmountMap.getTwoPassengersAmount())) {
                costRange = CurrencyFormat.centsToDecimalText(passengerCountToAmountMap.getOnePassengerAmount());
            } else {
                costRange = CurrencyFormat.centsToDecimalTextWithDollarSign(passengerCountToAmountMap.getOnePassengerAmount())
                        + " or "
                        + CurrencyFormat.centsToDecimalTextWithDollarSign(passengerCountToAmountMap.getTwoPassengersAmount());
            }

            return costRange;
        }

        @Nullable
        public Integer getOnePassengerPartial() {
            // Subtracts the guarantee total from the one-passenger amount, using 0 when there is
            // no guarantee: 800 minus a guarantee of 300 gives 500. Both Integers are unboxed for
            // the subtraction.
            int whateverYoureEating = didNotMatchGuarantee == null ? 0 : didNotMatchGuarantee.total;
            return passengerCountToAmountMap.onePassengerAmount - whateverYoureEating;
        }

        @NonNull
        public PassengerCountToAmountMap getPassengerCountToAmountMap() {
            return passengerCountToAmountMap;
        }

        @Nullable
        public Integer getTwoPassengersPartial() {
            // The same subtraction for two passengers: 1400 minus 300 gives 1100, or 1400 when
            // there is no guarantee.
            int whateverYoureEating = didNotMatchGuarantee == null ? 0 : didNotMatchGuarantee.total;
            return passengerCountToAmountMap.twoPassengersAmount - whateverYoureEating;
        }

        public static class CarpoolCreditBonus {

            @Expose
            @NonNull
            private Integer total;

            public CarpoolCreditBonus(@NonNull Integer total) {
                this.total = total;
            }

            @NonNull
            public Integer getTotal() {
                return total;
            }
        }

        public static class DidNotMatchGuarantee {

            @Expose
            @NonNull
            private Integer total;

            public DidNotMatchGuarantee(@NonNull Integer total) {
                this.total = total;
            }

            @NonNull
            public Integer getTotal() {
                return total;
            }
        }

        public static class PassengerCountToAmountMap {
            @Expose
            @SerializedName("1")
            @NonNull
            private Integer onePassengerAmount;

            @Expose
            @SerializedName("2")
            @NonNull
            private Integer twoPassengersAmount;

            public PassengerCountToAmountMap(@NonNull Integer onePassengerAmount, @NonNull Integer twoPassengersAmount) {
                this.onePassengerAmount = onePassengerAmount;
                this.twoPassengersAmount = twoPassengersAmount;
            }

            @NonNull
            public Integer getOnePassengerAmount() {
                return onePassengerAmount;
            }

            @NonNull
            public Integer getTwoPassengersAmount() {
                return twoPassengersAmount;
            }
        }
    }

    /**
     * Passenger part holding only an Amount with its total; the no-argument constructor leaves it
     * null.
     */
    public static class Passenger {
        @Expose
        @NonNull
        private Amount amount;

        public Passenger() {
        }

        public Passenger(@NonNull Amount amount) {
            this.amount = amount;
        }

        @NonNull
        public Amount getAmount() {
            return amount;
        }

        public static class Amount {
            @Expose
            @NonNull
            private Integer total;

            public Amount(@NonNull Integer total) {
                this.total = total;
            }

            @NonNull
            public Integer getTotal() {
                return total;
            }
        }
    }
}
