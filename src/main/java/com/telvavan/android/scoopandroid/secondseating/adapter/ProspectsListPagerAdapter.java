/*
 * Backs a two-page ViewPager: page 0 lists one-rider prospects and page 1 lists two-rider
 * prospects. setData builds both list views on its first call and afterwards only pushes new
 * prospect lists into them, and instantiateItem hands the pager those stored views instead of
 * creating new ones. setPrimaryItem and markItemAsVisible keep only the current page scrollable
 * and flagged as showing.
 */
package com.telvavan.android.scoopandroid.secondseating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectCell;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectsListView;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapts the one-rider and two-rider prospect lists to a two-item view pager.
 */
public class ProspectsListPagerAdapter extends PagerAdapter
{
	/**
	 * Empty until setData first runs, so getCount is zero and the pager shows no pages before data
	 * arrives.
	 */
	@NonNull
	private final List<SecondSeatingProspectsListView> prospectsListViews = new ArrayList<>();

	@NonNull
	private final Account account;

	/**
	 * The owner passes this to every list view as its cell listener; here it also supplies the
	 * Context for building views and page titles.
	 */
	public interface ProspectsListPagerAdapterListener extends SecondSeatingProspectCell.SecondSeatingProspectCellListener
	{
		void refreshProspects();

		@NonNull
		Context requireContext();
	}

	@NonNull
	private final ProspectsListPagerAdapterListener listener;

	public ProspectsListPagerAdapter(
			@NonNull ProspectsListPagerAdapterListener listener,
			@NonNull Account account)
	{
		this.listener = listener;
		this.account = account;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public int getCount()
	{
		return prospectsListViews.size();
	}

	@Nullable
	public SecondSeatingProspectsListView getItemAt(int position)
	{
		// An out-of-range index, such as 2 with two pages, is logged and yields null instead of
		// throwing.
		if (position < 0 || position >= prospectsListViews.size())
		{
			ScoopLog.logError("Attempted to get an item out of the adapter's item range");
			return null;
		}

		return prospectsListViews.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		switch (prospectsListViews.get(position).getNumberOfProspects())
		{
			case one:
				return listener.requireContext().getString(R.string.ss_driver_one_rider_tab);
			case two:
				return listener.requireContext().getString(R.string.ss_driver_two_rider_tab);
			// Any count other than one or two falls back to the one-rider title.
			default:
				return listener.requireContext().getString(R.string.ss_driver_one_rider_tab);
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position)
	{
		// The stored view itself is attached, so this relies on destroyItem having detached it
		// before the pager asks for that page again.
		container.addView(prospectsListViews.get(position));
		return prospectsListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
	{
		return view == object;
	}

	/**
	 * Tell the item at {@code position} that it is visible in the pager.
	 *
	 * @param position The position that is currently visible.
	 */
	public void markItemAsVisible(int position)
	{
		// Only the index equal to position is flagged as showing; a position outside the list
		// clears every flag.
		for (int i = 0; i < prospectsListViews.size(); i++)
		{
			prospectsListViews.get(i).setIsShowingInPager(position == i);
		}
	}

	/**
	 * Populates the pager with views for the given {@link SecondSeatingDriverViewModel.ProspectListData}. If the
	 * pager is not yet created, this method will create the pager. On subsequent calls it will update the existing
	 * pager.
	 *
	 * @param trip                 The trip.
	 * @param prospectListWrappers Data about the prospects.
	 */
	public void setData(
			@NonNull OneWayTrip trip,
			@NonNull SecondSeatingDriverViewModel.ProspectListData prospectListWrappers)
	{
		// The pricing quote, trip, addresses and account are read only while building; later calls
		// pass just the new prospect lists to the existing views.
		if (prospectsListViews.size() < 2)
		{
			SecondSeatingProspectsListView oneWayTripProspectsListView =
					new SecondSeatingProspectsListView(listener.requireContext());
			oneWayTripProspectsListView.setArguments(
					SecondSeatingProspectsListView.NumberOfProspects.one,
					prospectListWrappers.getPricingQuote(),
					listener,
					prospectListWrappers.getOnePersonTrips(),
					trip,
					R.id.onePersonProspects, prospectListWrappers.getFromAddress(),
					prospectListWrappers.getToAddress(),
					account);

			// Only the first page starts flagged as showing, matching the pager's default opening
			// page at index 0.
			oneWayTripProspectsListView.setIsShowingInPager(true);

			SecondSeatingProspectsListView twoPassengerTripProspectsListView =
					new SecondSeatingProspectsListView(listener.requireContext());
			twoPassengerTripProspectsListView.setArguments(
					SecondSeatingProspectsListView.NumberOfProspects.two,
					prospectListWrappers.getPricingQuote(),
					listener,
					prospectListWrappers.getTwoPersonTrips(),
					trip,
					R.id.twoPersonProspects, prospectListWrappers.getFromAddress(),
					prospectListWrappers.getToAddress(),
					account);

			// Clearing before adding keeps the list at exactly two entries, one-rider first.
			prospectsListViews.clear();
			prospectsListViews.addAll(Arrays.asList(
					oneWayTripProspectsListView,
					twoPassengerTripProspectsListView));
		}
		else
		{
			// Update data in the existing pager items.
			prospectsListViews.get(0).updateProspects(prospectListWrappers.getOnePersonTrips());
			prospectsListViews.get(1).updateProspects(prospectListWrappers.getTwoPersonTrips());
		}

		// Makes the pager re-read getCount, so the two new pages appear after the first build.
		notifyDataSetChanged();
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object)
	{
		super.setPrimaryItem(container, position, object);

		// Disable scrolling in all but the displaying RecyclerView.
		for (int i = 0; i < prospectsListViews.size(); i++)
		{
			// Nested scrolling is enabled only for the page at position, so scroll gestures drive
			// only the visible list.
			prospectsListViews.get(i).setNestedScrollingEnabled(i == position);
		}

		// Have the parent re-measure the whole view with new measure specs.
		container.requestLayout();
	}
}
