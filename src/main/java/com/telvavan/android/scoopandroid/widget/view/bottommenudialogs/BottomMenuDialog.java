/*
 * Bottom sheet fragment that lists MenuOption rows in a RecyclerView. getInstance stores the given
 * list by reference; onCreateView inflates the layout, binds views with Butter Knife and wraps
 * that same list in a MenuItemAdapter, so later changes to the list show up after
 * notifyDataSetChanged.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view.MenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuDialog extends BottomSheetDialogFragment {
  
  /**
   * Null until onCreateView runs, so notifyDataSetChanged before the view exists does nothing.
   */
  @Nullable private MenuItemAdapter adapter;
  @BindView(R.id.list_bottom_menu_items) RecyclerView bottomMenuItems;
  /**
   * Set only through getInstance; a dialog made with the plain constructor shows no rows.
   */
  @NonNull private List<MenuOption> menuOptions = new ArrayList<>();

  @NonNull
  public static BottomMenuDialog getInstance(@NonNull List<MenuOption> menuOptions) {
    BottomMenuDialog bottomSheetDialog = new BottomMenuDialog();
    bottomSheetDialog.menuOptions = menuOptions;
    return bottomSheetDialog;
  }
  
  @NonNull
  public List<MenuOption> getMenuOptions() {
    return menuOptions;
  }
  
  public void notifyDataSetChanged() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_bottom_menu, container);
    // Must run before bottomMenuItems is used on the next line, since that field is filled by this
    // binding.
    ButterKnife.bind(this, view);
    bottomMenuItems.setLayoutManager(new LinearLayoutManager(this.getContext()));
    adapter = new MenuItemAdapter(menuOptions);
    bottomMenuItems.setAdapter(adapter);
    return view;
  }

  public interface ShouldDismissListener {
    void shouldDismiss();
  }

}
