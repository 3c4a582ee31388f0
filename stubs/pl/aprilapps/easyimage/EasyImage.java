// Stands in for EasyImage (pl.aprilapps.easyimage, not served): a chooser over the gallery and
// the camera, whose photo goes to cache/<images folder>/ through the app's FileProvider
// (<package>.provider). Folder, camera file and type are kept in preferences.
package pl.aprilapps.easyimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EasyImage {
    private static final int REQUEST_CODE = 7460;

    public enum ImageSource { GALLERY, CAMERA }

    public interface Callbacks {
        void onImagePickerError(Exception error, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static class Configuration {
        private final Context context;

        Configuration(Context context) {
            this.context = context;
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs(context).edit().putString("folder", folderName).apply();
            return this;
        }
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }

    private static File newFile(Context context, String prefix) {
        File folder = new File(context.getCacheDir(), prefs(context).getString("folder", "EasyImage"));
        folder.mkdirs();
        return new File(folder, prefix + System.currentTimeMillis() + ".jpg");
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        File photo = newFile(activity, "camera_");
        prefs(activity).edit().putString("photo", photo.getPath()).putInt("type", type).apply();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(gallery, chooserTitle)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera}), REQUEST_CODE);
    }

    // A result carrying a Uri is a gallery pick; one without is the camera's photo.
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
            Callbacks callbacks) {
        if (requestCode != REQUEST_CODE) return;
        int type = prefs(activity).getInt("type", 0);
        Uri uri = data == null ? null : data.getData();
        ImageSource source = uri != null ? ImageSource.GALLERY : ImageSource.CAMERA;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (uri != null) {
                file = newFile(activity, "picked_");
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } else {
                file = lastlyTakenButCanceledPhoto(activity);
                if (file == null || !file.isFile()) throw new FileNotFoundException("The camera wrote no photo");
                prefs(activity).edit().remove("photo").apply();
            }
            callbacks.onImagePicked(file, source, type);
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    // The last chooser's camera file unless a photo came back, or null.
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString("photo", null);
        return path == null ? null : new File(path);
    }
}
