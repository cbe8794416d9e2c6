/*
 * Wraps one of three retry actions on a SchedulingClassicMainContentFragment as a Kotlin
 * Function0, so a caller can invoke it with no arguments and get back whatever the chosen static
 * method returns.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import kotlin.jvm.functions.Function0;

public final class SchedulingClassicMainContentFragmentInvoker implements Function0 {
    public final int caseId;
    public final SchedulingClassicMainContentFragment fragment;

    public SchedulingClassicMainContentFragmentInvoker(SchedulingClassicMainContentFragment schedulingClassicMainContentFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = schedulingClassicMainContentFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 retries from the mode and case 1 from the banner. Any other number, such as 2 or
        // -1, runs the plain retry.
        switch (this.caseId) {
            case 0:
                return SchedulingClassicMainContentFragment.retryLoadingSuggestionFromMode(this.fragment);
            case 1:
                return SchedulingClassicMainContentFragment.retryLoadingSuggestionFromBanner(this.fragment);
            default:
                return SchedulingClassicMainContentFragment.retryLoadingSuggestion(this.fragment);
        }
    }
}
