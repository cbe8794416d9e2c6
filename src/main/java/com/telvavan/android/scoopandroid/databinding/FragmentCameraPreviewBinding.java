/*
 * Binds the camera preview layout, rooted at a ConstraintLayout, to its switch-camera button, its
 * take-photo button and a CameraX PreviewView. inflate builds the view tree and hands its root to
 * bind, which finds the three children by id in a fixed order and throws on the first one absent,
 * so a binding only exists when all three are present.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraPreviewSwitchCameraButton;

  @NonNull
  public final Button cameraPreviewTakePhotoButton;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cameraPreviewSwitchCameraButton,
      @NonNull Button cameraPreviewTakePhotoButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraPreviewSwitchCameraButton = cameraPreviewSwitchCameraButton;
    this.cameraPreviewTakePhotoButton = cameraPreviewTakePhotoButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so breaking out reports exactly that
    // view; with both buttons found but view_finder missing, the message names view_finder.
    missingId: {
      id = R.id.camera_preview_switch_camera_button;
      Button cameraPreviewSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewSwitchCameraButton == null) {
        break missingId;
      }

      id = R.id.camera_preview_take_photo_button;
      Button cameraPreviewTakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewTakePhotoButton == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView,
          cameraPreviewSwitchCameraButton, cameraPreviewTakePhotoButton, viewFinder);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
