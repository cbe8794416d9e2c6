/*
 * Feeds a list of MenuOption objects to a RecyclerView, creating one BottomMenuItem row per option
 * and binding each row through setMenuOption. The list is stored as passed in, so changing it
 * outside the adapter changes what getItemCount and onBindViewHolder see. The RecyclerView only
 * learns of such changes through the usual notify calls.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuOptionViewHolder> {

    @NonNull
    private List<MenuOption> menuOptions;

    public MenuItemAdapter(
            @NonNull List<MenuOption> inputMenuOptions) {
        this.menuOptions = inputMenuOptions;
    }

    @Override
    public int getItemCount() {
        return menuOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuOptionViewHolder holder, int position) {
        holder.bottomMenuItem.setMenuOption(menuOptions.get(position));
    }

    @NonNull
    @Override
    public MenuOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code with the parent's context and no layout params, and every
        // viewType gets the same row type.
        BottomMenuItem item = new BottomMenuItem(parent.getContext());

        return new MenuOptionViewHolder(item);
    }
}
