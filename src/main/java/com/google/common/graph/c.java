/*
 * A Guava Function that passes the stored network and its argument to a static ImmutableNetwork
 * helper. The mode fixed at construction picks the helper: mode 0 calls c, any other mode calls b.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class c
implements Function {
    public final int a;
    public final Network b;

    public c(Network network, int mode) {
        this.a = mode;
        this.b = network;
    }

    @Override
    public final Object apply(Object object) {
        Network network;
        int mode = this.a;
        network = this.b;
        switch (mode) {
            default: {
                return ImmutableNetwork.b(network, object);
            }
            case 0: 
        }
        return ImmutableNetwork.c(network, object);
    }
}
