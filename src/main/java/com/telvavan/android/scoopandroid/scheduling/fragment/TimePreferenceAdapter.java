/*
 * Shows time preference buttons in a RecyclerView. addAll replaces the list and redraws every row.
 * A click flips the tapped item, clears every other item, redraws, and reports the tapped item to
 * the TimeSelectionListener given at construction, so after any click at most one item is
 * selected. setClickable changes a flag that is read only when rows are bound.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.model.TimePreferenceItem;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

import java.util.ArrayList;
import java.util.List;

public class TimePreferenceAdapter extends RecyclerView.Adapter<TimePreferenceAdapter.TimePreferenceViewHolder> {

    /**
     * Called after every tap that has a valid position, whether the tap selected the item or
     * cleared it.
     */
    public interface TimeSelectionListener {
        void onTimePreferenceSelectionChanged(View view, TimePreferenceItem selectedPreference);
    }

    @NonNull
    private List<TimePreferenceItem> timePreferenceList = new ArrayList<>();
    @NonNull
    private TimeSelectionListener listener;
    /**
     * Read only in onBindViewHolder, and setClickable does not notify the adapter. Rows already on
     * screen keep their enabled state until the next rebind, for example after addAll or a click.
     */
    private boolean isClickable = true;


    public TimePreferenceAdapter(@NonNull TimeSelectionListener listener) {
        this.listener = listener;
    }


    /**
     * The adapter copies the references into its own list. The items themselves are shared, so
     * later clicks change selection on objects the caller also holds. Passing null throws from
     * ArrayList.addAll after the list has already been cleared.
     */
    public void addAll(List<TimePreferenceItem> timePreferenceList) {
        this.timePreferenceList.clear();
        this.timePreferenceList.addAll(timePreferenceList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timePreferenceList.size();
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    public void onBindViewHolder(@NonNull TimePreferenceViewHolder holder, int position) {

        TimePreferenceItem timePreferenceItem = timePreferenceList.get(position);
        // The button label comes from the item's time through getTimePreferenceString.
        String timeName = timePreferenceItem.getTime().getTimePreferenceString();

        holder.timePreferenceButton.setText(timeName);

        // Both branches set the state explicitly because holders are recycled, and a holder may
        // still carry the enabled or selected state of an earlier row.
        if (isClickable) {
            holder.timePreferenceButton.setEnabled(true);
        } else {
            holder.timePreferenceButton.setEnabled(false);
        }

        if (timePreferenceItem.isSelected()) {
            holder.timePreferenceButton.setSelected(true);
        } else {
            holder.timePreferenceButton.setSelected(false);
        }
    }

    @NonNull
    @Override
    public TimePreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = inflater.inflate(R.layout.cell_time_preference, parent, false);
        TimePreferenceViewHolder timePreferenceViewHolder = new TimePreferenceViewHolder(itemView);

        return timePreferenceViewHolder;
    }

    /**
     * An inner class, so each holder can read the adapter's list and listener through
     * TimePreferenceAdapter.this.
     */
    public class TimePreferenceViewHolder extends RecyclerView.ViewHolder {
        ScoopButton timePreferenceButton;

        public TimePreferenceViewHolder(View itemView) {
            super(itemView);

            timePreferenceButton = itemView.findViewById(R.id.time_preference_button);

            timePreferenceButton.setOnClickListener(v -> onTimePreferenceClicked(v));
        }

        private void onTimePreferenceClicked(View v) {

            // NO_POSITION means the holder no longer maps to a row, for example during a pending
            // update, so the tap is ignored.
            int currentlySelectedPosition = getAdapterPosition();
            if (currentlySelectedPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // With three items where item 1 is selected, tapping item 1 leaves all three false.
            // Tapping item 2 instead leaves only item 2 true.
            List<TimePreferenceItem> items = new ArrayList<>();

            for (int i = 0; i < TimePreferenceAdapter.this.timePreferenceList.size(); i++) {

                TimePreferenceItem item = TimePreferenceAdapter.this.timePreferenceList.get(i);

                if (currentlySelectedPosition == i) {
                    item.setSelected(!item.isSelected());
                } else {
                    item.setSelected(false);
                }

                items.add(item);
            }

            // The list is refilled with the same objects in the same order, so positions stay
            // valid for the lookup below.
            TimePreferenceAdapter.this.timePreferenceList.clear();
            TimePreferenceAdapter.this.timePreferenceList.addAll(items);

            // Every row is redrawn, and then the listener gets the tapped item. A second tap on an
            // item clears it, so listeners should check isSelected.
            TimePreferenceAdapter.this.notifyDataSetChanged();

            //pass the clicked item back to the listener
            TimePreferenceAdapter.this.listener.onTimePreferenceSelectionChanged(v, TimePreferenceAdapter.this.timePreferenceList.get(currentlySelectedPosition));
        }
    }

    ;

}
