/*
 * Row view for one saved address: it inflates cell_address into itself, binds its children with
 * ButterKnife, and shows a label title plus the wrapped address text. setEditState chooses which
 * of the arrow, edit button, icon, delete icon and radio button are shown for the settings or
 * scheduling screens. In scheduling edit mode it greys out home and work rows and makes them
 * unclickable. Delete-icon taps go to the registered OnDeleteListener. Edit-button taps go to the
 * listener passed to display, or show a toast when the button only appears disabled.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.scoopapi.api.Address;

public class AddressCell extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.st_add_address_label)
    TextView label;
    @BindView(R.id.address_edit)
    ScoopButton editButton;
    @BindView(R.id.address_arrow)
    ImageView arrow;
    @BindView(R.id.address_radio_button)
    RadioButton radioButton;

    /**
     * Set by display; onEditClicked calls it only while the edit button appears enabled. Until
     * display runs it is null, and edit taps do nothing.
     */
    private View.OnClickListener editListener;

    /**
     * Stays null until setOnDeleteListener is called; until then delete taps are ignored.
     */
    @Nullable
    private OnDeleteListener onDeleteListener;

    public AddressCell(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_address, this);
        // Inflating the layout into this view does not call this view's own onFinishInflate. It is
        // called here to bind the child fields; without it every bound field stays null.
        onFinishInflate();
    }

    public void display(Address address, View.OnClickListener editListener) {
        title.setText(AddressLabelUtil.getLabel(address));
        label.setText(address.displayStringWrapped());
        this.editListener = editListener;
    }

    @OnClick(R.id.delete_icon)
    public void onDeleteIconClicked() {
        if (onDeleteListener != null) {
            onDeleteListener.onDeleteIconClick();
        }
    }

    @OnClick(R.id.address_edit)
    public void onEditClicked(View view) {
        // The button stays clickable even when it only looks disabled, so taps still arrive here
        // and show the cant-edit toast instead of reaching the listener.
        if (editButton.appearsEnabled()) {
            if (editListener != null) {
                editListener.onClick(view);
            }
        } else {
            Dialogs.toast(getContext().getString(R.string.st_address_cant_edit_primary_commute));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife.bind uses AddressCell_ViewBinding, which fills the annotated fields and
        // wires the click handlers.
        ButterKnife.bind(this);
    }

    public void selectRadioButton(boolean state) {
        radioButton.setChecked(state);
    }

    // Makes the edit button appear enabled or disabled
    public void setEditEnabled(boolean canEdit) {
        if (canEdit) {
            editButton.setAppearsEnabled(true);
        } else {
            editButton.setAppearsEnabled(false);
        }
    }

    public void setEditState(@NonNull SettingsAddressController.SettingsAddressState settingsAddressState, @NonNull Address.AddressType addressType, @NonNull Address address, @Nullable Address selectedAddress) {
        // The radio button is changed only in the two scheduling states, so in the settings states
        // it keeps whatever visibility it already had.
        switch (settingsAddressState) {
            case SETTINGS_SELECT:
                arrow.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(address));
                deleteIcon.setVisibility(View.GONE);
                break;
            case SETTINGS_EDIT:
                arrow.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.VISIBLE);
                break;
            case SCHEDULING_SELECT:
                arrow.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                radioButton.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(address));
                deleteIcon.setVisibility(View.GONE);
                // Selection compares labels, not addresses, so any row whose label equals the
                // selected address's label is checked. A null selection leaves the row unchecked.
                if (selectedAddress != null && AddressLabelUtil.getLabel(address).equals(AddressLabelUtil.getLabel(selectedAddress))) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                break;
            case SCHEDULING_EDIT:
                arrow.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                radioButton.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.GONE);

                // Home and work rows stop taking clicks here. The edit button is hidden again
                // after being shown above. Title and address text use colorOnSurface with
                // ScoopColorUtils.ALPHA_HALF applied, and the icon switches to a disabled home or
                // work image.
                if (addressType == Address.AddressType.home || addressType == Address.AddressType.work) {
                    setClickable(false);
                    editButton.setVisibility(View.GONE);
                    int alpha = ScoopColorUtils.ALPHA_HALF;
                    title.setTextColor(ScoopColorUtils.toAlphaAdjustedColor(MaterialColors.getColor(this, R.attr.colorOnSurface), alpha));
                    label.setTextColor(ScoopColorUtils.toAlphaAdjustedColor(MaterialColors.getColor(this, R.attr.colorOnSurface), alpha));

                    if (addressType == Address.AddressType.home) {
                        icon.setImageResource(R.drawable.ic_addresses_home_disabled);
                    }
                    if (addressType == Address.AddressType.work) {
                        icon.setImageResource(R.drawable.ic_addresses_work_disabled);
                    }
                } else {
                    icon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(address));
                }
                break;
        }
    }

    public void setIsSelected(boolean selected) {
        if (selected) {
            setBackgroundColor(MaterialColors.getColor(this, R.attr.colorSecondaryContainer));
        } else {
            setBackgroundColor(MaterialColors.getColor(this, R.attr.colorSurface));
        }
    }

    public void setOnDeleteListener(@NonNull OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Callback for delete-icon taps. The icon is visible only in SETTINGS_EDIT.
     */
    public interface OnDeleteListener {

        void onDeleteIconClick();
    }
}
