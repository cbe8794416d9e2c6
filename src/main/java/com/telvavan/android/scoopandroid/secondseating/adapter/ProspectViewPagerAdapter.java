/*
 * Feeds a ViewPager one SecondSeatingProspectDetailsCell per entry in the supplied list, building
 * each page view when the pager asks for it and removing it when the pager discards it. The page
 * view itself serves as the page key, so isViewFromObject is an identity comparison.
 */
package com.telvavan.android.scoopandroid.secondseating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvavan.android.scoopandroid.secondseating.model.ProspectViewPagerInformation;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectDetailsCell;

import java.util.List;

public class ProspectViewPagerAdapter extends PagerAdapter {
    private List<ProspectViewPagerInformation> viewPagerInformationList;
    private Context context;

    public ProspectViewPagerAdapter (Context context, List<ProspectViewPagerInformation> viewPagerInformationList) {
        this.viewPagerInformationList = viewPagerInformationList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return viewPagerInformationList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //Create the details cell for this page
        SecondSeatingProspectDetailsCell view = new SecondSeatingProspectDetailsCell(context, viewPagerInformationList.get(position));
        // A fresh cell is built on every call, so a page revisited after destruction is rebuilt
        // from its list entry rather than reused.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
