/*
 * Downloads an image from a URL off the main thread, turns it into a masked map-marker bitmap, and
 * then sets that bitmap as a map marker's icon on the main thread. The marker is tagged at
 * construction, and the icon is only replaced while that tag is still non-null, so clearing the
 * tag first prevents the late update.
 */
package com.telvavan.android.scoopandroid.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.telvavan.android.scooputils.ScoopLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;

public class ReplaceMarkerImageTask extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = "ReplaceMarkerImageTask";
    private final Marker marker;

    public ReplaceMarkerImageTask(Marker marker) {
        // This dereferences the marker, so a null marker throws here even though onPostExecute
        // checks for null later.
        marker.setTag("tag");
        this.marker = marker;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        Bitmap bitmap = null;
        try {
            InputStream in = FirebasePerfUrlConnection.openStream(new URL(params[0]));
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                ScoopLog.logInfo("Connection issue");
                return null;
            }
            ScoopLog.logError("Error getting bitmap from stream", e);
        }
        if (bitmap == null) {
            ScoopLog.logError("No profile image");
            return null;
        }
        // maskedMapMarker recycles the decoded bitmap, so only its returned bitmap is kept.
        return ProfilePhotoUtils.maskedMapMarker(bitmap);
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // Runs on the main thread, where the marker icon can be changed; a null result from the
        // download leaves the current icon in place.
        if (result == null) {
            return;
        }
        if (marker == null || marker.getTag() == null) {
            return;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(result);
        marker.setIcon(icon);
    }
}
