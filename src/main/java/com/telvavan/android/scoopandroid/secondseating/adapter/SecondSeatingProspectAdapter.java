/*
 * Supplies a RecyclerView with one cell per prospective trip, preceded by a tappable
 * trigger-details header row when the trip's second seating trigger is a cancellation. Row counts,
 * view types and binding positions all hinge on shouldShowCancellationHeader, which reads the trip
 * each time it is called. updateProspects swaps the list and redraws every row.
 */
package com.telvavan.android.scoopandroid.secondseating.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingDriverTripRequestDetailsLayout;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectCell;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import java.util.List;

/**
 * Adapter to be used by the RecyclerView which shows the list of SecondSeatingProspectiveTrip
 * items that are available on the detail page of a SecondSeatingTriggeringTrip.
 */
public class SecondSeatingProspectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private SecondSeatingProspectCell.SecondSeatingProspectCellListener cellListener;
	private static int VIEW_TYPE_PROSPECTIVE_TRIP = 1;
	/**
	 * VIEW_TYPE_TRIGGER_DETAILS is never assigned, so it holds the int default 0 and differs from
	 * the prospect type 1; onCreateViewHolder treats any type other than 1 as the header.
	 */
	private static int VIEW_TYPE_TRIGGER_DETAILS;
	private List<SecondSeatingProspectiveTrip> prospectiveTrip;
	private View.OnClickListener onCancellationDetailsClickedListener;

	@Nullable
	private PricingQuote pricingQuote;

	@NonNull
	private final OneWayTrip oneWayTrip;

	public SecondSeatingProspectAdapter(
			List<SecondSeatingProspectiveTrip> prospectiveTrip,
			SecondSeatingProspectCell.SecondSeatingProspectCellListener cellListener,
			@Nullable PricingQuote pricingQuote,
			@NonNull OneWayTrip oneWayTrip,
			View.OnClickListener onCancellationDetailsClickedListener)
	{
		this.prospectiveTrip = prospectiveTrip;
		this.cellListener = cellListener;
		this.pricingQuote = pricingQuote;
		this.oneWayTrip = oneWayTrip;
		this.onCancellationDetailsClickedListener = onCancellationDetailsClickedListener;
	}

	@Override
	public int getItemCount()
	{
		if (!shouldShowCancellationHeader())
		{
			return prospectiveTrip.size();
		}
		else
		{
			// With the header, the count is one more than the list: three prospects give four
			// rows.
			return prospectiveTrip.size() + 1;
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		// Show the trigger details header in the first position when the trip was canceled.
		if (position == 0 && shouldShowCancellationHeader())
		{
			return VIEW_TYPE_TRIGGER_DETAILS;
		}
		else
		{
			return VIEW_TYPE_PROSPECTIVE_TRIP;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// Header holders receive nothing on bind; only their click listener, attached at creation,
		// is set.
		if (holder instanceof ProspectViewHolder)
		{
			if (!(holder.itemView instanceof SecondSeatingProspectCell))
			{
				return;
			}
			// Subtract the index by 1 if the cancellation header occupies the first row.
			position = shouldShowCancellationHeader() ? position - 1 : position;
			SecondSeatingProspectCell view = (SecondSeatingProspectCell) holder.itemView;
			// With the header showing, adapter position 1 maps to prospect index 0, matching the
			// extra row added in getItemCount.
			view.updateDisplay(prospectiveTrip.get(position), pricingQuote, cellListener, oneWayTrip);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == VIEW_TYPE_PROSPECTIVE_TRIP)
		{
			View prospectTripCell = new SecondSeatingProspectCell(parent.getContext());
			// Explicit layout params make each cell span the list width and size to its own
			// content height.
			prospectTripCell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ProspectViewHolder(prospectTripCell);
		}
		else
		{
			View triggerDetailsLayout =
					new SecondSeatingDriverTripRequestDetailsLayout(parent.getContext());
			// The header row's tap target is the whole layout, wired to the listener supplied to
			// the constructor.
			triggerDetailsLayout.setOnClickListener(onCancellationDetailsClickedListener);
			return new SecondSeatingTriggerViewHolder(triggerDetailsLayout);
		}
	}

	private boolean shouldShowCancellationHeader()
	{
		// True only for the canceledOn and canceledByMe triggers; a null trigger or any other
		// value means no header.
		return (this.oneWayTrip.getSecondSeatingTrigger() != null &&
				(this.oneWayTrip.getSecondSeatingTrigger() == FlatCard.SecondSeatingTrigger.canceledOn
						|| this.oneWayTrip.getSecondSeatingTrigger() == FlatCard.SecondSeatingTrigger.canceledByMe));
	}

	/**
	 * Updates the list of SecondSeatingProspectiveTrips being displayed.
	 *
	 * @param prospectiveTrip New list of data to be displayed.
	 */
	public void updateProspects(List<SecondSeatingProspectiveTrip> prospectiveTrip)
	{
		// The adapter keeps the caller's list itself, not a copy, and notifyDataSetChanged rebinds
		// every row rather than animating individual changes.
		this.prospectiveTrip = prospectiveTrip;
		notifyDataSetChanged();
	}

	// view holder for SecondSeatingProspectCell views
	public class ProspectViewHolder extends RecyclerView.ViewHolder
	{
		public ProspectViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	// view holder for SecondSeatingDriverTripRequestDetailsLayout views
	public class SecondSeatingTriggerViewHolder extends RecyclerView.ViewHolder
	{
		public SecondSeatingTriggerViewHolder(View itemView)
		{
			super(itemView);
		}
	}

}
