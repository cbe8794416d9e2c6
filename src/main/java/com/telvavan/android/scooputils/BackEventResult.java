/*
 * Two-value result that BackHandler.onBackPressed returns to say whether it consumed a back press.
 */
package com.telvavan.android.scooputils;

public enum BackEventResult {
    Handled,
    NotHandled
}
