/*
 * Shows the legal FAQ entries in a RecyclerView. onCreateView inflates the list layout and binds
 * faqLegalList, then init attaches the adapter and observes the activity-scoped FAQListViewModel's
 * legal list while the view lives, passing each non-null list to the adapter. A tap on a policy
 * that has a URL logs an analytics event and opens that URL, and a data privacy request opens a
 * support request screen. onViewCreated then sets the action bar title and shows an up arrow.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.adapter.FAQListAdapter;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;
import com.telvavan.android.scoopandroid.faq.viewmodel.FAQListViewModel;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;

import java.util.List;

public class LegalFragment extends Fragment {
    /**
     * Built once per fragment instance, so it outlives view recreation; its click callback goes to
     * listItemClicked.
     */
    @NonNull
    private final FAQListAdapter adapter = new FAQListAdapter((FAQItemDataClass item) -> this.listItemClicked(item));
    @BindView(R.id.container_faq_list)
    RecyclerView faqLegalList;
    /**
     * Held as a field so each init registers the same observer instance.
     */
    @NonNull
    private final Observer<List<FAQItemDataClass>> faqLegalListItemsObserver = (List<FAQItemDataClass> FAQItemDataClasses) -> this.handleLegalItems(FAQItemDataClasses);

    private void init() {
        faqLegalList.setLayoutManager(new LinearLayoutManager(getContext()));
        faqLegalList.setAdapter(adapter);
        FAQListViewModel viewModel = new ViewModelProvider(requireActivity()).get(FAQListViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getDisplayFaqLegalList().observe(getViewLifecycleOwner(), faqLegalListItemsObserver);
    }

    /**
     * Entry point for SwitchingObserver; does what faqLegalListItemsObserver does.
     */
    public static void onFaqLegalListChanged(LegalFragment fragment, List<FAQItemDataClass> items) {
        fragment.handleLegalItems(items);
    }

    private void handleLegalItems(List<FAQItemDataClass> items) {
        // A null list is ignored and the adapter keeps showing its previous items.
        if (items != null) {
            adapter.setFaqItems(items);
        }
    }

    private void listItemClicked(@NonNull FAQItemDataClass item) {
        // Item types other than these two do nothing on tap.
        switch (item.getFaqItem()) {
            case POLICIES:
                // A missing policy or an empty URL only logs an error: no event is sent and
                // nothing opens.
                if (item.getCarpoolerPolicy() != null && !TextUtils.isEmpty(item.getCarpoolerPolicy().getUrl())) {
                    // Policy types other than these two send no event but still open the URL.
                    switch (item.getCarpoolerPolicy().getType()) {
                        case PRIVACY_POLICY:
                            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.faqAction.buttonPress.privacyPolicy);
                            break;
                        case TERMS_OF_SERVICE:
                            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.faqAction.buttonPress.termsOfUse);
                            break;
                    }
                    visitUrl(item.getCarpoolerPolicy().getUrl());
                } else {
                    ScoopLog.logError("Policy URL is empty");
                }
                break;
            case DATA_PRIVACY_REQUESTS:
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.faqAction.buttonPress.dataPrivacyRequest);
                SCIntent.goToZendeskRequestActivity(requireActivity(), SCIntent.ZendeskTicketType.DATA_PRIVACY_REQUEST);
                break;
        }
    }

    public static LegalFragment newInstance() {
        return new LegalFragment();
    }

    private void updateActionBarText(@NonNull String newTitle) {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // Without a support action bar, the title and up arrow are left unchanged.
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(newTitle);
        actionBar.setDisplayHomeAsUpEnabled(true); //Show back arrow (up button)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24); //Update up button to arrow image
    }

    private void visitUrl(@NonNull String url) {
        // Returns early when detached, since requireContext would otherwise throw
        // IllegalStateException.
        if (getContext() == null) {
            return;
        }
        SCIntent.goToUrl(requireContext(), url);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_faq_list, container, false);
        // Binding must come before init, which reads faqLegalList.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, once for each view creation.
        updateActionBarText(getString(R.string.legal_title));
    }
}
