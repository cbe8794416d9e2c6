/*
 * Process-wide singleton that keeps a schedule scroll position and a next-pressed flag in two
 * enum-keyed maps. setScrollPos stores the position and raises the flag. getScrollPos returns the
 * stored position only while the flag is true; otherwise it clears the flag and returns 0.
 */
package com.telvavan.android.scooputils;

import java.util.HashMap;

public class ViewPropertyStorage {
    public enum ViewProperty {
        scheduleScrollPos,
        nextPressed
    }

    private static ViewPropertyStorage viewPropertyStorage;

    private HashMap<ViewProperty, Integer> storageValueInts = new HashMap<>();
    private HashMap<ViewProperty, Boolean> storageValueBools = new HashMap<>();


    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static ViewPropertyStorage getInstance() {
        if(viewPropertyStorage == null)
            viewPropertyStorage = new ViewPropertyStorage();
        return viewPropertyStorage;
    }

    private ViewPropertyStorage() {}

    /**
     * Example: after setScrollPos(120), this returns 120. After setNextPressed(false), it returns
     * 0, while the stored 120 stays in the map.
     */
    public int getScrollPos() {
        // containsKey is checked before the Boolean is unboxed, so a missing flag reads as false
        // instead of throwing.
        if(storageValueInts.get(ViewProperty.scheduleScrollPos) != null && storageValueBools.containsKey(ViewProperty.nextPressed)
                && storageValueBools.get(ViewProperty.nextPressed)) {
            return storageValueInts.get(ViewProperty.scheduleScrollPos);
        } else {
            storageValueBools.put(ViewProperty.nextPressed, false);
            return 0;
        }
    }

    public void setNextPressed(boolean state) {
        storageValueBools.put(ViewProperty.nextPressed, state);
    }

    public void setScrollPos(int y) {
        storageValueInts.put(ViewProperty.scheduleScrollPos, y);
        storageValueBools.put(ViewProperty.nextPressed, true);
    }
}
