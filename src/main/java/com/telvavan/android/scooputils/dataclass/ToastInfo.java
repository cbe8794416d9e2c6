/*
 * Pairs a FormattableString message with one of four display types. The constructor is private, so
 * instances come only from the four static factories, and each factory fixes the type. Nothing can
 * change message or type after construction.
 */
package com.telvavan.android.scooputils.dataclass;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastInfo {

    @NonNull private FormattableString message;
    @Type private int type;

    /**
     * With SOURCE retention the IntDef only guides lint on annotated ints; nothing checks the
     * value at run time.
     */
    @IntDef({ Type.SUCCESS_HUD, Type.WARNING_HUD, Type.STANDARD_TOAST, Type.INFO_HUD })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // getType returns one of these four values, 0 to 3, so callers should compare against the
        // named constants.
        int SUCCESS_HUD = 0;
        int WARNING_HUD = 1;
        int STANDARD_TOAST = 2;
        int INFO_HUD = 3;
    }

    private ToastInfo(@NonNull FormattableString message, @Type int type) {
        this.message = message;
        this.type = type;
    }

    public static ToastInfo infoHud(@NonNull FormattableString message) {
        return new ToastInfo(message, Type.INFO_HUD);
    }

    public static ToastInfo standardToast(@NonNull FormattableString message) {
        return new ToastInfo(message, Type.STANDARD_TOAST);
    }

    public static ToastInfo successHud(@NonNull FormattableString message) {
        return new ToastInfo(message, Type.SUCCESS_HUD);
    }

    public static ToastInfo warningHud(@NonNull FormattableString message) {
        return new ToastInfo(message, Type.WARNING_HUD);
    }

    @NonNull
    public FormattableString getMessage() {
        return message;
    }

    public @Type int getType() {
        return type;
    }
}
