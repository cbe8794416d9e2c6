package com.telvavan.android.scoopandroid.faq.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass;

import io.reactivex.annotations.NonNull;

/**
 * This is the FAQ Item view holder where the FAQ header is inflated onto the view. This performs
 * all setting of the header text.
 */
class FAQListHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor, so binding a recycled holder does not search the view
     * tree again.
     */
    private TextView headerText;

    /**
     * Constructor for view holder used for the header layout of the FAQ list and returns the view
     * holder.
     *
     * @param itemView - pass in a view of the layout for header
     */
    public FAQListHeaderViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.faq_list_header_text);
    }

    /**
     * Gets the FAQitemDataClass for this header object and sets the header in the layout.
     *
     * @param item - the type of header for this holder
     */
    public void setFaqItem(@NonNull FAQItemDataClass item) {
        // The title needs Resources to produce its text, so they are taken from the bound view.
        headerText.setText(item.getTitle().format(headerText.getResources()));
    }

}
