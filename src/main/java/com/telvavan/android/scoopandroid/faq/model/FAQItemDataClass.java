/*
 * Holds one row of an FAQ list: the kind of row from FaqItem, its display title, and a
 * CarpoolerPolicy. The fields are set once in the constructor and only read afterwards.
 */
package com.telvavan.android.scoopandroid.faq.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;

/**
 * Entry of an FAQ list. Only POLICIES entries carry a carpoolerPolicy.
 */
public class FAQItemDataClass {

    /**
     * HEADER, SPACER and POLICIES mark layout or fetched rows rather than fixed topics.
     * FAQListViewModel builds the HEADER and SPACER rows with the topic list, and builds the
     * POLICIES rows from fetched policies.
     */
    public enum FaqItem {
        GETTING_STARTED, HOW_WE_MAKE_CARPOOLS, SAFETY, BALANCE, DATA_PRIVACY_REQUESTS,
        CANCELLATION_POLICY, CHOOSE_TIME_AS_DRIVER, DEADLINES_FOR_SCHEDULING, FIRST_TRIP, MORE_FAQ, HEADER, POLICIES, SPACER;
    }

    @NonNull
    private FaqItem faqItem;

    @NonNull
    private FormattableString title;

    @Nullable
    private CarpoolerPolicy carpoolerPolicy;

    public FAQItemDataClass(@NonNull FaqItem faqItem, @NonNull FormattableString title,
                            @Nullable CarpoolerPolicy carpoolerPolicy) {
        this.faqItem = faqItem;
        this.title = title;
        this.carpoolerPolicy = carpoolerPolicy;
    }

    @Nullable
    public CarpoolerPolicy getCarpoolerPolicy() {
        return carpoolerPolicy;
    }

    @NonNull
    public FaqItem getFaqItem() {
        return faqItem;
    }

    @NonNull
    public FormattableString getTitle() {
        return title;
    }
}
