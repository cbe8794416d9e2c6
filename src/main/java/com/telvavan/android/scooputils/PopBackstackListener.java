/*
 * Callback to pop the back stack to a given tag, possibly null.
 */
package com.telvavan.android.scooputils;

import androidx.annotation.Nullable;

public interface PopBackstackListener {
    void popBackstackToTag(@Nullable String fragmentToTag);
}
