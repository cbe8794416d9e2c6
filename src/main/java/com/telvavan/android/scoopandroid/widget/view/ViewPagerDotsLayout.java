/*
 * Draws a row of page-indicator dots for a ViewPager, one ImageView per adapter page, with the
 * current page shown in the selected drawable. setViewPager must be called first: it stores the
 * pager, draws the dots once and registers a page listener that redraws them on each page
 * selection. notifyDataSetChanged redraws for the current page, e.g. after the adapter's page
 * count changes.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;

@Deprecated
public class ViewPagerDotsLayout extends LinearLayout {
    /**
     * Field initializers run right after the LinearLayout super constructor in every constructor,
     * so getContext() is already set here.
     */
    private Drawable unselectedDot = ContextCompat.getDrawable(getContext(), R.drawable.ic_carousel_off);
    private Drawable selectedDot = ContextCompat.getDrawable(getContext(), R.drawable.ic_carousel_on);
    /**
     * Null until setViewPager; notifySelected and notifyDataSetChanged dereference it, so they
     * need setViewPager to have run.
     */
    private ViewPager viewPager;

    public ViewPagerDotsLayout(Context context) {
        super(context);
    }

    public ViewPagerDotsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerDotsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void notifySelected(int selected) {
        if (viewPager.getAdapter() == null) {
            // Do nothing
            return;
        }
        // Every call discards the old dots and rebuilds the whole row, so no per-dot state
        // survives a redraw.
        removeAllViewsInLayout();
        // With one page or none the row stays empty; with 3 pages and selected 1 the row reads
        // off, on, off.
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                ImageView imageView = new ImageView(getContext());
                // getDimension returns pixels as a float, and the cast truncates, e.g. 4.5 becomes
                // 4.
                int margin = (int) getResources().getDimension(R.dimen.tiny_margin);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMargins(margin, margin, margin, margin);
                imageView.setLayoutParams(layoutParams);
                if (i == selected) {
                    imageView.setImageDrawable(selectedDot);
                } else {
                    imageView.setImageDrawable(unselectedDot);
                }
                addView(imageView);
            }
        }
    }

    public void notifyDataSetChanged() {
        notifySelected(viewPager.getCurrentItem());
    }

    /**
     * Existing dots keep their old images until the next redraw. Each of the two drawables is
     * shared by every dot ImageView that shows it.
     */
    public void setDotDrawables(Drawable unselected, Drawable selected) {
        unselectedDot = unselected;
        selectedDot = selected;
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        notifySelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifySelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffSet, int positionOffsetPixels) {
                // No implementation
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No implementation
            }
        });
    }
}
