/*
 * Binds a string list to the given layout and text view id. getFilter always returns one shared
 * filter that computes nothing and publishes nothing, so the adapter's contents stay exactly as
 * passed in.
 */
package com.telvavan.android.scoopandroid.widget

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * An ArrayAdapter whose filter never changes the displayed items.
 */
class NoFilterArrayAdapter(context: Context, val items: List<String>, val layoutId: Int, val viewId: Int) : ArrayAdapter<String>(context, layoutId, viewId, items) {

    private val noOpFilter = object : Filter() {

        // A single FilterResults is reused for every call; its values and count are never set.
        private val noOpResult = FilterResults()

        public override fun performFiltering(constraint: CharSequence?): FilterResults {
            return noOpResult
        }

        public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // NO OP
        }
    }

    override fun getFilter(): Filter {
        return noOpFilter
    }
}
