package com.aldalio.smartwatch.aldalio_smartwatch.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offers the camera and the gallery in one chooser. Either way the image ends up in the file that
 * getPickImageIntent2 named, and getImageFromResult2 gives its path.
 */
public class ImagePicker {

    /**
     * Preferences that keep the path of the pending pick, even when the process is killed while
     * the camera or gallery is in front; the camera writes into that file, a gallery pick is
     * copied into it.
     */
    private static final String PENDING = "image_picker";

    public static Intent getPickImageIntent2(Context context, String fileName) {
        File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        context.getSharedPreferences(PENDING, Context.MODE_PRIVATE).edit().putString("path", imageFile.getPath()).commit();
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(gallery, "Pilih Foto");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    /**
     * The path of the image taken or picked, or null unless resultCode is RESULT_OK. A result
     * that carries a URI is a gallery pick, unless fromCamera says that the camera answered.
     */
    public static String getImageFromResult2(Context context, int resultCode, Intent data, boolean fromCamera) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        File imageFile = new File(context.getSharedPreferences(PENDING, Context.MODE_PRIVATE).getString("path", ""));
        if (!fromCamera && data != null && data.getData() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(imageFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
        }
        return imageFile.getAbsolutePath();
    }
}
