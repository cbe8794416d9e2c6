/*
 * Shows the FAQ topic list and routes a tapped topic to a detail screen, a help article or the
 * help center. The constructor creates the adapter, whose click callback is listItemClicked,
 * together with the list observer. onCreateView binds the RecyclerView and calls init. init
 * attaches the adapter, sets up the action bar and starts observing two view models. The
 * activity-scoped list view model pushes item lists into the adapter. The fragment-scoped
 * availability view model updates isCommuteAvailable, which gates only the scheduling-deadlines
 * topic. The static handle methods feed the same update paths from outside.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.common.CommuteAvailableRouteViewModel;
import com.telvavan.android.scoopandroid.faq.adapter.FAQListAdapter;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;
import com.telvavan.android.scoopandroid.faq.viewmodel.FAQListViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;

import java.util.List;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FAQListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FAQListFragment extends Fragment {
    /**
     * Created once per fragment instance, so the same adapter object is reattached each time init
     * runs.
     */
    @NonNull
    private final FAQListAdapter adapter;
    @Nullable
    private Boolean isCommuteAvailable = true;
    @NonNull
    private final Observer<List<FAQItemDataClass>> faqListItemsObserver;

    @BindView(R.id.container_faq_list)
    RecyclerView faqList;

    /**
     * Both final fields are built here, not in onCreateView, so each exists once per instance;
     * newInstance relies on this no-argument constructor.
     */
    public FAQListFragment() {
        this.adapter = new FAQListAdapter(
                this::listItemClicked
        );
        this.faqListItemsObserver = itemData -> updateFaqItems(itemData);
    }

    private void init() {
        faqList.setLayoutManager(new LinearLayoutManager(getContext()));
        faqList.setAdapter(adapter);
        setUpBalanceActionBar();

        // Listen for data changes. Pass them to the adapter
        FAQListViewModel faqListViewModel = new ViewModelProvider(requireActivity())
                .get(FAQListViewModel.class);

        faqListViewModel.getDisplayFaqList().observe(this.getViewLifecycleOwner(),
                this.faqListItemsObserver);

        // This one is fragment-scoped instead, so availability is fetched per fragment; the
        // request is sent after the observer is attached.
        CommuteAvailableRouteViewModel commuteAvailabilityViewModel = new ViewModelProvider(this)
                .get(CommuteAvailableRouteViewModel.class);

        commuteAvailabilityViewModel.getIsScoopCommuteAvailableLiveData().observe(
                getViewLifecycleOwner(),
                isAvailable -> updateCommuteAvailability(isAvailable));
        commuteAvailabilityViewModel.retrieveScoopAvailability(AccountManager.Instance);
    }

    /*
     * Entry points for FAQListFragmentObserver; each does what the matching observer set in this
     * fragment does.
     */

    static void handleFaqItems(FAQListFragment fragment, List<FAQItemDataClass> faqItemDataClasses) {
        fragment.updateFaqItems(faqItemDataClasses);
    }

    static void handleCommuteAvailability(FAQListFragment fragment, Consumable<Boolean> isAvailable) {
        fragment.updateCommuteAvailability(isAvailable);
    }

    private void updateCommuteAvailability(Consumable<Boolean> isAvailable) {
        Boolean value = isAvailable.getValueAndConsume();
        // an already consumed value keeps the last known availability
        if (value != null) {
            this.isCommuteAvailable = value;
        }
    }

    private void updateFaqItems(List<FAQItemDataClass> faqItemDataClasses) {
        // A null list leaves the adapter's current items untouched.
        if (faqItemDataClasses != null) {
            this.adapter.setFaqItems(faqItemDataClasses);
        }
    }

    public static FAQListFragment newInstance() {
        return new FAQListFragment();
    }

    /**
     * Swaps the content of the activity-level fragment_container with a horizontal slide, so the
     * detail screen replaces this list; the remaining arguments are passed through to
     * SupportFragmentUtils as they are.
     */
    private void replaceFragment(@NonNull Fragment newFragment) {
        SupportFragmentUtils.replaceFragment(
                requireActivity().getSupportFragmentManager(),
                R.id.fragment_container,
                newFragment, null, true, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
    }

    private void setUpBalanceActionBar() {
        AppCompatActivity parent = (AppCompatActivity) getActivity();

        new BalanceActionBarView(parent)
                .setArgumentsAndAttachToActivity(parent,
                        BalanceActionBarView.LogoMode.DontUseLogo);
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity())
                .get(BalanceActionBarViewModel.class);

        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_title));
    }

    /**
     * Opens a help article by its id in a separate activity instead of replacing a fragment.
     */
    private void showViewArticleActivity(long articleId) {
        ViewArticleActivity.builder(articleId)
                .withContactUsButtonVisible(false) // hide contact us button
                .show(requireContext());
    }

    /**
     * Each case sends its analytics event before acting, so a tap is tracked even when the
     * deadlines screen is refused. Most topics replace this screen. The cancellation policy opens
     * an article whose id comes from SystemInfoManager, and more FAQ opens the help center.
     */
    public void listItemClicked(@NonNull FAQItemDataClass faqListItem) {
        switch (faqListItem.getFaqItem()) {
            case GETTING_STARTED:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.gettingStarted);
                replaceFragment(FAQBasicsHostFragment.newInstance());
                break;
            case HOW_WE_MAKE_CARPOOLS:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.howWeMakeCarpools);
                replaceFragment(FAQHowWeMakeCarpoolsHostFragment.newInstance());
                break;
            case SAFETY:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.safety);
                // Safety reuses the simple layout fragment but also passes a title string, unlike
                // the carpool pages, which pass only a layout.
                replaceFragment(FAQSimpleLayoutFragment.newInstance(R.layout.fragment_faq_safety,
                        R.string.faq_safety));
                break;
            case BALANCE:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.scoopBalance);
                replaceFragment(FAQUnderstandingBalanceFragment.newInstance());
                break;
            case CANCELLATION_POLICY:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.cancellationPolicy);
                showViewArticleActivity(SystemInfoManager.getZendeskCancellationDetailsArticleId());
                break;
            case CHOOSE_TIME_AS_DRIVER:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.driverTimeSelection);
                replaceFragment(FAQChooseTimeAsDriverFragment.newInstance());
                break;
            case DEADLINES_FOR_SCHEDULING:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.schedulingDeadlines);
                // Reads the last value stored by updateCommuteAvailability; before any result it
                // is true, so the deadlines screen opens.
                if (isCommuteAvailable) {
                    replaceFragment(FAQDeadlinesFragment.newInstance());
                } else {
                    Dialogs.toast(getString(R.string.st_address_not_available), Toast.LENGTH_LONG);
                }
                break;
            case FIRST_TRIP:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.firstTripExpectations);
                replaceFragment(FAQFirstTripFragment.newInstance());
                break;
            case MORE_FAQ:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.faqAction.buttonPress.helpCenter);

                new HelpCenterActivity();
                HelpCenterActivity.builder()
                        .withContactUsButtonVisible(false) // hide contact us button
                        .withShowConversationsMenuButton(false)
                        .show(requireContext());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_list, container, false);
        // Binding must come before init, since init uses faqList, which ButterKnife fills here.
        ButterKnife.bind(this, view);
        init();
        return view;
    }
}
