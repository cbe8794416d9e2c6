/*
 * Shows a list of Address values as AddressCell rows in a RecyclerView, keeping its own copy of
 * the list it is given. Each row's view holder sends taps, long presses and delete-icon taps to
 * the AddressCellListener, which also supplies the screen state and the selected scheduling
 * address. When a RadioButtonListener is given, the adapter also tracks which row holds the
 * selected scheduling address. The constructor finds that row by label, and each tap in
 * SCHEDULING_SELECT state reports the new and previous positions before storing the new one. The
 * view holder is an inner class, so it reads and writes the adapter's selected position directly.
 */
package com.telvavan.android.scoopandroid.settings.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.widget.cell.AddressCell;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.scoopapi.api.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    @NonNull
    private final List<Address> addresses = new ArrayList<>();
    /**
     * -1 means no row is selected. The value stays -1 when no radio listener is given or no label
     * matches, and it is passed as the previous position on the first scheduling tap.
     */
    private int selectedSchedulingAddressPosition = -1;

    @Nullable
    private Address newAddress;

    @Nullable
    private AddressCellListener listener;

    @Nullable
    private RadioButtonListener radioButtonListener;

    public AddressListAdapter(@NonNull List<Address> addresses, @Nullable Address newAddress, @Nullable AddressCellListener listener, @Nullable RadioButtonListener radioButtonListener) {
        this.addresses.addAll(addresses);
        this.newAddress = newAddress;
        this.listener = listener;
        this.radioButtonListener = radioButtonListener;

        if (radioButtonListener != null) {
            initSelectedAddressPosition();
        }
    }

    /**
     * Rows are matched by the label from AddressLabelUtil, not by object equality. The loop does
     * not stop at the first match, so if several rows share a label the last one wins, and every
     * match is reported to the radio listener on the way.
     */
    private void initSelectedAddressPosition() {
        for (int i = 0; i < addresses.size(); i++) {
            if (listener != null && listener.getSelectedSchedulingAddress() != null &&
                    (AddressLabelUtil.getLabel((addresses.get(i)))
                            .equals(AddressLabelUtil.getLabel(listener.getSelectedSchedulingAddress())))) {
                selectedSchedulingAddressPosition = i;
                if (radioButtonListener != null) {
                    radioButtonListener.setSelectedAddressPosition(i);
                }
            }
        }
    }

    @Nullable
    public Address getAddress(int position) {
        // Any position outside the list, such as -1, returns null instead of throwing.
        if (position >= 0 && position < addresses.size()) {
            return addresses.get(position);
        }
        return null;
    }

    @NonNull
    public List<Address> getAddresses() {
        // Returns the adapter's own list, not a copy, so a caller's changes alter the rows without
        // a notifyDataSetChanged call.
        return addresses;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Replaces the contents in place. selectedSchedulingAddressPosition is not recomputed here, so
     * it still refers to the old row index.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder receives the newAddress and the listeners the adapter held when the holder
        // was created.
        return new AddressViewHolder(new AddressCell(parent.getContext()), newAddress, listener, radioButtonListener);
    }

    public interface AddressCellListener {
        @NonNull
        SettingsAddressController.SettingsAddressState getSettingsAddressState();

        void onAddressClicked(@NonNull Address address);

        void onAddressLongClicked(@NonNull Address address);

        void onDeleteIconClick(@NonNull Address address);

        @Nullable
        Address getSelectedSchedulingAddress();
    }

    public interface RadioButtonListener {
        void setSelectedAddressPosition(int position);

        void recyclerViewItemClicked(int position, int preChangedPosition);
    }

    /**
     * Not static, so onClick can update the adapter's selectedSchedulingAddressPosition.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener, AddressCell.OnDeleteListener {

        @NonNull
        private AddressCell addressCell;

        @Nullable
        private Address newAddress;

        /**
         * Starts as an empty Address, so the click handlers always have a non-null value to pass
         * on, even before bind runs.
         */
        @NonNull
        private Address address = new Address();

        @Nullable
        private AddressCellListener selectedItemListener;

        @Nullable
        RadioButtonListener radioButtonListener;

        public AddressViewHolder(@NonNull AddressCell addressCell, @Nullable Address newAddress, @Nullable AddressCellListener selectedItemListener, @Nullable RadioButtonListener radioButtonListener) {
            super(addressCell);
            this.newAddress = newAddress;
            this.addressCell = addressCell;
            this.selectedItemListener = selectedItemListener;
            this.radioButtonListener = radioButtonListener;

            addressCell.setOnLongClickListener(this);
            addressCell.setOnClickListener(this);
            addressCell.setOnDeleteListener(this);
        }

        public void bind(@NonNull Address address) {
            this.address = address;
            Address.AddressType addressType = address.getAddressType();

            if (selectedItemListener != null) {
                // The edit state is applied only when a listener exists, because the state and the
                // selected address both come from it.
                addressCell.setEditState(selectedItemListener.getSettingsAddressState(), addressType, address, selectedItemListener.getSelectedSchedulingAddress());
            }
            addressCell.display(address, this);
            // Home and work rows are not long-clickable, so onLongClick only fires for rows of
            // other types.
            addressCell.setLongClickable(addressType != Address.AddressType.home && addressType != Address.AddressType.work);
        }

        @Override
        public void onClick(View v) {
            if (selectedItemListener != null) {
                // The steps must run in this order: report the new position, then report the click
                // with the new and old positions, then store the new one. Storing first would pass
                // the new position as the old one. Example: with row 2 selected, tapping row 5
                // calls recyclerViewItemClicked(5, 2) and stores 5.
                if (selectedItemListener.getSettingsAddressState() == SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT && radioButtonListener != null) {
                    radioButtonListener.setSelectedAddressPosition(getAdapterPosition());
                    radioButtonListener.recyclerViewItemClicked(getAdapterPosition(), selectedSchedulingAddressPosition);
                    selectedSchedulingAddressPosition = getAdapterPosition();
                }
                // Runs in every state, after any radio handling.
                selectedItemListener.onAddressClicked(address);
            }
        }

        @Override
        public void onDeleteIconClick() {
            if (selectedItemListener != null) {
                selectedItemListener.onDeleteIconClick(address);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed only in SETTINGS_EDIT or SETTINGS_SELECT state.
            if (selectedItemListener != null &&
                    (selectedItemListener.getSettingsAddressState() == SettingsAddressController.SettingsAddressState.SETTINGS_EDIT ||
                            selectedItemListener.getSettingsAddressState() == SettingsAddressController.SettingsAddressState.SETTINGS_SELECT)) {
                selectedItemListener.onAddressLongClicked(address);
                return true;
            }
            // Otherwise reports the long press as not consumed, so the view's own long-click
            // handling still runs.
            return false;
        }
    }
}
