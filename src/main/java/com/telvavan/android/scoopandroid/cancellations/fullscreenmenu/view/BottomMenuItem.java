/*
 * Displays one MenuOption as a row with a title, an optional circular left icon and a trailing
 * arrow, and forwards clicks to the option's listener. Every constructor inflates bottom_menu_item
 * into itself and binds the three child views, so setMenuOption can be called right after
 * construction. MenuItemAdapter creates rows with the single-argument constructor and rebinds them
 * through setMenuOption as RecyclerView reuses them.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformation;

public class BottomMenuItem extends RelativeLayout {
    @BindView(R.id.tv_bottom_menu_item)
    TextView menuItemText;
    @BindView(R.id.img_next_arrow)
    ImageView nextArrow;
    @BindView(R.id.img_bottom_menu_item)
    ImageView leftIcon;

    public BottomMenuItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_item, this, true);
        ButterKnife.bind(this);
    }

    public BottomMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_item, this, true);
        ButterKnife.bind(this);
    }

    public BottomMenuItem(Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Sets the title, click listener, arrow and icon on each call, hiding the arrow or icon
     * explicitly when they are not wanted, so a reused row does not keep them from the option it
     * showed before.
     */
    public void setMenuOption(@NonNull MenuOption menuOption) {
        menuItemText.setText(menuOption.getTitle(getContext()));

        Integer colorRes = menuOption.getColorRes();
        // When colorRes is null the text colour is left as it was, including any colour set for a
        // previous option on a reused row.
        if (colorRes != null) {
            menuItemText.setTextColor(colorRes);
        }

        // The whole row is the click target, and this replaces any listener from a previous bind.
        setOnClickListener(menuOption.getOnClickListener());

        if (menuOption.shouldHaveArrow()) {
            nextArrow.setVisibility(VISIBLE);
        } else {
            nextArrow.setVisibility(GONE);
        }

        // There are three cases. A non-empty URL loads through Picasso, showing the placeholder
        // until the load finishes and cropping the result to a circle. No URL but a placeholder
        // shows the placeholder as is. Neither hides the icon. A null URL and an empty URL both
        // count as no URL.
        if (menuOption.getImageUrl() != null && !menuOption.getImageUrl().isEmpty()) {
            leftIcon.setVisibility(VISIBLE);
            Picasso.get().load(menuOption.getImageUrl())
                    .placeholder(menuOption.getPlaceholder())
                    .transform(new PicassoCircleTransformation())
                    .into(leftIcon);
        } else if (menuOption.getPlaceholder() != null) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(menuOption.getPlaceholder());
        } else {
            leftIcon.setVisibility(GONE);
        }
    }
}
