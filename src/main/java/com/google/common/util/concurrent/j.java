/*
 * A Supplier that, on each get call, returns Striped.c of the stored int when the mode is 0 and
 * Striped.a of it otherwise.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class j
implements Supplier {
    public final int a;
    public final int b;

    public j(int value, int mode) {
        this.a = mode;
        this.b = value;
    }

    @Override
    public final Object get() {
        int mode = this.a;
        int value = this.b;
        switch (mode) {
            default: {
                return Striped.a(value);
            }
            case 0: 
        }
        return Striped.c(value);
    }
}
