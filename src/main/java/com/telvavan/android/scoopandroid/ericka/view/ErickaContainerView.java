/*
 * Declares an empty class with no fields or methods.
 */
package com.telvavan.android.scoopandroid.ericka.view;

public class ErickaContainerView {
}
