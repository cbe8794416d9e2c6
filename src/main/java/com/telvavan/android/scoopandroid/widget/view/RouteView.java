/*
 * Shows a route as two address rows, origin and destination, each with an icon, a title and
 * wrapped address text, and a middle icon between them. display stores both addresses and fills
 * the rows. Tapping any view of a row passes both stored addresses to the registered listener and
 * records an analytics event and screen. Clicks do nothing until setListener has been called, and
 * before display the addresses handed out are null. Views are bound in onFinishInflate, which the
 * code-only constructor calls itself after inflating.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Address;

public class RouteView extends RelativeLayout {
	/**
	 * Null until setListener; while it is null, row taps are ignored, including their analytics.
	 */
	private RouteListener listener;
	private Address fromAddress;
	private Address toAddress;

	@BindView(R.id.home_icon)
	ImageView homeIcon;
	@BindView(R.id.home_title)
	TextView homeTitle;
	@BindView(R.id.home_label)
	TextView homeLabel;

	@BindView(R.id.icon)
	ImageView icon;

	@BindView(R.id.work_icon)
	ImageView workIcon;
	@BindView(R.id.work_title)
	TextView workTitle;
	@BindView(R.id.work_label)
	TextView workLabel;

	public RouteView(Context context) {
		super(context);
		// Inflating with this view as root attaches the layout's views to it; the explicit
		// onFinishInflate call then binds them for views created in code.
		LayoutInflater.from(context).inflate(R.layout.view_route, this);
		onFinishInflate();
	}

	public RouteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// There is no bind here: when this view is inflated from XML, the framework calls
		// onFinishInflate after inflation, and that call binds.
		LayoutInflater.from(context).inflate(R.layout.view_route, this);
	}

	/**
	 * Both addresses must be non-null. The same utility picks the icon and title for each row, and
	 * the row text uses the address's wrapped display string.
	 */
	public void display(@NonNull Address fromAddress, @NonNull Address toAddress) {
		this.fromAddress = fromAddress;
		this.toAddress = toAddress;


		homeIcon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(fromAddress));
		homeTitle.setText(AddressLabelUtil.getLabel(fromAddress));
		homeLabel.setText(fromAddress.displayStringWrapped());

		workIcon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(toAddress));
		workTitle.setText(AddressLabelUtil.getLabel(toAddress));
		workLabel.setText(toAddress.displayStringWrapped());
	}

	public Address getFromAddress() {
		return fromAddress;
	}
	public Address getToAddress() {
		return toAddress;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Because binding happens here rather than in the constructors, the view fields are null
		// until onFinishInflate has run.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.home_icon, R.id.home_title, R.id.home_label})
	public void onFromClicked() {
		// The listener is called before the analytics, so an exception from the listener skips the
		// tracking.
		if (listener != null) {
			listener.onFromAddressClick(fromAddress, toAddress);
			// The event records the current bottom-sheet source, the side tapped ("origin" here)
			// and the address label; then the address-picker screen is logged.
			ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
					BottomSheetEventTrackingHandler.getInstance().getSource(),
					"origin",
					AddressLabelUtil.getLabel(fromAddress)
			));
			ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker);
		}
	}

	@OnClick({R.id.work_icon, R.id.work_title, R.id.work_label})
	public void onToClicked() {
		if (listener != null) {
			// Same flow as onFromClicked, with "destination" as the tapped side.
			listener.onToAddressClick(fromAddress, toAddress);
			ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
					BottomSheetEventTrackingHandler.getInstance().getSource(),
					"destination",
					AddressLabelUtil.getLabel(toAddress)
			));
			ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker);
		}
	}

	/**
	 * Only swaps the middle icon to a right arrow; nothing here switches it back.
	 */
	public void setIsOneWay() {
		icon.setImageResource(R.drawable.ic_arrow_right_color_on_surface);
	}

	public void setListener(RouteListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks receive both addresses, so the handler can keep the side that was not tapped.
	 */
	public interface RouteListener {
		void onFromAddressClick(Address fromAddress, Address toAddress);
		void onToAddressClick(Address fromAddress, Address toAddress);
	}
}
