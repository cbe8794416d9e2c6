/*
 * A checkable address-label row that shows an icon and a title for an AddressLabelType, plus a
 * radio button that stays hidden until showRadioButton is called. The checked state lives in the
 * view's selected flag, and setChecked mirrors it into the check image's visibility. The view
 * fields come from ButterKnife binding, so they stay null until onFinishInflate has run.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.scoopapi.api.AddressLabelType;

/**
 * Custom LinearLayout that performs two way binding based on {@link Checkable} to display and store
 * state about the row.
 */
public class AddressLabelCell extends LinearLayout implements Checkable {

    @BindView(R.id.checked)
    ImageView checkedImage;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.st_add_address_label)
    TextView label;
    @BindView(R.id.label_cell_radio_button)
    public RadioButton radioButton;

    public AddressLabelCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_address_label, this);
        // The framework does not call onFinishInflate for a view created in code, so it is called
        // here to bind the fields before display or setChecked use them.
        onFinishInflate();
    }

    /**
     * Binds view based on {@link AddressLabelType}.
     *
     * @param type        The type.
     * @param customLabel The customLabel if applicable.
     */
    public void display(AddressLabelType type, @Nullable String customLabel) {
        icon.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddressLabelType(type));
        // The custom text is used only for Other with a non-null label. Other with null, or any
        // other type, falls back to the type's title.
        if (type == AddressLabelType.Other && customLabel != null) {
            label.setText(customLabel);
        } else {
            label.setText(type.getTitle());
        }
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void selectRadioButton(boolean selected) {
        // The radio button's state is separate from isChecked, so setting one does not change the
        // other.
        radioButton.setChecked(selected);
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);

        if (checked) {
            checkedImage.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check image's space, so the label does not
            // shift when the row toggles.
            checkedImage.setVisibility(INVISIBLE);
        }
    }

    public void showRadioButton() {
        radioButton.setVisibility(VISIBLE);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
