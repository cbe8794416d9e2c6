/*
 * Turns failures into user feedback. The Consumable overload takes its value and passes it on. The
 * Throwable overload converts it to a ScoopApiError and passes that to the ScoopApiError overload,
 * which toasts or signs out for SCOOP errors. Only when that returns false does an IOException get
 * a no-network toast.
 */
package com.telvavan.android.scoopandroid;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.constants.ErrorCodes;

import java.io.IOException;

public class ErrorHandler {
    /**
     * Returns false without reporting when the holder or its value is null, and true once the
     * value has been passed on.
     */
    public static boolean logError(@Nullable Consumable<Throwable> consumable) {
        if (consumable == null) {
            return false;
        }
        Throwable throwable = consumable.getValueAndConsume();
        if (throwable == null) {
            return false;
        }
        ErrorHandler.logError(throwable);
        return true;
    }

    /**
     * Posting to the main looper runs the activity start on the main thread whatever thread
     * reported the error. NEW_TASK is required when starting from the application context, and
     * CLEAR_TASK drops the current back stack.
     */
    private static void logoutUser() {
        new Handler(ScoopApplication.getContext().getMainLooper()).post(new Runnable(){

            @Override
            public void run() {
                Intent intent = new Intent(ScoopApplication.getContext(), IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("Is force signout", true);
                ScoopApplication.getContext().startActivity(intent);
            }
        });
    }

    public static void logError(@NonNull Throwable throwable) {
        ScoopApiError scoopApiError = ScoopApiError.fromThrowable(throwable);
        // Non-SCOOP errors that are not IOExceptions produce no message.
        if (!ErrorHandler.logError(scoopApiError)) {
            if (throwable instanceof IOException) {
                Dialogs.toastMainThread(ScoopApplication.getContext().getString(R.string.error_no_network));
            }
        }
    }

    public static boolean logError(ScoopApiError scoopApiError) {
        // Every SCOOP error returns true, including the four listed ids, which show nothing. A
        // false return lets the caller fall back to its own handling.
        if (scoopApiError.getType() == ScoopApiError.Type.SCOOP) {
            if (!(scoopApiError.getErrorId().equals("NOT_AVAILABLE_IN_YOUR_AREA") || scoopApiError.getErrorId().equals("PRICING_NOT_AVAILABLE") || scoopApiError.getErrorId().equals(ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD) || scoopApiError.getErrorId().equals(ErrorCodes.EMAIL_DEACTIVATED))) {
                if (scoopApiError.getErrorId().equals("INVALID_AUTHORIZATION_TOKEN")) {
                    ErrorHandler.logoutUser();
                } else if (!TextUtils.isEmpty(scoopApiError.getDetail())) {
                    Dialogs.errorToastMainThread(scoopApiError.getDetail());
                } else {
                    Dialogs.errorToastMainThread(scoopApiError.getTitle());
                }
            }
            return true;
        }
        return false;
    }

}
