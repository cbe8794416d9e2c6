package com.telvavan.android.global;

public final class R {
    private R() {
    }
}
