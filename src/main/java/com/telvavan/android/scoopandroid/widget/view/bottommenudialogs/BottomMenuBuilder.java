/*
 * Collects settings for a bottom menu and turns an Android menu resource into a BottomMenuDialog.
 * build inflates the resource into a PopupMenu's Menu, wraps each MenuItem in a MenuOption whose
 * click is routed back to this builder, and hands the list to the dialog. Clicks reach the single
 * OnItemClickListener set on the builder, which receives the item's id.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuBuilder {
  @Nullable @MenuRes
  private Integer menuId;
  @Nullable private CancellationMenuBuilder.OnItemClickListener onItemClickListener;
  private boolean shouldShowNextButtons = true;
  /**
   * Kept across build calls and handed to the dialog as the same list object, so each build
   * appends its items to whatever is already here.
   */
  @NonNull private List<MenuOption> menuItems = new ArrayList<>();
  @Nullable private String tag;

  @NonNull
  public BottomMenuBuilder setShouldShowNextButtons(boolean shouldShowNextButtons) {
    this.shouldShowNextButtons = shouldShowNextButtons;
    return this;
  }

  @NonNull
  public BottomMenuDialog build(@NonNull MenuInflater menuInflater, @NonNull Context context) {
    // Without a menu resource nothing is inflated and the dialog gets the list as it stands, which
    // is empty on a fresh builder.
    if (menuId != null) {
      // The PopupMenu is not shown here; it serves only to supply a Menu to inflate into.
      PopupMenu popupMenu =
        new PopupMenu(
          context,
          null
        );
      popupMenu.setOnMenuItemClickListener(item -> BottomMenuBuilder.this.handleItemClick(item));

      Menu menu = popupMenu.getMenu();
      menuInflater.inflate(menuId, menu);

      for (int i = 0; i < menu.size(); i++) {
        MenuItem item = menu.getItem(i);
        // The title is cast to String, so menu titles must be plain String values rather than
        // styled text.
        MenuOption menuOption = new MenuOption(
            (String) item.getTitle(),
            view -> handleItemClickWithView(item, view));
        menuOption.setShouldShowNextButton(shouldShowNextButtons);
        menuItems.add(menuOption);
      }
    }
    return BottomMenuDialog.getInstance(menuItems);
  }

  public static boolean dispatchItemClick(BottomMenuBuilder builder,
                                          MenuItem item) {
    return builder.handleItemClick(item);
  }

  public static void dispatchItemClickWithView(BottomMenuBuilder builder,
                                               MenuItem item,
                                               View view) {
    builder.handleItemClickWithView(item, view);
  }

  private boolean handleItemClick(MenuItem item) {
    if (onItemClickListener != null) {
      onItemClickListener.itemClicked(item.getItemId());
    }
    // Returning true tells PopupMenu the click was handled, whether or not a listener is set.
    return true;
  }
  
  private void handleItemClickWithView(MenuItem item, View view) {
    if (onItemClickListener != null) {
      onItemClickListener.itemClicked(item.getItemId());
    }
  }
  
  @Nullable
  public String getTag() {
    return tag;
  }
  
  @NonNull
  public BottomMenuBuilder setOnItemClickListener(@NonNull CancellationMenuBuilder.OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
    return this;
  }
  
  @NonNull
  public BottomMenuBuilder setTag(@Nullable String tag) {
    this.tag = tag;
    return this;
  }

  @NonNull
  public BottomMenuBuilder sheet(@MenuRes Integer menuId) {
    this.menuId = menuId;
    return this;
  }

}
