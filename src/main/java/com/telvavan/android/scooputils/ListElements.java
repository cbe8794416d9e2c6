package com.telvavan.android.scooputils;

import java.util.List;

/**
 * Reads list elements counted from the end of the list.
 */
public final class ListElements {
    private ListElements() {
    }

    /**
     * The element fromEnd places before the end: 1 gives the last one.
     */
    public static Object getElement(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * The element fromEnd places before the end: 1 gives the last one.
     */
    public static Object getFromEnd(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * The element at size plus offset: -1 gives the last one.
     */
    public static Object getElementFromEnd(List<?> list, int offset) {
        return list.get(list.size() + offset);
    }
}
