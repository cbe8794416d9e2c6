package com.telvavan.android.scoopandroid.faq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.DotView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;

/**
 * This class hosts the fragments which show the pages of the FAQ basics section, with a dot
 * indicator for the selected page.
 */
public class FAQBasicsHostFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and used by initViewPager, so it is null before
     * onCreateView runs.
     */
    @BindView(R.id.faq_basics_host_view_pager)
    ViewPager viewPager;
    @BindView(R.id.faq_basics_host_dots_view)
    DotView dotView;

    /**
     * Public constructor.
     */
    public FAQBasicsHostFragment() {
        // Required empty public constructor
    }

    /**
     * Initializes this ViewPager to use a FAQBasicsAdapter as the pager adapter.
     *
     * @see FAQBasicsHostFragment.FAQBasicsAdapter
     */
    private void initViewPager() {
        // Create the adapter that will return a fragment for each of the pages.
        FAQBasicsAdapter sectionsPagerAdapter = new FAQBasicsAdapter(getChildFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(sectionsPagerAdapter);
        // The dot count comes from the adapter constant, so the number of dots and pages stays
        // equal.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        dotView.setNumDots(FAQBasicsAdapter.FAQ_BASICS_NUM_TABS);
        // Syncs the dots with the starting page directly, because a fresh pager is already on page
        // 0 and need not report a page change.
        dotView.setSelectedIndex(viewPager.getCurrentItem());
    }

    public static FAQBasicsHostFragment newInstance() {
        FAQBasicsHostFragment fragment = new FAQBasicsHostFragment();
        return fragment;
    }

    /**
     * Set up the custom toolbar tile.
     */
    private void setUpBalanceActionBar() {
        // Initialize the action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast requires the host activity to be an AppCompatActivity; any other activity
        // throws ClassCastException.
        BalanceActionBarView balanceActionBarView = new BalanceActionBarView(activity);
        balanceActionBarView.setArgumentsAndAttachToActivity(activity,
                BalanceActionBarView.LogoMode.DontUseLogo);

        // Configure for this fragment
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity()).get(
                BalanceActionBarViewModel.class);
        // The view model comes from requireActivity(), so it is shared with the activity and with
        // other fragments that use the same action bar.
        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_basics));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_faq_basics_host, container, false);
        // Binding must come before initViewPager, which uses viewPager and dotView.
        ButterKnife.bind(this, root);

        // Show the Up button in the action bar.
        setUpBalanceActionBar();

        initViewPager();

        return root;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dot indicator on the page the user swiped to.
        dotView.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A {@link FragmentPagerAdapter} that maps the fragments in the FAQ basics screen to their appropriate position.
     */
    public static class FAQBasicsAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem, which handles positions 0 and 1 only.
         */
        static final int FAQ_BASICS_NUM_TABS = 2;

        public FAQBasicsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FAQFlexibleCommutingFragment.newInstance();
                case 1:
                    return FAQSimpleLayoutFragment.newInstance(R.layout.fragment_faq_basics_easy);
            }
            // Reached only for positions outside 0..1, which getCount never produces.
            return null;
        }

        @Override
        public int getCount() {
            return FAQ_BASICS_NUM_TABS;
        }
    }
}
