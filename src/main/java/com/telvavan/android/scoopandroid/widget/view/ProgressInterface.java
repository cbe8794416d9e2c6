/*
 * Two calls that let a caller start and stop a progress indication on whatever implements them.
 */
package com.telvavan.android.scoopandroid.widget.view;

public interface ProgressInterface {
	void startProgress();
	void stopProgress();
}
