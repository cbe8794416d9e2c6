/*
 * Declares what a second seating host must supply: a way to leave the experience, a visibility
 * check, its activity, and navigation stack callbacks.
 */
package com.telvavan.android.scoopandroid.secondseating;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;

public interface SecondSeatingExperienceHost extends BaseTripBottomSheetFragment.NavigationStackListener
{
	void exitExperience();


	boolean isExperienceVisible();


	@NonNull
	FragmentActivity requireActivity();
}
