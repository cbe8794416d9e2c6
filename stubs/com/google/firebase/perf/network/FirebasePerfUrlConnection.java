// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf), which
// Maven Central does not serve. Only the member the app calls: it opens the URL's stream as
// URL.openStream does, without timing it.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
