package com.telvavan.android.scooputils.mvvmutils;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consumable guarantees the data it stores will only be returned once (with successive queries
 * returning null)
 */
public class Consumable<T> {
    private T consumableData;
    private final AtomicBoolean consumed = new AtomicBoolean(false);

    public Consumable(@Nullable T data) {
        consumableData = data;
    }

    @Nullable
    public T getValueAndConsume() {
        // compareAndSet lets exactly one caller receive the data, even across threads. Every later
        // call gets null, as does every call when data was null.
        return consumed.compareAndSet(false, true) ? consumableData : null;
    }
}
