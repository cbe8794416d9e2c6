/*
 * Binds one bottom_menu_item layout: a RelativeLayout root with an icon, a trailing arrow image
 * and a text label. inflate inflates the layout, optionally adds it to a parent and passes it to
 * bind. bind looks the three children up in a fixed order and throws a NullPointerException naming
 * the first one that is absent, so the private constructor only ever receives views that were
 * found. Each inflate call builds a new tree, so each call yields its own binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class BottomMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both ImageViews have the same type, so they are told apart only by id: img_bottom_menu_item
     * here, img_next_arrow for the next field.
     */
    @NonNull
    public final ImageView imgBottomMenuItem;

    @NonNull
    public final ImageView imgNextArrow;

    @NonNull
    public final TextView tvBottomMenuItem;

    private BottomMenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBottomMenuItem, @NonNull ImageView imgNextArrow,
            @NonNull TextView tvBottomMenuItem) {
        this.rootView = rootView;
        this.imgBottomMenuItem = imgBottomMenuItem;
        this.imgNextArrow = imgNextArrow;
        this.tvBottomMenuItem = tvBottomMenuItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMenuItemBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // Lookups run icon, arrow, then text. If the arrow and the text are both absent, the
        // message names img_next_arrow, because id is not advanced past the first failure.
        missingId: {
            id = R.id.img_bottom_menu_item;
            ImageView imgBottomMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomMenuItem == null) {
                break missingId;
            }

            id = R.id.img_next_arrow;
            ImageView imgNextArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgNextArrow == null) {
                break missingId;
            }

            id = R.id.tv_bottom_menu_item;
            TextView tvBottomMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomMenuItem == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new BottomMenuItemBinding((RelativeLayout) rootView, imgBottomMenuItem,
                    imgNextArrow, tvBottomMenuItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
