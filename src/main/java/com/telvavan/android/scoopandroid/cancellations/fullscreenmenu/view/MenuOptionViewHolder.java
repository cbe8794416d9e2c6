/*
 * Wraps a BottomMenuItem as a RecyclerView view holder and exposes it as a public field, so
 * MenuItemAdapter can rebind the row without searching the view tree.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MenuOptionViewHolder extends RecyclerView.ViewHolder {

    public BottomMenuItem bottomMenuItem;

    /**
     * View holder containing a {@link BottomMenuItem}.
     */
    public MenuOptionViewHolder(@NonNull BottomMenuItem bottomMenuItem) {
        super(bottomMenuItem);
        this.bottomMenuItem = bottomMenuItem;
    }
}
