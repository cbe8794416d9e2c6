package com.telvavan.android.scoopandroid.widget.view;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.AddressLabelType;

import java.util.List;

/**
 * Static helpers only; the private constructor blocks instances.
 */
public class AddressLabelUtil {
    private AddressLabelUtil() {
    }

    /**
     * Returns the AddressLabelType for an address or AddressLabelType.Other if it doesn't exist.
     */
    public static AddressLabelType getAddressLabelType(@NonNull Address address) {
        // valueOf needs an exact constant name, so any label matching no constant falls back to
        // Other.
        try {
            String addressLabel = getLabel(address);
            return AddressLabelType.valueOf(addressLabel);
        } catch (IllegalArgumentException e) {
            return AddressLabelType.Other;
        }
    }

    /**
     * Returns a drawable resource for an Address.
     */
    public static int getDrawableResourceIdFromAddress(@NonNull Address address) {
        AddressLabelType labelType = getAddressLabelType(address);
        return getDrawableResourceIdFromAddressLabelType(labelType);
    }


    /**
     * Returns a drawable resource for an AddressLabelType.
     */
    public static int getDrawableResourceIdFromAddressLabelType(@NonNull AddressLabelType labelType) {
        int drawableResourceId;
        if (labelType == AddressLabelType.Home) {
            drawableResourceId = R.drawable.ic_addresses_home;
        } else if (labelType == AddressLabelType.Work) {
            drawableResourceId = R.drawable.ic_addresses_work;
        } else if (labelType == AddressLabelType.Bar) {
            drawableResourceId = R.drawable.ic_addresses_bar;
        } else if (labelType == AddressLabelType.Daycare) {
            drawableResourceId = R.drawable.ic_addresses_daycare;
        } else if (labelType == AddressLabelType.Grocery) {
            drawableResourceId = R.drawable.ic_addresses_grocery;
        } else if (labelType == AddressLabelType.Gym) {
            drawableResourceId = R.drawable.ic_addresses_gym;
        } else if (labelType == AddressLabelType.School) {
            drawableResourceId = R.drawable.ic_addresses_school;
        } else {
            // Other and any label type without its own icon get the generic marker.
            drawableResourceId = R.drawable.ic_addresses_marker;
        }
        return drawableResourceId;
    }

    /**
     * If the address type is "home", returns the "Home" title; if the address type is "work", returns the "Work" title;
     * in any other case, returns the address's label.
     */
    public static String getLabel(@NonNull Address address) {
        // The address type wins over the free-text label, so a home or work address ignores
        // whatever label it carries.
        if (address.getAddressType() == Address.AddressType.home) {
            return AddressLabelType.Home.getTitle();
        } else if (address.getAddressType() == Address.AddressType.work){
            return AddressLabelType.Work.getTitle();
        }
        return address.getLabel();
    }

    /**
     * Returns all the AddressLabelTypes that are not used in a list of addresses.
     */
    public static List<AddressLabelType> otherLabels(@NonNull List<Address> addresses) {
        // A mutable copy of every label type, trimmed below.
        List<AddressLabelType> otherLabels = Lists.newArrayList(AddressLabelType.values());
        for (Address address: addresses) {
            // Removes at most one entry, which is enough because each type occurs once; for
            // example addresses labelled Home and Gym leave every other type, and any unmatched
            // label removes Other.
            otherLabels.remove(getAddressLabelType(address));
        }
        return otherLabels;
    }
}
