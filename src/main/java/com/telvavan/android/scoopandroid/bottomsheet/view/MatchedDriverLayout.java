package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.Vehicle;

/**
 * Shows the matched driver as a two-page carousel (driver details, vehicle) above a
 * new-to-carpooling prompt. setData accepts only drivers.
 */
public class MatchedDriverLayout extends LinearLayout {

    @BindView(R.id.textview_section_title)
    TextView sectionHeaderTextView;
    @BindView(R.id.new_to_carpooling_view)
    NewToCarpoolingView newToCarpoolingView;
    @BindView(R.id.view_pager_driver_info)
    ViewPager driverInfoViewPager;
    @BindView(R.id.view_pager_dots_layout)
    ViewPagerDotsLayout viewPagerDotsLayout;

    /**
     * Number of items in the ViewPager.
     */
    private static final int ITEM_COUNT = 2;

    /**
     * Position of the ViewPager item showing driver details.
     */
    private static final int POSITION_DRIVER_DETAILS = 0;

    /**
     * Position of the ViewPager item describing the vehicle.
     */
    private static final int POSITION_VEHICLE_INFO = 1;

    /**
     * Default view (details about the driver or vehicle) when user arrives at this view, given the
     * match state.
     */
    private ViewPagerItem defaultViewPagerItem = ViewPagerItem.DRIVER_DETAILS;

    /**
     * Adapter that sets the appropriate views in the list.
     */
    private DriverInfoPagerAdapter driverInfoPagerAdapter;

    /**
     * Enum defining the two ViewPager items displayed in this view.
     */
    public enum ViewPagerItem {
        /**
         * position must equal the matching POSITION_ constant. setData passes it to
         * setCurrentItem, and instantiateItem builds pages by those constants.
         */
        DRIVER_DETAILS(POSITION_DRIVER_DETAILS,
                BottomSheetEventTrackingHandler.DefaultDriverDetailsType.DRIVER_DETAILS),
        VEHICLE_INFO(POSITION_VEHICLE_INFO,
                BottomSheetEventTrackingHandler.DefaultDriverDetailsType.VEHICLE_INFO);

        /**
         * Position within the ViewPager.
         */
        int position;
        /**
         * Type to supply to analytics.
         */
        @NonNull
        BottomSheetEventTrackingHandler.DefaultDriverDetailsType defaultDriverDetailsType;

        ViewPagerItem(int position,
                @NonNull BottomSheetEventTrackingHandler.DefaultDriverDetailsType defaultDriverDetailsType) {
            this.position = position;
            this.defaultDriverDetailsType = defaultDriverDetailsType;
        }

        @NonNull
        public BottomSheetEventTrackingHandler.DefaultDriverDetailsType getDefaultDriverDetailsType() {
            return defaultDriverDetailsType;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Listener to handle ViewPager scrolling for analytics tracking purposes.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {

                }

                // This fires only while the listener is attached. setData detaches it around its
                // own setAdapter and setCurrentItem, so those jumps are not tracked.
                @Override
                public void onPageSelected(int position) {
                    // Tracks the user swiping to another pager position.
                    BottomSheetEventTrackingHandler.getInstance()
                            .onDriverDetailsScrolled(defaultViewPagerItem
                                    .getDefaultDriverDetailsType());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

    public MatchedDriverLayout(Context context) {
        super(context);

        // Inflation must come before bind, and bind before init, because init reads the bound
        // fields.
        LayoutInflater.from(context).inflate(R.layout.matched_driver_layout, this, true);
        ButterKnife.bind(this);

        init();
    }

    public MatchedDriverLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.matched_driver_layout, this, true);
        ButterKnife.bind(this);

        init();
    }

    public MatchedDriverLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.matched_driver_layout, this, true);
        ButterKnife.bind(this);

        init();
    }

    /**
     * @param curMatchState Current state of the match.
     * @return {@link ViewPagerItem#DRIVER_DETAILS} for states where the arrangement is confirmed
     * -OR- {@link ViewPagerItem#VEHICLE_INFO} if the arrangement is pending.
     */
    private ViewPagerItem getDefaultViewForMatchState(@Nullable Match.MatchState curMatchState) {
        // A null state is treated like CONFIRMED and opens on the driver page. Every other state
        // opens on the vehicle page.
        if (curMatchState == null || curMatchState == Match.MatchState.CONFIRMED) {
            return ViewPagerItem.DRIVER_DETAILS;
        } else {
            return ViewPagerItem.VEHICLE_INFO;
        }
    }

    /**
     * Sets up initial views.
     */
    private void init() {
        sectionHeaderTextView.setText(R.string.bottom_sheet_matched_driver_title);

        // This first adapter has no data, so its pages are created empty. Its getDriverInfo() is
        // null, so the first accepted setData call always rebuilds.
        driverInfoPagerAdapter = new DriverInfoPagerAdapter(getContext());
        driverInfoViewPager.setAdapter(driverInfoPagerAdapter);
        viewPagerDotsLayout.setViewPager(driverInfoViewPager);
    }

    /**
     * Sets ViewPager pages to info about the driver and the driver's vehicle, with one of those
     * displayed at any time.
     *
     * @param newDriverInfo           Wrapper around driver to display to the user.
     * @param curMatchState           Current state of the match.
     * @param currentAccountAssignment {@link TripMatchAssignment} for the arrangement that
     *                                information is being displayed about.
     * @param isCurrentUserDriver     If true, the active account is the driver in the match
     *                                -OR- if false, the passenger.
     */
    public void setData(@NonNull final MatchedCarpoolerInfo newDriverInfo,
                        @Nullable Match.MatchState curMatchState,
                        @NonNull final TripMatchAssignment currentAccountAssignment,
                        boolean isCurrentUserDriver) {
        // Check if the wrapper object was set with the wrong carpooler type.
        if (!newDriverInfo.isDriver()) {
            // Returns without touching the pager, so the previously shown driver stays in place.
            ScoopLog.logError("Attempted to set a non-driver as driverAccount in MatchedDriverLayout");
            return;
        }

        // Check if the driver info or the default view for the match state has changed.
        // Do not reset the view pager if not.
        if (isUnchanged(newDriverInfo, curMatchState)) {
            // Skipping also leaves the new-to-carpooling view as last set. Its click handler keeps
            // the assignment and info from the earlier call.
            return;
        }

        // Reset the page change listener so that it isn't called as we are modifying the pager.
        driverInfoViewPager.removeOnPageChangeListener(pageChangeListener);

        // Update what's displayed in each carousel view.
        driverInfoPagerAdapter = new DriverInfoPagerAdapter(getContext());
        // Update layout with new driver information and set the new adapter.
        driverInfoPagerAdapter.setData(newDriverInfo, currentAccountAssignment, isCurrentUserDriver);
        // A fresh adapter is installed instead of calling setData on the old one. PagerAdapter's
        // default getItemPosition keeps existing pages, so notifyDataSetChanged alone would not
        // rebuild pages already instantiated.
        driverInfoViewPager.setAdapter(driverInfoPagerAdapter);

        // Return to the default view when changing data.
        defaultViewPagerItem = getDefaultViewForMatchState(curMatchState);
        // This must follow setAdapter, because the position refers to the new adapter's pages. The
        // listener is still detached, so this jump is not reported.
        driverInfoViewPager.setCurrentItem(defaultViewPagerItem.getPosition());

        // Restore the page change listener.
        driverInfoViewPager.addOnPageChangeListener(pageChangeListener);

        // newDriverInfo must carry an assignment with a non-null account, because its first name
        // is read here and its phone on click.
        newToCarpoolingView.setInfo(newDriverInfo.getNewCarpoolerStatus(),
                newDriverInfo.getTripMatchAssignment().getAccount().getFirstName(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status is read at click time from the captured info. Statuses other
                        // than FIRST_TRIP and FIRST_MONTH track nothing but still open the
                        // composer.
                        if (newDriverInfo.getNewCarpoolerStatus()
                                == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP) {
                            BottomSheetEventTrackingHandler.getInstance()
                                    .onTextNewCarpoolerFirstTripClicked(
                                            "passenger",
                                            "driver");
                        } else if (newDriverInfo.getNewCarpoolerStatus()
                                == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH) {
                            BottomSheetEventTrackingHandler.getInstance()
                                    .onTextNewCarpoolerFirstMonthClicked(
                                            "passenger",
                                            "driver");
                        }
                        FormattableString message = new FormattableString(
                                getResources().getString(R.string.tr_itinerary_first_message),
                                new FormattableString.FormatArgument(
                                        currentAccountAssignment.getAccount().getFirstName()));
                        // The message goes to the driver's phone, prefilled with the current
                        // user's first name.
                        SCIntent.goToTextMessage(getContext(),
                                newDriverInfo.getTripMatchAssignment().getAccount().getPhone(),
                                message.format(getResources()));
                    }
                });
    }

    /**
     * @param info           New {@link MatchedCarpoolerInfo} wrapper of the carpooler displayed in
     *                       the component.
     * @param matchingState New matching state.
     * @return True if neither the carpooler info nor the default view for the match state has
     * changed.
     */
    private boolean isUnchanged(@NonNull final MatchedCarpoolerInfo info,
                                @Nullable Match.MatchState matchingState) {
        // Both the default page and the driver data must match for the call to count as unchanged.
        // The old info comes from the adapter and is null until the first accepted setData.
        return getDefaultViewForMatchState(matchingState) == defaultViewPagerItem &&
                !isDriverInfoChanged(driverInfoPagerAdapter.getDriverInfo(), info);
    }

    /**
     * @param oldInfo Old driver information displayed in the view.
     * @param newInfo New driver information.
     * @return If the new carpooler info carries different information that should be reflected in
     * the UI.
     */
    private boolean isDriverInfoChanged(@Nullable MatchedCarpoolerInfo oldInfo,
                                        @NonNull MatchedCarpoolerInfo newInfo) {
        if (oldInfo == null) {
            // With no previous info, as right after init, the data counts as changed.
            return true;
        }

        if (oldInfo.isCurrentAccount() != newInfo.isCurrentAccount()) {
            return true;
        }

        if (oldInfo.getNewCarpoolerStatus() != newInfo.getNewCarpoolerStatus()) {
            return true;
        }

        Account oldUser = oldInfo.getTripMatchAssignment().getAccount();
        Account newUser = newInfo.getTripMatchAssignment().getAccount();

        // Equal accounts can still differ in displayed fields, so those are compared one by one
        // below. TextUtils.equals treats two nulls as equal.
        if (!oldUser.equals(newUser)) {
            return true;
        }

        // Check things that are shown in the UI and confirm that they haven't changed in the new account
        if (!TextUtils.equals(oldUser.getFirstName(), newUser.getFirstName())) {
            return true;
        }
        if (!TextUtils.equals(oldUser.getPhone(), newUser.getPhone())) {
            return true;
        }
        if (!TextUtils.equals(oldUser.getProfilePhotoUrl(), newUser.getProfilePhotoUrl())) {
            return true;
        }

        Company oldCompany = oldUser.getCompany();
        Company newCompany = newUser.getCompany();

        // If exactly one company is null, the data counts as changed. If both are non-null they
        // are compared with equals; if both are null the check passes.
        if ((oldCompany == null && newCompany != null) ||
                (newCompany == null && oldCompany != null)) {
            return true;
        }
        if (newCompany != null && !newCompany.equals(oldCompany)) {
            return true;
        }

        Vehicle oldVehicle = oldUser.getVehicle();
        Vehicle newVehicle = newUser.getVehicle();

        if ((oldVehicle == null && newVehicle != null) ||
                (newVehicle == null && oldVehicle != null)) {
            return true;
        }
        // After the check above, a null here means both vehicles are null. Past this line
        // oldVehicle is non-null too.
        if (newVehicle == null) {
            // If both vehicles are null, nothing has changed.
            return false;
        }
        // Only plate and description are compared, so changes to other vehicle fields do not
        // trigger a rebuild.
        if (!TextUtils.equals(oldVehicle.getLicensePlate(), newVehicle.getLicensePlate())) {
            return true;
        }
        if (!TextUtils.equals(oldVehicle.getDescription(), newVehicle.getDescription())) {
            return true;
        }

        return false;
    }

    /**
     * Adapter of the driver details and vehicle info views in the driver info ViewPager.
     */
    public static class DriverInfoPagerAdapter extends PagerAdapter {
        private Context context;

        /**
         * Object wrapper around a carpooler to display to the user.
         */
        @Nullable
        private MatchedCarpoolerInfo driverInfo;

        /**
         * Details of the {@link TripMatchAssignment} used by the active account for the current
         * trip.
         */
        @Nullable
        private TripMatchAssignment currentAccountAssignment;

        /**
         * True if the current user is the driver in the {@link TripMatchAssignment}
         */
        boolean isCurrentUserDriver;

        /**
         * Pages instantiated before setData are empty views.
         */
        public DriverInfoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // This must equal the number of positions handled in instantiateItem, which throws for
            // any other position.
            return ITEM_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View dataView;
            if (position == POSITION_DRIVER_DETAILS) {
                dataView = new MatchedCarpoolerInfoView(context);
                // The driver page is filled only when both info and assignment are set. The
                // vehicle page needs only the info and gets whatever getVehicle() returns.
                if (driverInfo != null && currentAccountAssignment != null) {
                    ((MatchedCarpoolerInfoView) dataView).setCarpooler(
                            driverInfo, currentAccountAssignment,
                            isCurrentUserDriver, MatchedCarpoolerInfoView.DisplayContext.MATCHED_UX);
                }
            } else if (position == POSITION_VEHICLE_INFO) {
                dataView = new VehicleInfoView(context);
                if (driverInfo != null) {
                    ((VehicleInfoView) dataView)
                            .setVehicle(driverInfo.getTripMatchAssignment().getAccount().getVehicle());
                }
            } else {
                throw new IllegalStateException("Expected position "
                        + POSITION_DRIVER_DETAILS + " or " + POSITION_VEHICLE_INFO
                        + ". Found: " + position);
            }
            container.addView(dataView);
            return dataView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            container.removeView((View) view);
        }

        @Nullable
        public MatchedCarpoolerInfo getDriverInfo() {
            return driverInfo;
        }

        public void setData(@NonNull final MatchedCarpoolerInfo driverInfo,
                            @NonNull TripMatchAssignment currentAccountAssignment,
                            boolean isCurrentUserDriver) {
            this.driverInfo = driverInfo;
            this.isCurrentUserDriver = isCurrentUserDriver;
            this.currentAccountAssignment = currentAccountAssignment;
            // This does not rebuild pages already created, because getItemPosition is not
            // overridden. MatchedDriverLayout.setData therefore installs this adapter on the pager
            // afterwards.
            notifyDataSetChanged();
        }


    }
}
