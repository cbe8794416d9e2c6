/*
 * Turns a view click into a call to one of two static CameraPreviewFragment handlers, passing
 * along the fragment and the clicked view.
 */
package com.telvavan.android.scoopandroid.profile.fragment;

import android.view.View;

// Dispatches clicks to a CameraPreviewFragment handler chosen by the action index
public final class CameraPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final CameraPreviewFragment fragment;

    public CameraPreviewClickListener(
            CameraPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Action 0 takes a photo; every other value, not just 1, switches the camera.
        switch (action) {
            case 0: {
                CameraPreviewFragment.takePhotoOnClick(fragment, it);
                break;
            }
            default: {
                CameraPreviewFragment.switchCameraOnClick(fragment, it);
            }
        }
    }
}
