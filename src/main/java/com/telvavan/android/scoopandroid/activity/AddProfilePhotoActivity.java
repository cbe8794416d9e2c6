/*
 * Lets the user pick or take a photo, crops it to a square, and then either hands the file to
 * registration or saves it to the account. A caller starts it through start with a view-context
 * name; onCreate checks that name, gets camera permission and opens an image chooser whose camera
 * output goes to outputFileUri. onActivityResult routes the picked image through uriFromIntent
 * into UCrop, and a successful crop goes to savePicture. For Settings and Scheduling, the upload
 * result comes back through the view model's SaveProfileResult observer, which shows a toast and,
 * on success, sets the result and finishes.
 */
package com.telvavan.android.scoopandroid.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.viewmodel.AddProfilePhotoViewModel;
import com.telvavan.android.scoopandroid.activity.viewmodel.AddProfilePhotoViewModelFactory;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.utility.ImageUploadUtil;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

/**
 * This element is used to crop and upload an image found from gallery or taken by the camera.
 *
 * <p>The user can be shown this UI in different contexts of placement within the app, and the
 * viewContext extra is used to determine in which place the user is on when starting the activity.
 *
 * <p>There are three possible locations: - Scheduling a ride and Settings, where the cropped
 * picture is saved to the account. - Account Creation, where the cropped file is handed to the
 * registration flow.
 */
public class AddProfilePhotoActivity extends AppCompatActivity {
  /**
   * Saved-state key that carries outputFileUri across activity recreation.
   */
  private static final String OUTPUT_FILE = "outputFile";

  public enum AddProfilePhotoViewContext {
    Scheduling,
    AccountCreation,
    Settings,
  }

  /**
   * Holds the enum constant's name, written by start and parsed back with valueOf in onCreate.
   */
  private static final String EXTRA_VIEW_CONTEXT = "view_context";
  private static final int PICTURE_REQUEST_CODE = 10010;
  private static final int REQUEST_CAMERA_CODE = 1110;

  /**
   * Assigned in onCreate from the extra and read by every later routing decision.
   */
  private AddProfilePhotoViewContext addProfilePhotoViewContext;
  private AddProfilePhotoViewModel viewModel;

  /**
   * URI of the picked image handed to the cropper; it is deleted on cancel, on crop error and
   * after a save result arrives.
   */
  @Nullable private Uri cachedFile;

  /**
   * Always the same cache path, so each crop overwrites the previous output.
   */
  @Nullable private File croppedFile;

  /**
   * Where the camera writes its picture. A non-null value restored in onCreate means the chooser
   * was already launched, so it is not opened again.
   */
  @Nullable private Uri outputFileUri;

  /**
   * Crops to a 1:1 ratio, capped at photo_size on both sides and saved as JPEG at the configured
   * quality; each theme colour falls back to a fixed colour resource. The result returns to
   * onActivityResult with UCrop.REQUEST_CROP.
   */
  private void cropPictureFromURI(Uri sourceUri) {
    croppedFile = new File(getCacheDir(), "profileOutput.jpg");

    // Set cropped image presentation styles
    UCrop.Options options = new UCrop.Options();
    options.setShowCropFrame(false);
    options.setCircleDimmedLayer(true);
    options.setToolbarColor(
        MaterialColors.getColor(
            this, android.R.attr.colorBackground, ContextCompat.getColor(this, R.color.md_theme_background)));
    options.setStatusBarColor(
        MaterialColors.getColor(
            this, R.attr.colorOnBackground, ContextCompat.getColor(this, R.color.md_theme_onBackground)));
    options.setLogoColor(
        MaterialColors.getColor(this, R.attr.colorSecondary, ContextCompat.getColor(this, R.color.md_theme_secondary)));
    options.setShowCropGrid(false);

    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    options.setCompressionQuality(getResources().getInteger(R.integer.photo_compression_quality));
    options.setToolbarTitle(getString(R.string.add_photo_edit_photo));
    options.setToolbarWidgetColor(
        MaterialColors.getColor(this, R.attr.colorOnBackground, ContextCompat.getColor(this, R.color.md_theme_onBackground)));
    options.setActiveControlsWidgetColor(
        MaterialColors.getColor(this, R.attr.colorSecondary, ContextCompat.getColor(this, R.color.md_theme_secondary)));

    UCrop.of(sourceUri, Uri.fromFile(croppedFile))
        .withAspectRatio(1, 1)
        .withOptions(options)
        .withMaxResultSize(
            getResources().getInteger(R.integer.photo_size),
            getResources().getInteger(R.integer.photo_size))
        .start(this);
  }

  @Nullable
  private String getFilePath(Uri uri) {
    // Without read-storage permission this returns null, and getTempFileUri falls back to copying
    // the content.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      return ImageUploadUtil.getPath(this, uri);
    }
    return null;
  }

  /**
   * A content URI with a readable, existing file path is used as that file; otherwise it is copied
   * into a new cache temp file. Any other scheme returns the camera outputFileUri. Creation or
   * copy failures return null.
   */
  @Nullable
  private Uri getTempFileUri(@NonNull Uri sourceUri) {
    File outDir = getCacheDir();
    try {
      File profileFile = File.createTempFile("profile", "temp", outDir);
      if (TextUtils.equals(sourceUri.getScheme(), "content")) {
        String path = getFilePath(sourceUri);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
          return Uri.fromFile(new File(path));
        } else {
          try {
            return ImageUploadUtil.copyFile(sourceUri, Uri.fromFile(profileFile), this);
          } catch (NullPointerException | IOException e) {
            ScoopLog.logError("Error copying profile photo file", e);
            return null;
          }
        }
      } else {
        return outputFileUri;
      }
    } catch (IOException e) {
      ScoopLog.logError("Error creating profile photo file", e);
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Success shows its message, sets RESULT_OK and finishes; failure only shows the error and
   * leaves the screen open. The cached image is deleted in both cases, but not for a null value.
   */
  private void handleSaveProfileResult(@NonNull Consumable toastInfoConsumable) {
    AddProfilePhotoViewModel.SaveProfileResult saveProfileResult =
        (AddProfilePhotoViewModel.SaveProfileResult) toastInfoConsumable.getValueAndConsume();
    if (saveProfileResult == null) {
      return;
    }

    if (saveProfileResult instanceof AddProfilePhotoViewModel.SaveProfileResult.Success) {
      Dialogs.toast(
          ((AddProfilePhotoViewModel.SaveProfileResult.Success) saveProfileResult)
              .getSuccessMessage()
              .format(getResources()));
      setResult(RESULT_OK);
      finish();
    } else if (saveProfileResult instanceof AddProfilePhotoViewModel.SaveProfileResult.Failed) {
      Dialogs.toast(
          ((AddProfilePhotoViewModel.SaveProfileResult.Failed) saveProfileResult)
              .getErrorMessage()
              .format(getResources()));
    }
    ImageUploadUtil.deleteCachedImage(cachedFile);
  }

  /**
   * Step of ActivityStateObserver (case 1); does what the observer set in
   * initAddProfileViewModel does.
   */
  static void handleSaveProfileResult(AddProfilePhotoActivity activity, Consumable toastInfoConsumable) {
    activity.handleSaveProfileResult(toastInfoConsumable);
  }

  private void initAddProfileViewModel() {
    viewModel =
        new ViewModelProvider(this, new AddProfilePhotoViewModelFactory())
            .get(AddProfilePhotoViewModel.class);
    // Registered in onCreate, before any crop can reach savePicture, so the upload result always
    // has a handler.
    viewModel
        .getSaveProfileResult()
        .observe(this, consumable -> handleSaveProfileResult((Consumable) consumable));
  }

  private void savePicture() {
    // AccountCreation only stores the file in RegistrationManager; Settings and Scheduling upload
    // it through the view model along with the context.
    switch (addProfilePhotoViewContext) {
      case AccountCreation:
        RegistrationManager.Instance.setProfileFile(croppedFile);
        break;
      case Settings:
      case Scheduling:
        viewModel.savePictureToAccount(croppedFile, addProfilePhotoViewContext);
    }
  }

  public static void start(
      AppCompatActivity activity, AddProfilePhotoViewContext viewLocation, int requestCode) {
    Intent intent = new Intent(activity, AddProfilePhotoActivity.class);
    // The enum name is sent as a string and read back with valueOf in onCreate.
    intent.putExtra(EXTRA_VIEW_CONTEXT, viewLocation.toString());
    activity.startActivityForResult(intent, requestCode);
  }

  private Uri uriFromIntent(@NonNull Intent data) {
    // Camera picks return outputFileUri after a context-specific analytics event; gallery picks
    // are tracked only for Scheduling, and their URI is resolved through getTempFileUri.
    if (ImageUploadUtil.isUriFromCamera(data)) {
      switch (addProfilePhotoViewContext) {
        case AccountCreation:
          ScoopAnalytics.getInstance()
              .sendTrackEvent(TrackEvent.registrationAction.buttonPress.takePhoto);
          break;
        case Scheduling:
          ScoopAnalytics.getInstance()
              .sendTrackEvent(
                  TrackEvent.scheduleAction.buttonPress.takePhoto(
                      BottomSheetEventTrackingHandler.getInstance().getSource()));
          break;
        default:
          break;
      }

      return outputFileUri;
    } else {
      switch (addProfilePhotoViewContext) {
        case Scheduling:
          ScoopAnalytics.getInstance()
              .sendTrackEvent(
                  TrackEvent.scheduleAction.buttonPress.chooseGalleryPhoto(
                      BottomSheetEventTrackingHandler.getInstance().getSource()));
      }

      return getTempFileUri(data.getData());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && requestCode == PICTURE_REQUEST_CODE) {
      // Picture has been selected. Open cropper
      cachedFile = uriFromIntent(data);
      cropPictureFromURI(cachedFile);
      return;
    } else if (resultCode == RESULT_CANCELED
        && (requestCode == PICTURE_REQUEST_CODE || requestCode == UCrop.REQUEST_CROP)) {
      // User canceled request. Clean up cache & return to user with canceled response.
      ImageUploadUtil.deleteCachedImage(cachedFile);

      setResult(RESULT_CANCELED);
      finish();
      return;
    } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
      // Cropped image returned
      savePicture();
      // Other contexts stay open until the view model's save result arrives, and they fall through
      // to super below.
      if (addProfilePhotoViewContext == AddProfilePhotoViewContext.AccountCreation) {
        setResult(RESULT_OK);
        finish();
        return;
      }
    }

    // UCrop.getError reads the crop failure from the returned intent before the caution toast and
    // the cancel.
    if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
      // Cropped image returned with error
      ImageUploadUtil.deleteCachedImage(cachedFile);
      ScoopLog.logError("Error cropping photo", UCrop.getError(data));
      Dialogs.cautionScoopToast(this, getString(R.string.add_photo_error));
      setResult(RESULT_CANCELED);
      finish();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing view context ends the activity before the view model or the layout is set up.
    if (getIntent().getStringExtra(EXTRA_VIEW_CONTEXT) == null) {
      ScoopLog.logError("Started AddProfilePhotoActivity without view location");
      finish();
      return;
    }

    initAddProfileViewModel();

    // valueOf throws IllegalArgumentException for a name that matches no constant.
    try {
      addProfilePhotoViewContext =
          AddProfilePhotoViewContext.valueOf(getIntent().getStringExtra(EXTRA_VIEW_CONTEXT));
    } catch (IllegalArgumentException e) {
      ScoopLog.logError("Error getting view location", e);
      finish();
      return;
    }

    setContentView(R.layout.activity_add_profile_photo);
    ButterKnife.bind(this);

    if (savedInstanceState != null) {
      // Restore the output file uri, if one was saved
      String savedOutputFile = savedInstanceState.getString(OUTPUT_FILE);
      if (savedOutputFile != null) {
        outputFileUri = Uri.parse(savedOutputFile);
      }
    }

    // The chooser opens only after camera permission is granted, either here or in
    // onRequestPermissionsResult.
    if (outputFileUri == null) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(
            this, new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
      } else {
        openImageIntent();
      }
    }

    ScoopAnalytics.getInstance().sendScreen(AddProfilePhotoActivity.class);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CAMERA_CODE) {
      // An empty result array (an interrupted request) or a denial ends the activity.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openImageIntent();
      } else {
        finish();
      }
    } else {
      // Not our request code. Invoke super.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    if (outputFileUri != null) {
      // Save the output file Uri to be restored later
      outState.putString(OUTPUT_FILE, outputFileUri.toString());
    }
    super.onSaveInstanceState(outState);
  }

  public void openImageIntent() {
    // Determine Uri of camera image to save.
    outputFileUri = ImageUploadUtil.attemptToCreateTempFile(this, "scoop", ".jpg");
    if (outputFileUri != null) {
      startActivityForResult(
          ImageUploadUtil.openImageIntent(this, outputFileUri, true), PICTURE_REQUEST_CODE);
    }
  }
}
