/*
 * Callback pair that the flow's dialogs invoke to hand a button press back to whoever created
 * them.
 */
package com.telvavan.android.scoopandroid.workemailflow;

public
interface ButtonActionListener {
	void positiveAction();
	void negativeAction();
}
