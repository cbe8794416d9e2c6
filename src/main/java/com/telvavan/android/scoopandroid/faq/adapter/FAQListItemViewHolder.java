package com.telvavan.android.scoopandroid.faq.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

import io.reactivex.annotations.NonNull;

/**
 * This class provides a memory efficient way to scroll through a list of items using a recycler
 * view. It groups all the fields to be set when an item is rendered on to the layout and handles
 * selection of the item if needed.
 */
class FAQListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found once by the id faq_list_item_text. All setters below act on this cell, not on
     * itemView.
     */
    private ListItemCell listItemCell;

    /**
     * Constructor for the entire area of each item view holder inflated into the FAQ list.
     *
     * @param itemView - the layout of the view holder
     */
    public FAQListItemViewHolder(View itemView) {
        super(itemView);
        listItemCell = itemView.findViewById(R.id.faq_list_item_text);
    }

    /**
     * Indicate that this view holder is first if there should be a margin on top.
     */
    public void setAsFirstItem() {
        // Only ever sets the flag to true. This class has no call that sets it back to false.
        listItemCell.setIsFirstItem(true);
    }

    /**
     * Indicate that this view holder is last if There should be a margin on the bottom.
     */
    public void setAsLastItem() {
        listItemCell.setIsLastItem(true);
    }

    /**
     * Sets the text shown in the item holder and performs any formatting needed for displaying the
     * text of this particular item.
     *
     * @param item faq item.
     */
    public void setFaqItem(@NonNull FAQItemDataClass item) {
        // The displayed text is the title formatted with the cell's resources.
        listItemCell.setHeader(item.getTitle().format(listItemCell.getResources()));
    }

    /**
     * Sets the onClickListener on the view holder.
     *
     * @param listener the View.OnClickListener which is triggered when the view holder is pressed.
     */
    public void setOnClickListener(@NonNull View.OnClickListener listener) {
        // The listener is attached to the cell rather than to the root item view.
        listItemCell.setOnClickListener(listener);
    }

}
