package com.telvavan.android.scoopandroid.faq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides multiple view types for the FAQ RecyclerView. It provides one for header,
 * one for an item and one for a spacer between sections. Item clicks are passed on to the
 * OnItemClickedListener given by the hosting activity/fragment.
 */
public class FAQListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The three values must stay distinct.
     */
    private static final int HEADER_VIEW = 0;
    private static final int ITEM_VIEW = 1;
    private static final int SPACER_VIEW = 2;

    @NonNull
    private OnItemClickedListener onItemClickedListener;
    @NonNull
    private List<FAQItemDataClass> faqItems = new ArrayList<>();

    /**
     * Constructor for setting up this class. This sets a listener which communicates functionality
     * to the fragment where this adapter is declared.
     *
     * @param onItemClickedListener the listener for communicating clicks
     */
    public FAQListAdapter(@NonNull OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Called when an item is clicked and communicates back to the fragment where this adapter is
     * being declared through the onItemClickedListener.
     *
     * @param index - the index of this item in the list
     * @param view  - the view that was clicked
     */
    private void handleItemClick(int index, View view) {
        // The index is the adapter position captured when the row was bound. The list is replaced
        // only through setFaqItems, which calls notifyDataSetChanged, so every row is rebound with
        // its current position.
        onItemClickedListener.itemClicked(faqItems.get(index));
    }

    /**
     * This method uses the position of the item to determine if it the FAQListItemViewHolder above
     * or below this item is a header. If it is a header, then this item should be rendered with
     * margins to distinguish it from the section above. The same goes for if the item below this
     * one is a header.
     *
     * @param holder   - the view holder for the item whose margins we might have to adjust
     * @param position the position in the view holder list
     */
    private void updateRowUsingPosition(@NonNull FAQListItemViewHolder holder, int position) {
        // Is this row first in list or after a header row? (requires rounded corners)
        if (position == 0 || getItemViewType(position - 1) == HEADER_VIEW
                || getItemViewType(position - 1) == SPACER_VIEW) {
            // A row counts as first when it is at position 0 or directly follows a header or
            // spacer row.
            holder.setAsFirstItem();
        }
        // Is this row last in list or before a header row? (requires rounded corners)
        if (position >= faqItems.size() - 1 || getItemViewType(position + 1) == HEADER_VIEW
                || getItemViewType(position + 1) == SPACER_VIEW) {
            // The size check comes first so that getItemViewType(position + 1) is never called
            // past the end of the list.
            holder.setAsLastItem();
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry. Headers and spacers are entries in the same list, not extra rows.
        return faqItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any kind other than HEADER or SPACER is shown as a clickable item row.
        switch (faqItems.get(position).getFaqItem()) {
            case HEADER:
                return HEADER_VIEW;
            case SPACER:
                return SPACER_VIEW;
            default:
                return ITEM_VIEW;
        }
    }

    /**
     * This is the method which binds a particular type of view holder to a particular position in
     * the list. When we encounter any of the headers, we can cast it as a FAQListHeaderViewHolder.
     * When we encounter an item, we can cast it as a FAQListItemViewHolder. We also need to check
     * if the holder which we've been passed is the right view type. If it is the view type that we
     * expect, we can go right ahead and cast it. Otherwise, we should avoid the cast.
     *
     * @param holder   - the view holder to bind
     * @param position - the position in the list that is being bound
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks guard the casts. A holder of an unexpected type is left unbound
        // rather than throwing.
        switch (getItemViewType(position)) {
            case HEADER_VIEW:
                if (holder instanceof FAQListHeaderViewHolder) {
                    FAQListHeaderViewHolder headerHolder = (FAQListHeaderViewHolder) holder;
                    headerHolder.setFaqItem(faqItems.get(position));
                }
                break;
            case ITEM_VIEW:
                if (holder instanceof FAQListItemViewHolder) {
                    FAQListItemViewHolder itemHolder = (FAQListItemViewHolder) holder;
                    // Marks the row as first and/or last within its section, based on the kinds of
                    // its neighbours.
                    updateRowUsingPosition(itemHolder, position);
                    // The lambda captures this binding's position. A click reports
                    // faqItems.get(position) as it is at click time.
                    itemHolder.setOnClickListener(view -> handleItemClick(position, view));
                    itemHolder.setFaqItem(faqItems.get(position));
                    break;
                }
        }
    }

    /**
     * This override method inflates the correct layout based on the viewType specified by the
     * methods in this class. We have three views, two here and the spacer in its own inner class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return new FAQListHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_faq_list_header, parent, false));
        } else if (viewType == ITEM_VIEW) {
            return new FAQListItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_faq_list_item, parent, false));
        } else {
            // Spacer rows reuse the header layout, so it must contain both faq_list_header_text
            // and emptySpace. Any view type other than HEADER_VIEW and ITEM_VIEW ends up here.
            return new SpacerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_faq_list_header, parent, false));
        }
    }

    /**
     * Sets a list of FAQ Items to be displayed in the FAQ list. The assumption we are making is
     * that the method is taking in a list that is the same as or larger than currently existing
     * items.
     *
     * @param faqItems the list of faq items.
     */
    public void setFaqItems(@NonNull List<FAQItemDataClass> faqItems) {
        // Collects the indices of new entries whose title matches no current title. Since only
        // titles are compared, two entries with equal titles count as the same item.
        List<Integer> addedItemIndices = Lists.newArrayList();
        for (int i = 0; i < faqItems.size(); ++i) {
            boolean newItem = true;
            for (FAQItemDataClass faqItem : this.faqItems) {
                // just check the title text to see if it matches
                if (faqItems.get(i).getTitle().equals(faqItem.getTitle())) {
                    newItem = false;
                }
            }
            if (newItem) {
                addedItemIndices.add(i);
            }
        }

        int numAddedItems = addedItemIndices.size();
        // Example: 3 current items and a new list of 5 holding 2 unseen titles gives 3 + 2 == 5,
        // so the else branch runs. With 3 current items and a new list of 3 holding 1 unseen
        // title, 4 != 3, so the list is swapped.
        if (this.faqItems.size() + numAddedItems != faqItems.size()) {
            // Adopts the passed list object itself as the backing list rather than copying it.
            this.faqItems = faqItems;
            notifyDataSetChanged(); // assume a change that requires a full redraw
        } else {
            // Replaces the backing list with a fresh copy of the passed list.
            this.faqItems = new ArrayList<>(faqItems);
            notifyDataSetChanged();
        }
    }

    /**
     * This listener allows communication from this adapter activity or fragment which is hosting
     * the RecyclerView which is displaying the items in this adapter.
     */
    public interface OnItemClickedListener {
        /**
         * Receives the data item of the clicked row. Only item rows get click listeners; headers
         * and spacers never do.
         */
        void itemClicked(FAQItemDataClass item);
    }

    /**
     * Used as a divider in a RecyclerView. It shows the white space between sections.
     */
    public static class SpacerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The layout must contain faq_list_header_text and emptySpace. Otherwise findViewById
         * returns null and the visibility calls throw.
         */
        public SpacerViewHolder(View itemView) {
            super(itemView);
            TextView headerText = itemView.findViewById(R.id.faq_list_header_text);
            View emptySpace = itemView.findViewById(R.id.emptySpace);
            emptySpace.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
        }
    }
}
