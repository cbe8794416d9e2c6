/*
 * Builds the two FAQ lists a screen shows. The first is a fixed topic list, published during
 * construction. The second is a legal list that gains one POLICIES row per carpooler policy
 * fetched from the accounts API. The constructor calls init, which publishes the topic list at
 * once and then starts the policy request. On success the legal list is rebuilt with the policy
 * rows placed ahead of the data-privacy row, and republished.
 */
package com.telvavan.android.scoopandroid.faq.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass.FaqItem;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class FAQListViewModel extends ViewModel {

    @NonNull
    private final MutableLiveData<List<FAQItemDataClass>> displayFaqLegalList = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<List<FAQItemDataClass>> displayFaqList = new MutableLiveData<>();

    /**
     * Every policy row is inserted at this position, so each one pushes the earlier ones down. For
     * example, policies A then B produce the order B, A, then the data-privacy row.
     */
    private static final int INDEX_OF_POLICIES = 0;

    public FAQListViewModel() {
        init();
    }

    private void addCarpoolerPoliciesToLegalFaq(@NonNull List<CarpoolerPolicy> carpoolerPolicyList) {
        List<FAQItemDataClass> oldList = displayFaqLegalList.getValue();

        // The legal list has no value until the first successful fetch, so the first call starts
        // from the single data-privacy row. A later call takes the list already published and adds
        // more rows to it.
        if (oldList == null || oldList.isEmpty()) {
            oldList = buildFaqLegalItems();
        }

        for (CarpoolerPolicy carpoolerPolicy : carpoolerPolicyList) {
            FAQItemDataClass itemDataClass = new FAQItemDataClass(FaqItem.POLICIES,
                    new FormattableString(carpoolerPolicy.getTitle()), carpoolerPolicy);

            oldList.add(INDEX_OF_POLICIES,itemDataClass);
        }

        displayFaqLegalList.setValue(oldList);
    }

    /**
     * Row order matters. Each HEADER row comes before the topics it introduces. SPACER rows have
     * an empty title and sit on both sides of MORE_FAQ.
     */
    @NonNull
    private List<FAQItemDataClass> buildFaqItems() {
        final List<FAQItemDataClass> faqItemDataClassList = new ArrayList<>();

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.HEADER,
                new FormattableString(R.string.faq_about_title), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.GETTING_STARTED,
                new FormattableString(R.string.faq_basics), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.HOW_WE_MAKE_CARPOOLS,
                new FormattableString(R.string.faq_how_we_match), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.SAFETY,
                new FormattableString(R.string.faq_safety), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.BALANCE,
                new FormattableString(R.string.faq_balance), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.HEADER,
                new FormattableString(R.string.faq_scheduling_title), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.CANCELLATION_POLICY,
                new FormattableString(R.string.faq_cancellation), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.CHOOSE_TIME_AS_DRIVER,
                new FormattableString(R.string.faq_choose_time_driver), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.DEADLINES_FOR_SCHEDULING,
                new FormattableString(R.string.faq_deadlines), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.FIRST_TRIP,
                new FormattableString(R.string.faq_first_trip), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.SPACER,
                new FormattableString(""), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.MORE_FAQ,
                new FormattableString(R.string.faq_more), null));

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.SPACER,
                new FormattableString(""), null));

        return faqItemDataClassList;
    }

    @NonNull
    private List<FAQItemDataClass> buildFaqLegalItems() {
        final List<FAQItemDataClass> faqItemDataClassList = new ArrayList<>();

        faqItemDataClassList.add(new FAQItemDataClass(FaqItem.DATA_PRIVACY_REQUESTS,
                new FormattableString(R.string.faq_data_privacy_requests), null));

        return faqItemDataClassList;
    }

    private void getPolicies() {
        // Only a successful result changes the legal list.
        Injector.appContainer.getGlobal().getApi().getAccountsApi()
                .getCarpoolerPolicies(false)
                .subscribe(new DisposableSingleObserver<List<CarpoolerPolicy>>() {
                    @Override
                    public void onSuccess(@NonNull List<CarpoolerPolicy> carpoolerPolicyList) {
                        addCarpoolerPoliciesToLegalFaq(carpoolerPolicyList);
                    }

                    // On failure the legal list keeps the value it had. Before any success it has
                    // none, so observers receive nothing.
                    @Override
                    public void onError(Throwable e) {
                        // Do nothing.
                    }
                });
    }

    private void init() {
        // The topic list is published before the policy request, so it is available even if
        // policies never load.
        displayFaqList.setValue(buildFaqItems());

        getPolicies();
    }

    public @NonNull LiveData<List<FAQItemDataClass>> getDisplayFaqLegalList() {
        return displayFaqLegalList;
    }

    public @NonNull LiveData<List<FAQItemDataClass>> getDisplayFaqList() {
        return displayFaqList;
    }
}
