/*
 * Routes each value from an RxJava stream to one of eleven static handlers, passing along the
 * Function1 stored at construction. The handlers sit across the phone-verification, MFA,
 * repository, credit-card and bottom-menu code. The selector chosen at construction fixes which
 * handler runs for the object's whole lifetime, so this one class serves as the consumer for many
 * different subscriptions.
 */
package com.telvavan.android.scoopandroid.phoneverification;

import com.telvavan.android.scoopandroid.utility.RepositoryExtensionFunctionsKt;
import com.telvavan.android.scoopandroid.viewmodels.CreditCardViewModel;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {

    /**
     * Values 0 through 9 each pick a named handler; every other value, negatives included, falls
     * through to the default branch.
     */
    public final int selector;
    /**
     * Passed unchanged to the chosen handler; this class never calls it itself.
     */
    public final Function1 function;

    public ActionConsumer(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    // Passes the value and the function to the handler picked by the selector
    @Override
    public final void accept(Object value) {
        // Example: selector 0 sends a resend-code result to PhoneViewModel, and 1 sends the error
        // from the same call. A selector of 10 or -1 reaches
        // BottomMenuViewModel.acceptConsumeUpdate.
        switch (this.selector) {
            case 0:
                PhoneViewModel.acceptResendVerificationCodeResult(value, this.function);
                // Each case returns at once, so exactly one handler runs for each value.
                return;
            case 1:
                PhoneViewModel.acceptResendVerificationCodeError(value, this.function);
                return;
            case 2:
                SignInMFAViewModel.acceptVerifyMFATokenError(value, this.function);
                return;
            case 3:
                SignInMFAViewModel.acceptVerifyMFATokenResult(value, this.function);
                return;
            case 4:
                RepositoryExtensionFunctionsKt.consumeWithFunction(value, this.function);
                return;
            case 5:
                RepositoryExtensionFunctionsKt.consumeWithFunctionCopy(value, this.function);
                return;
            case 6:
                CreditCardViewModel.acceptUpdateCreditCardResult(value, this.function);
                return;
            case 7:
                BottomMenu.handleSecondaryButtonClick(value, this.function);
                return;
            case 8:
                BottomMenu.handleTertiaryButtonClick(value, this.function);
                return;
            case 9:
                BottomMenu.handlePrimaryButtonClick(value, this.function);
                return;
            default:
                BottomMenuViewModel.acceptConsumeUpdate(value, this.function);
        }
    }
}
