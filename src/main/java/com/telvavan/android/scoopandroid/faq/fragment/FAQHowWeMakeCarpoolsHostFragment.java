/*
 * Hosts the four-page how-we-make-carpools FAQ in a ViewPager with a dot indicator. onCreateView
 * binds the pager and dot view, configures the shared action bar, then wires the pager. The nested
 * adapter builds one FAQSimpleLayoutFragment per page from a fixed layout. This fragment is
 * registered as the page-change listener and moves the selected dot as pages change. The dot count
 * and the adapter's page count come from the same constant, so the two stay in step.
 */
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

public class FAQHowWeMakeCarpoolsHostFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.faq_how_we_make_carpools_host_view_pager)
    ViewPager viewPager;

    @BindView(R.id.faq_how_we_make_carpools_host_dots_view)
    DotView dotView;

    public static class FAQHowWeMakeCarpoolsAdapter extends FragmentPagerAdapter {
        /**
         * Single source for both getCount and the number of dots; adding a page means adding a
         * case to getItem and raising this value.
         */
        static final int FAQ_HOW_WE_MAKE_CARPOOLS_NUM_TABS = 4;

        public FAQHowWeMakeCarpoolsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 3 return null. The pager asks only for positions below
            // getCount, so with a count of 4 every request matches a case.
            switch (position) {
                case 0:
                    return FAQSimpleLayoutFragment.newInstance(R.layout.fragment_faq_understanding_commute);
                case 1:
                    return FAQSimpleLayoutFragment
                            .newInstance(R.layout.fragment_faq_analyzing_carpool_requests);
                case 2:
                    return FAQSimpleLayoutFragment.newInstance(R.layout.fragment_faq_finding_best_carpool);
                case 3:
                    return FAQSimpleLayoutFragment.newInstance(R.layout.fragment_faq_customizing_carpools);
            }
            return null;
        }

        @Override
        public int getCount() {
            return FAQ_HOW_WE_MAKE_CARPOOLS_NUM_TABS;
        }
    }

    private void initViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new FAQHowWeMakeCarpoolsAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // The dots are sized and synced after the pager has its current item, so the first
        // highlighted dot matches page 0.
        viewPager.setCurrentItem(0);

        dotView.setNumDots(FAQHowWeMakeCarpoolsAdapter.FAQ_HOW_WE_MAKE_CARPOOLS_NUM_TABS);
        dotView.setSelectedIndex(viewPager.getCurrentItem());
    }

    public static FAQHowWeMakeCarpoolsHostFragment newInstance() {
        return new FAQHowWeMakeCarpoolsHostFragment();
    }

    /**
     * The bar view model is activity-scoped, so these settings change the shared bar for the
     * activity; the cast assumes an AppCompatActivity host.
     */
    private void setUpBalanceActionBar() {
        AppCompatActivity parent = (AppCompatActivity) getActivity();

        new BalanceActionBarView(parent)
                .setArgumentsAndAttachToActivity(parent,
                        BalanceActionBarView.LogoMode.DontUseLogo);
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity())
                .get(BalanceActionBarViewModel.class);

        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_how_we_match));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_we_make_carpools_host, container, false);
        ButterKnife.bind(this, view);
        setUpBalanceActionBar();
        // Runs after binding, because initViewPager uses the viewPager and dotView fields that
        // ButterKnife fills.
        initViewPager();
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    /**
     * Only a settled page selection moves the indicator; scroll progress and scroll-state changes
     * are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        dotView.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
