/*
 * Shows the How We Match steps as swipeable pages with a dot indicator. After inflation,
 * onFinishInflate binds the pager and dots. It then calls display, which sizes the dots to
 * NUM_STEPS, selects the first, and attaches a HowMatchPagerAdapter and a page listener; finally
 * it reports the first step's screen. Each later page selection moves the selected dot and reports
 * that step's screen. The adapter builds a fresh HowWeMatchView for each page the pager requests
 * and removes it when the pager discards it.
 */
package com.telvavan.android.scoopandroid.howwematch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.DotView;

/**
 * Display each step for How We Match
 */
public class HowWeMatchWrapperView extends LinearLayout {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.dot_view)
    DotView dotView;

    /**
     * Built from code, this view is not inflated from XML, so onFinishInflate is called here by
     * hand to bind the children and set up the pager.
     */
    public HowWeMatchWrapperView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match_wrapper, this);
        onFinishInflate();
    }

    public HowWeMatchWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match_wrapper, this);
    }

    public HowWeMatchWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match_wrapper, this);
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                dotView.setSelectedIndex(position);
                // Pages are 0-based and steps 1-based: selecting position 2 selects dot 2 and
                // reports step 3.
                HowWeMatchView.sendAnalyticsForStepNumber(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    public void display() {
        dotView.setNumDots(HowWeMatchView.NUM_STEPS);
        dotView.setSelectedIndex(0);
        viewPager.setAdapter(new HowMatchPagerAdapter(getContext()));
        viewPager.addOnPageChangeListener(getOnPageChangeListener());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        display();
        // The listener is added after the pager already shows page 0, so step 1's screen is
        // reported here.
        HowWeMatchView.sendAnalyticsForStepNumber(1);
    }

    public static class HowMatchPagerAdapter extends PagerAdapter {

        private final Context context;

        public HowMatchPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return HowWeMatchView.NUM_STEPS;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container,
                                      int position) {
            HowWeMatchView view = new HowWeMatchView(context);
            // Position 0 shows step 1, through position 3 showing step 4.
            view.display(position + 1);
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,
                                int position,
                                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // by identity.
            return view == o;
        }
    }
}
