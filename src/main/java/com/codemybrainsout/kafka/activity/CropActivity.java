/*
 * Gets an image from the camera or gallery, lets the user crop, rotate and flip it, and saves the
 * crop as a WEBP file whose content URI is returned. onCreate asks for storage and camera
 * permissions, and the EasyImage chooser opens once they are held. A picked file is decoded off
 * the main thread by CompressImageTask and shown in the CropImageView. done crops and hands the
 * bitmap to SaveBitmapTask, which returns the URI under "uri" with RESULT_OK. Permission results
 * pass through EasyPermissions so the granted and denied callbacks below fire.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.GenericFileProvider;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import id.zelory.compressor.Compressor;
import pl.aprilapps.easyimage.EasyImage;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CropActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.activity_crop_container_RL)
    RelativeLayout activityCropContainerRL;
    @BindView(R.id.activity_crop_cancel_LL)
    LinearLayout layoutCropCancelLL;
    @BindView(R.id.activity_crop_done_LL)
    LinearLayout layoutCropDoneLL;
    @BindView(R.id.activity_crop_navigation_RL)
    RelativeLayout layoutCropNavigationRL;
    @BindView(R.id.activity_crop_image_view)
    CropImageView activityCropImageView;
    @BindView(R.id.activity_crop_navigation_bottom_LL)
    LinearLayout activityCropNavigationBottomLL;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Request codes for the permission prompt and the picker; they differ so each result can be
     * told apart.
     */
    private int permissionRequestCode = 2;
    private int pickerRequestCode = 1;
    /**
     * Quality used only when SaveBitmapTask writes the cropped WEBP.
     */
    private int compressQuality = 100;
    private String logTag = CropActivity.class.getSimpleName();

    /**
     * A null file is ignored, leaving the crop view empty.
     */
    private void startCompression(File file) {
        if (file != null) {
            new CompressImageTask().execute(new File[]{file});
        }
    }

    private void askForImage() {
        String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission
                .CAMERA};
        // The picker opens at once only if all three permissions are already held; otherwise it
        // waits for onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openImagePicker();
        } else {
            // Ask for storage and camera permissions
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), permissionRequestCode,
                    permissions);
        }
    }

    private void openImagePicker() {
        EasyImage.configuration(this).setImagesFolderName("Kafka");
        // "Select app" is the chooser's title, and pickerRequestCode comes back in
        // onActivityResult for EasyImage to match.
        EasyImage.openChooserWithGallery(this,
                "Select app",
                pickerRequestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker whenever EasyPermissions reports granted permissions, whatever the
        // request code or list.
        openImagePicker();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the system settings dialog; an ordinary denial leaves
        // the screen open with no image.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @OnClick(R.id.activity_crop_cancel_LL)
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.activity_crop_done_LL)
    public void done() {
        // The crop is taken from the image as currently rotated and flipped, so those edits are
        // part of the saved result.
        Bitmap croppedBitmap = activityCropImageView.getCroppedImage();
        // Saving runs off the main thread; SaveBitmapTask shows progress first and finishes the
        // screen when it is done.
        new SaveBitmapTask().execute(new Bitmap[]{croppedBitmap});
    }

    @OnClick(R.id.activity_crop_flip_horizontal_LL)
    public void flipHorizontal() {
        activityCropImageView.flipImageHorizontally();
    }

    @OnClick(R.id.activity_crop_flip_vertical_LL)
    public void flipVertical() {
        activityCropImageView.flipImageVertically();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage checks whether the result belongs to its own request and routes it to one of
        // these callbacks.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Only a cancelled camera shot deletes its leftover file and closes the screen. A
                // cancelled gallery pick leaves the screen open and empty.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(CropActivity.this);
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                    cancel();
                }
            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                startCompression(file);
            }

            @Override
            public void onImagePickerError(Exception error, EasyImage.ImageSource source, int type) {
                // Picker errors are only logged, so the screen stays open with no image.
                Log.i(logTag, "onImagePickerError: ");
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        askForImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick(R.id.activity_crop_rotate_left_LL)
    public void rotateLeft() {
        // CropImageView takes degrees with positive meaning clockwise, so -90 turns a quarter to
        // the left and 90 turns a quarter to the right.
        activityCropImageView.rotateImage(-90);
    }

    @OnClick(R.id.activity_crop_rotate_right_LL)
    public void rotateRight() {
        activityCropImageView.rotateImage(90);
    }

    /**
     * Raw AsyncTask, so params and results are cast by hand; only the first file is used. The
     * image is decoded at a power-of-two sample size chosen against 3000 by 3000; the WEBP format
     * and quality 100 apply only to Compressor's file output, not to this bitmap.
     */
    public class CompressImageTask extends AsyncTask {

        protected Bitmap compressToBitmap(File... params) {
            try {
                return new Compressor(CropActivity.this)
                        .setMaxWidth(3000)
                        .setMaxHeight(3000)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToBitmap(params[0]);
            } catch (IOException e) {
                // An unreadable file gives no bitmap, so the crop view is left empty.
                e.printStackTrace();
                return null;
            }
        }

        protected void showCroppedBitmap(Bitmap result) {
            // Auto zoom follows the crop window, and the aspect ratio is free, so any rectangle
            // can be cropped.
            activityCropImageView.setAutoZoomEnabled(true);
            activityCropImageView.setFixedAspectRatio(false);
            activityCropImageView.setImageBitmap(result);
            super.onPostExecute(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // startCompression passes a File[] as execute's varargs, so params is that same array
            // and the cast succeeds.
            return compressToBitmap((File[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // A null result from a failed decode is passed straight to setImageBitmap.
            showCroppedBitmap((Bitmap) o);
        }
    }

    public class SaveBitmapTask extends AsyncTask {

        protected Uri saveBitmap(Bitmap... params) {
            // Stays null unless both the write and the URI lookup succeed; returnResult treats
            // null as failure.
            Uri imageUri = null;
            Bitmap cropBitmap = params[0];
            String fileName;
            // The folder is the external storage root plus AppConstants.backgroundDir. mkdirs does
            // nothing if it already exists, and its result is not checked.
            String myDir = Environment.getExternalStorageDirectory().toString() + AppConstants
                    .backgroundDir;
            File fileDir = new File(myDir);
            fileDir.mkdirs();
            // Names have the form Bg-yyyyMMdd_HHmmss.webp. Two saves in the same second give the
            // same name, and the later one deletes and replaces the earlier one.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            fileName = "Bg-" + timeStamp + ".webp";
            File file = new File(fileDir, fileName);
            if (file.exists()) file.delete();
            try {
                FileOutputStream out = new FileOutputStream(file);
                // The inner finally closes the stream even when compress or flush throws; the
                // outer catch then leaves imageUri null.
                try {
                    cropBitmap.compress(Bitmap.CompressFormat.WEBP, compressQuality, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // The authority is the package name plus ".provider", which FileProvider requires
                // to match a provider declared with that authority.
                imageUri = GenericFileProvider
                        .getUriForFile(CropActivity.this,
                                getApplicationContext().getPackageName() + ".provider",
                                file
                        );
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageUri;
        }

        protected void returnResult(Uri imageUri) {
            super.onPostExecute(imageUri);
            // Hides the progress shown in onPreExecute before either outcome is handled.
            hideProgress(parent);
            // A failed save stays on this screen and says so, so the crop can be saved again.
            if (imageUri == null) {
                showSnackbar(parent, R.string.save_failed);
                return;
            }
            Intent returnIntent = new Intent();
            // The URI travels as a string under "uri"; the caller has to parse it back.
            returnIntent.putExtra("uri", imageUri.toString());
            setResult(RESULT_OK, returnIntent);
            finish();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // done passes a Bitmap[] to execute, so params is that array and the cast holds.
            return saveBitmap((Bitmap[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            returnResult((Uri) o);
        }

        @Override
        protected void onPreExecute() {
            // Progress appears on the main thread before the background save starts, and
            // returnResult hides it.
            showProgress(CropActivity.this, parent);
            super.onPreExecute();
        }
    }
}
