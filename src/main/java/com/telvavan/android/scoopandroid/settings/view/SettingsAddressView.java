/*
 * Builds the address settings screen: a primary commute section with the account's home and work
 * addresses, an add-address row, and a RecyclerView of addresses. What the list holds and how the
 * screen looks depend on the SettingsAddressState fixed at construction. The constructor stores
 * the account, state and addresses, inflates the layout and then runs onFinishInflate, which binds
 * the views and calls init. Init fills the commute section and hands the account's addresses to
 * displayAddresses. In scheduling states the list holds every address with home and work first and
 * the commute section is hidden; otherwise it holds only other and unknown addresses. Taps from
 * the commute view, the adapter cells and the add row go to an STAddressListener and are recorded
 * through ScoopAnalytics.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.adapter.AddressListAdapter;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.cell.AddressCell;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.PrimaryCommuteAddressesView;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the account's primary commute addresses and its saved addresses, depending on the
 * {@link SettingsAddressController.SettingsAddressState}.
 */
public class SettingsAddressView extends LinearLayout implements RouteView.RouteListener,
        AddressListAdapter.AddressCellListener,
        AddressListAdapter.RadioButtonListener {
    private static final String TAG = "SettingsAddressView";

    /**
     * Resolved once when the class is loaded and shared by every instance.
     */
    private static AccountManager accountManager = ScoopProvider.Instance.accountManager();
    /**
     * Handed to the adapter only when the adapter is first created in displayAddresses; later
     * refreshes keep whatever the adapter received then.
     */
    private Address newAddress;
    @NonNull
    private Account account;

    //<editor-fold desc="References">

    private AddressListAdapter adapter;
    /**
     * Index of the chosen scheduling cell, written by the radio-button callbacks; it starts at 0
     * by Java default.
     */
    private int selectedSchedulingAddressPosition;

    //</editor-fold>

    //<editor-fold desc="Variables">

    @BindView(R.id.st_address_route)
    PrimaryCommuteAddressesView primaryCommuteAddressesView;
    @BindView(R.id.st_address_primary_commute_heading)
    TextView primaryCommuteHeading;
    @BindView(R.id.divider_top_primary_commute)
    View primaryCommuteTopDivider;
    @BindView(R.id.divider_add_address_top)
    View savedAddressesTopDivider;
    @BindView(R.id.st_address_saved_addresses_heading)
    TextView savedAddressesHeading;
    @BindView(R.id.st_address_add_layout)
    LinearLayout addAddressView;
    @BindView(R.id.st_address_add_image)
    ImageView addAddressImage;
    @BindView(R.id.st_address_add_text)
    TextView addAddressText;
    @BindView(R.id.st_address_list)
    RecyclerView recyclerView;

    /**
     * Fixed at construction; it decides which addresses the list shows, how the add row looks and
     * which sections are hidden.
     */
    @NonNull
    private SettingsAddressController.SettingsAddressState settingsAddressState;
    /**
     * Address preselected for scheduling, reported through getSelectedSchedulingAddress; this
     * class never reassigns it.
     */
    @Nullable
    private Address selectedSchedulingAddress;
    /**
     * Null until setListener is called, which can only happen after the constructor returns, so
     * the first displayAddresses run sees no listener.
     */
    private STAddressListener listener;

    //</editor-fold>

    //<editor-fold desc="Constructors">

    public SettingsAddressView(Context context, Address newAddress, @NonNull Account account,
                               @NonNull SettingsAddressController.SettingsAddressState addressSelectionState,
                               @Nullable Address selectedSchedulingAddress) {
        // The fields must be set before inflation because onFinishInflate runs init right away,
        // and init reads account, settingsAddressState and newAddress.
        super(context);
        this.newAddress = newAddress;
        this.account = account;
        this.settingsAddressState = addressSelectionState;
        this.selectedSchedulingAddress = selectedSchedulingAddress;
        LayoutInflater.from(context).inflate(R.layout.view_settings_address, this);
        // Called directly so view binding and init both happen inside the constructor.
        onFinishInflate();
    }

    //</editor-fold>

    private void displayAddresses(List<Address> addresses) {
        // While the listener is still null during construction this does nothing, so callers can
        // call the public method again after setListener.
        configureEditButtonInActionBar(addresses);

        primaryCommuteAddressesView.updateUIForEditState(settingsAddressState);
        updateAddressUI(settingsAddressState);

        List<Address> addressesForAdapter;
        if (settingsAddressState == SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT
                || settingsAddressState == SettingsAddressController.SettingsAddressState.SCHEDULING_EDIT) {
            // Scheduling shows all addresses, home and work first.
            addressesForAdapter = getOrderedAddressesForSchedulingStates(addresses);
        } else {
            // Remove the "Primary Commute" addresses from the list
            addressesForAdapter = getSecondaryAddresses(addresses);
        }

        // The adapter is built once and reused; later calls only swap its list, so the layout
        // manager is attached a single time.
        if (adapter == null) {
            adapter = new AddressListAdapter(addressesForAdapter, newAddress,
                    this, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            adapter.setAddresses(addressesForAdapter);
        }
    }

    /**
     * For each discrete address of type `home` and `work`, add to the top of the list. Preserve
     * ordering for all other addresses.
     *
     * @param addresses - list of all addresses, in order
     * @return - list of addresses in order, home and work at top.
     */
    private List<Address> getOrderedAddressesForSchedulingStates(@NonNull List<Address> addresses) {
        // Home addresses are inserted at index 0, and work addresses go right after a leading
        // home, or at index 0 if no home leads; all other addresses are appended in their original
        // order. Example: [A(other), W(work), H(home), B(other)] gives [A], then W at 0 → [W, A],
        // then H at 0 → [H, W, A], then B appended → [H, W, A, B]. An empty input returns an empty
        // list.
        List<Address> orderedAddresses = Lists.newArrayList();

        for (Address address : addresses) {
            if (address.getAddressType() == Address.AddressType.home
                    || address.getAddressType() == Address.AddressType.work) {
                // The first home or work address seen while the list is empty is simply appended,
                // because the branch below reads index 0, which does not exist yet.
                if (orderedAddresses.size() == 0
                        && (address.getAddressType() == Address.AddressType.home
                        || address.getAddressType() == Address.AddressType.work)) {
                    orderedAddresses.add(address);
                } else {
                    if (address.getAddressType() == Address.AddressType.home) {
                        orderedAddresses.add(0, address);
                    } else if (address.getAddressType() == Address.AddressType.work) {
                        // A leading home keeps its place, so work goes second; otherwise work
                        // becomes first.
                        if (orderedAddresses.get(0).getAddressType()
                                == Address.AddressType.home) {
                            orderedAddresses.add(1, address);
                        } else {
                            orderedAddresses.add(0, address);
                        }
                    }
                }
            } else {
                orderedAddresses.add(address);
            }
        }
        return orderedAddresses;
    }

    /**
     * Keeps only other and unknown addresses, in their original order; home and work are dropped
     * because the commute section shows them. An empty input, or one with only home and work
     * addresses, yields an empty list.
     */
    private List<Address> getSecondaryAddresses(@NonNull List<Address> addresses) {
        ArrayList<Address> filteredAddresses = new ArrayList<>();
        for (Address address : addresses) {
            if (address.getAddressType() == Address.AddressType.other
                    || address.getAddressType() == Address.AddressType.unknown) {
                filteredAddresses.add(address);
            }
        }
        return filteredAddresses;
    }

    /**
     * Requires the views to be bound, so it runs only from onFinishInflate after ButterKnife.bind.
     */
    private void init() {
        primaryCommuteAddressesView.setListener(this);
        primaryCommuteAddressesView.display(account.getHomeAddress(), account.getWorkAddress());
        displayAddresses(account.getAddresses());
    }

    /**
     * Builds the delete confirmation but does not show it; the caller is responsible for showing
     * it.
     */
    private Dialog onDeleteDialog(Address address) {

        // Runs when the dialog reports a response. The outer field is reached through
        // SettingsAddressView.this because this local variable shadows it.
        Listener listener = new Listener() {
            @Override
            public void onResponse(Object response) {

                if (address == null) {
                    ScoopLog.logError("Invalid address position selected");
                }

                // If a listener is set, it is told of the delete; the confirm event is sent only
                // for a non-null address, since it needs the address's label.
                if (SettingsAddressView.this.listener != null) {
                    SettingsAddressView.this.listener.onDeleteClicked(address);
                }

                if (address != null) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(TrackEvent.addressAction.buttonPress.addressDeleteConfirm(
                                    AddressLabelUtil.getLabel(address)));
                }
            }
        };
        return Dialogs.confirmDeleteAddressDialog(getContext(), listener,
                AddressLabelUtil.getLabel(address),
                Dialogs.DeleteAddressDialogSource.ADDRESS_LIST);
    }

    /**
     * SETTINGS_SELECT makes the add row clickable at full opacity. SETTINGS_EDIT makes it
     * unclickable and dims the icon to 0.6 alpha and the text to half alpha. Both scheduling
     * states hide the commute heading, divider and view, plus the saved-address heading and
     * divider, and leave the add row as it is.
     */
    private void updateAddressUI(
            @NonNull SettingsAddressController.SettingsAddressState addressSelectionState) {
        switch (addressSelectionState) {
            case SETTINGS_SELECT:
                addAddressView.setClickable(true);
                addAddressView.setFocusable(true);
                addAddressImage.setImageResource(R.drawable.ic_add_circle_primary_24);
                addAddressImage.setAlpha(1.0f);
                addAddressText.setTextColor(MaterialColors.getColor(addAddressText,
                        R.attr.colorOnSurface));
                break;
            case SETTINGS_EDIT:
                addAddressView.setClickable(false);
                addAddressView.setFocusable(false);
                addAddressImage.setImageResource(R.drawable.ic_add_circle_primary_24);
                addAddressImage.setAlpha(0.6f);

                int colorWithAlpha = ScoopColorUtils.toAlphaAdjustedColor(
                        MaterialColors.getColor(
                                addAddressText, R.attr.colorOnSurface),
                        ScoopColorUtils.ALPHA_HALF);
                addAddressText.setTextColor(colorWithAlpha);
                break;
            case SCHEDULING_SELECT:
            case SCHEDULING_EDIT:
                primaryCommuteHeading.setVisibility(GONE);
                primaryCommuteTopDivider.setVisibility(GONE);
                primaryCommuteAddressesView.setVisibility(GONE);

                savedAddressesHeading.setVisibility(GONE);
                savedAddressesTopDivider.setVisibility(GONE);
                break;
        }
    }

    /**
     * Asks the listener to show the edit button only when at least one other or unknown address
     * exists; a list with only home and work addresses gives false. Does nothing without a
     * listener.
     */
    public void configureEditButtonInActionBar(@NonNull List<Address> addresses) {
        if (listener != null) {
            // if there are saved addresses, show the edit button in the action bar
            List<Address> savedAddresses = getSecondaryAddresses(addresses);
            listener.shouldShowEditButtonInActionBar(savedAddresses.size() > 0);
        }
    }

    /**
     * Implements a method of one of the adapter listener interfaces; it returns the value passed
     * at construction.
     */
    @Override
    @Nullable
    public Address getSelectedSchedulingAddress() {
        return selectedSchedulingAddress;
    }

    @Override
    @NonNull
    public SettingsAddressController.SettingsAddressState getSettingsAddressState() {
        return settingsAddressState;
    }

    /**
     * Bound to the add row click. The listener is told first. The analytics event uses the
     * scheduling variant only in SCHEDULING_SELECT, so SCHEDULING_EDIT and both settings states
     * send the plain addAddress event.
     */
    @OnClick(R.id.st_address_add_layout)
    public void onAddClicked() {
        if (listener != null) {
            listener.onAddClicked();
        }
        if (settingsAddressState == SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.addressAction.buttonPress.addAddressScheduling);
        } else {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.addressAction.buttonPress.addAddress);
        }
    }

    @Override
    public void onAddressClicked(@NonNull Address address) {
        if (listener != null) {
            listener.onAddressClicked(address);
        }
    }

    /**
     * A long press goes through the confirmation dialog, unlike the delete icon. The delete event
     * is sent now, and the confirm event is sent later from the dialog's listener.
     */
    @Override
    public void onAddressLongClicked(@NonNull Address address) {
        Dialog dialog = onDeleteDialog(address);
        dialog.show();
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.addressAction.buttonPress.addressDelete(
                        AddressLabelUtil.getLabel(address)));
    }

    /**
     * Forwards straight to the listener with no dialog, and sends the delete event only when a
     * listener is set.
     */
    @Override
    public void onDeleteIconClick(@NonNull Address address) {
        if (listener != null) {
            listener.onDeleteClicked(address);
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.addressAction.buttonPress.addressDelete(
                            AddressLabelUtil.getLabel(address)));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        init();
    }

    /**
     * Requires a listener to have been set; it forwards fromAddress and ignores the second
     * argument.
     */
    @Override
    public void onFromAddressClick(Address fromAddress, Address address) {
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.addressAction.buttonPress.editAddressPrimaryCommuteSection(
                        AddressLabelUtil.getLabel(fromAddress)));
        listener.onAddressClicked(fromAddress);
    }

    /**
     * Requires a listener to have been set; it forwards the second address and labels the event
     * with it.
     */
    @Override
    public void onToAddressClick(Address fromAddress, Address address) {
        listener.onAddressClicked(address);
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.addressAction.buttonPress.editAddressPrimaryCommuteSection(
                        AddressLabelUtil.getLabel(address)));
    }

    /**
     * Moves the radio button selection from the previously selected cell to the newly selected
     * one and remembers the new position.
     */
    @Override
    public void recyclerViewItemClicked(int newPosition, int previousPosition) {
        // Without a layout manager no cells are touched, but the new position is still stored
        // below.
        if (recyclerView.getLayoutManager() != null) {
            // Reselecting the same cell changes nothing and skips storing the position.
            if (newPosition == previousPosition) {
                return;
            }

            // findViewByPosition returns null for positions not currently laid out, so each lookup
            // is null-checked; a previousPosition of -1 means nothing was selected. Example:
            // previous 2 and new 5 unchecks cell 2, checks cell 5 and stores 5.
            AddressCell previousSelection =
                    (AddressCell) recyclerView.getLayoutManager().findViewByPosition(
                            previousPosition);
            if (previousPosition > -1 && previousSelection != null) {
                previousSelection.selectRadioButton(false);
            }

            AddressCell newSelection =
                    (AddressCell) recyclerView.getLayoutManager().findViewByPosition(newPosition);
            if (newSelection != null) {
                newSelection.selectRadioButton(true);
            }
        }

        selectedSchedulingAddressPosition = newPosition;
    }

    public void setListener(STAddressListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the position of the selected addressCell.
     *
     * @param newAddressPosition - position of the desired selection of addressCell.
     */
    @Override
    public void setSelectedAddressPosition(int newAddressPosition) {
        selectedSchedulingAddressPosition = newAddressPosition;
    }

    /**
     * Receives user actions from this view: taps on the add row, address taps from the list or
     * commute section, deletes from the icon or the confirmation dialog, and whether any other or
     * unknown address exists to edit.
     */
    public interface STAddressListener {
        void onAddClicked();

        void onAddressClicked(@NonNull Address address);

        void onDeleteClicked(Address address);

        void shouldShowEditButtonInActionBar(boolean show);
    }

}
