/*
 * Lets a subclass screen add photos from the camera or from a multi-select album picker, and hands
 * the results to handleNewImagesAdded. launchPickImages first asks for camera permission, then
 * write-storage permission, then shows a chooser dialog. The camera route creates an empty file
 * under the public Pictures folder and remembers its Uri in mCurrentPhotoPath. That value is saved
 * and restored with the instance state so onActivityResult can still find it after the activity is
 * recreated. Each returned Uri then goes through processImages, which scales it down to
 * RESIZED_WIDTH and writes a JPEG copy into the app's files directory.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.elparking.permissionchecker.PermissionChecker;
import com.elparking.permissionchecker.PermissionCheckerImp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public abstract class AddPhotosBaseActivity extends BaseActivity {

    /**
     * Bundle key under which mCurrentPhotoPath survives activity recreation.
     */
    public static final String URI_CURRENT_PHOTO_PATH = "URI_CURRENT_PHOTO_PATH";
    protected int MAX_NUM_PHOTOS = 5;
    /**
     * Sent to the album picker as the "limit" extra. It is copied from MAX_NUM_PHOTOS once, when
     * the field is initialised, so a later change to MAX_NUM_PHOTOS alone does not change it.
     */
    protected int selectionLimit = MAX_NUM_PHOTOS;
    /**
     * Maximum width in pixels of the stored copy; wider images are scaled down with their aspect
     * ratio kept.
     */
    protected int RESIZED_WIDTH = 1000;
    /**
     * Quality from 0 to 100 passed to Bitmap.compress when the JPEG copy is written.
     */
    protected int JPEG_QUALITY = 90;

    /**
     * Request codes that tell onActivityResult which flow produced a result.
     */
    public static final int INTENT_REQUEST_PICK_IMAGE = 1;
    public static final int INTENT_REQUEST_TAKE_PHOTO = 2;
    /**
     * file: Uri of the camera's output file, set by createImageFile and read when the camera
     * result arrives.
     */
    Uri mCurrentPhotoPath;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file Uri, so a result that arrives after the activity was recreated
        // still knows where the photo was written.
        getSavedStateParams(savedInstanceState);
    }

    private void getSavedStateParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentPhotoPath = (Uri) savedInstanceState.getParcelable(URI_CURRENT_PHOTO_PATH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, for example a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            Uri[] imageUris = null;
            if (requestCode == INTENT_REQUEST_PICK_IMAGE && data != null) {
                // The album picker returns its choices under "images"; each Image path string is
                // parsed into a Uri, in the same order.
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                imageUris = new Uri[images.size()];
                for (int i = 0; i < images.size(); i++)
                    imageUris[i] = Uri.parse(images.get(i).path);
            } else if (requestCode == INTENT_REQUEST_TAKE_PHOTO) {
                // The camera returns no data here, so the photo's location comes from the Uri
                // saved when its intent was built.
                imageUris = new Uri[]{mCurrentPhotoPath};
            }
            handleNewImagesAdded(processImages(imageUris));
        }
    }

    /**
     * Permission requests are chained: write-storage is asked only after camera is granted, and
     * the dialog opens only when both are granted. A denial at either step ends the flow without a
     * message.
     */
    public void launchPickImages() {
        checkSavePathExistsAndCreate();
        final PermissionChecker permissionChecker = new PermissionCheckerImp();
        permissionChecker.isPermissionGrantedAsync(Manifest.permission.CAMERA,
                true,
                new PermissionChecker.Callback() {
                    @Override
                    public void requestPermissionResponse(boolean granted) {
                        if (granted) {
                            permissionChecker.isPermissionGrantedAsync(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    true,
                                    new PermissionChecker.Callback() {
                                        @Override
                                        public void requestPermissionResponse(boolean granted) {
                                            if (granted)
                                                performLaunchPickImages();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Makes sure the public Pictures folder exists, because createImageFile puts the camera's temp
     * file there. The result of mkdirs is not checked.
     */
    private void checkSavePathExistsAndCreate() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    private void performLaunchPickImages() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setTitle(getString(R.string.from_where));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its label text against the same string resources, not
                // by the index in which.
                if (getString(R.string.take_photo).equals(items[which])) {
                    Intent takePictureIntent = createTakePictureIntent();
                    if (takePictureIntent != null)
                        startActivityForResult(takePictureIntent, INTENT_REQUEST_TAKE_PHOTO);
                } else if (getString(R.string.gallery).equals(items[which])) {

                    Intent intent = new Intent(AddPhotosBaseActivity.this, AlbumSelectActivity.class);
                    // set limit for image selection
                    intent.putExtra("limit", selectionLimit);
                    // setFlags replaces any flags already on the intent with the read-URI grant.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, INTENT_REQUEST_PICK_IMAGE);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private File createImageFile() throws IOException {
        // The name has second precision; createTempFile adds its own unique part, so two photos
        // taken in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Stores a file: Uri built from the absolute path, not the FileProvider Uri given to the
        // camera; this is the Uri onActivityResult later processes.
        mCurrentPhotoPath = Uri.parse("file:" + image.getAbsolutePath());
        return image;
    }

    private Intent createTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no installed app handles ACTION_IMAGE_CAPTURE, or when the file cannot
        // be created; the caller then starts nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // The error message is shown only between onStart and onStop.
                if (isSafeUpdateView())
                    new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.camera_access_error));
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The content Uri from FileProvider, under this authority, is how the camera app
                // gets access to the file named in EXTRA_OUTPUT.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.jalmerel.jalmerel.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return takePictureIntent;
            }
        }
        return null;
    }

    /**
     * Returns an array of the same length and order as the input. For each entry it resolves a
     * file path, decodes the bitmap, scales it if too wide and writes a JPEG copy; an entry whose
     * copy fails keeps its original Uri.
     */
    private Uri[] processImages(Uri[] images) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        Uri[] newImages = new Uri[images.length];

        for (int i = 0; i < images.length; i++) {
            Uri uriImage = images[i];
            Uri uriGalleryImage = getImagePath(uriImage);

            File imageFile = new File(uriGalleryImage.getPath());
            // Only the base name is kept from the last path segment, so the copy always ends in
            // ".jpg" whatever the source format was.
            String fileName = FilenameUtils.removeExtension(uriGalleryImage.getLastPathSegment());
            // The copy is named after the source's last path segment plus a time and index suffix
            // with ".jpg", so sources with the same name map to different files.
            String newPath = getFilesDir().getAbsolutePath() + File.separator + fileName + "_"
                    + System.currentTimeMillis() + "_" + i + ".jpg";
            File newFile = new File(newPath);

            // decodeFile returns null when the file cannot be read or decoded.
            Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

            if (image != null) {
                // Height is scaled by the same ratio using integer math: for 4000x3000, 1000 *
                // 3000 / 4000 gives 1000x750. Images at most 1000 wide are kept at their size.
                if (image.getWidth() > RESIZED_WIDTH)
                    image = Bitmap.createScaledBitmap(image, RESIZED_WIDTH,
                            RESIZED_WIDTH * image.getHeight() / image.getWidth(), true);
            }
            FileOutputStream fileOutputStream = null;
            try {
                // Any exception in this block, including compress on a null bitmap, goes to the
                // catch below.
                fileOutputStream = new FileOutputStream(newFile);
                image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // The stored Uri is the bare absolute path of the copy, with no scheme.
                newImages[i] = Uri.parse(newPath);
            } catch (Exception e) {
                // On failure the partial copy is closed and deleted, and the original Uri is
                // passed on instead.
                IOUtils.closeQuietly(fileOutputStream);
                newFile.delete();
                newImages[i] = images[i];
            }
        }
        return newImages;
    }

    /**
     * Reads column 0 of the first row of the given Uri as a document id and keeps the text after
     * its last colon (for example "image:42" gives "42"). It then looks up the MediaStore image
     * row with that _ID, reads its DATA file path and wraps that path in a FileProvider Uri. When
     * the first query returns no cursor, the input Uri is returned unchanged.
     */
    private Uri getImagePath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String document_id = cursor.getString(0);
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
            cursor.close();

            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();

            Uri myUri = FileProvider.getUriForFile(this,
                    "com.jalmerel.jalmerel.provider",
                    new File(path));
            return myUri;
        }
        return uri;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file Uri in case the activity is destroyed while the camera app
        // is in front.
        outState.putParcelable(URI_CURRENT_PHOTO_PATH, mCurrentPhotoPath);
    }

    /**
     * Receives the processed Uris in selection order; an entry may be the original Uri when its
     * copy could not be written.
     */
    protected abstract void handleNewImagesAdded(Uri[] imagesUri);
}
