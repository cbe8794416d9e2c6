/*
 * Exposes DateUtils.increment as an IntUnaryOperator, mapping each int to its result.
 */
package com.telvavan.android.scooputils;

import java.util.function.IntUnaryOperator;

public final class DateIntOperator implements IntUnaryOperator {


    @Override
    public final int applyAsInt(int dateInt) {
        return DateUtils.increment(dateInt);
    }
}
