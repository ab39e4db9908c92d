/*
 * Fakes the device's photo library for Robolectric tests and drives the app by taps. givenPhotos
 * writes six small PNGs, fills the shared rows list and registers MediaProvider, which answers
 * every media store query from those rows, so it must run before any screen that reads photos.
 * openAlbum chains tap and next to walk from a frame grid through the picker to an album screen,
 * and idle runs around each tap so background work and posted UI updates land before the next
 * lookup.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.AlbumImagesActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: photos in the device's media store, taps on list rows, the next screen, and the
 * main looper.
 */
public final class Screens {
    /** Album of each photo, in media store order; photo i is a solid PHOTO_COLOURS[i] PNG. */
    public static final String[] PHOTO_ALBUMS = {"Camera", "Trips", "Camera", "Camera", "Camera", "Trips"};
    public static final int[] PHOTO_COLOURS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF};
    /**
     * Shared between givenPhotos, which fills it, and every MediaProvider instance, which reads
     * it; each row is {album, path}.
     */
    private static final List<String[]> rows = new ArrayList<>();

    /** The device's media store, answering with the rows the test supplies. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, arguments and sort are ignored, so every query gets all rows in insertion
            // order. MatrixCursor.addRow throws unless a row has one value per projected column,
            // so a query must ask for exactly two columns, album then path.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes the photos, lists them in the media store, grants storage and clears the shared
     * state that survives between tests. Returns the photo paths ("Camera" holds 0, 2, 3, 4).
     */
    public static List<String> givenPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so the app's permission checks see both as held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // Guards the registration: the app's image queries reach MediaProvider only if
        // EXTERNAL_CONTENT_URI uses the authority it was created under.
        assertEquals("media", MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority());
        // Clearing first stops rows from an earlier call from doubling the list.
        rows.clear();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < PHOTO_ALBUMS.length; i++) {
            // For example i = 1 gives <cacheDir>/Trips/photo1.png filled with 0xFF00FF00; mkdirs
            // makes the album folder so the stream can open.
            File file = new File(app.getCacheDir(), PHOTO_ALBUMS[i] + "/photo" + i + ".png");
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PHOTO_COLOURS[i]);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            rows.add(new String[]{PHOTO_ALBUMS[i], file.getPath()});
            paths.add(file.getPath());
        }
        Share.Activity_Flag = false;
        Share.Flag_on_CHANGE = false;
        Share.Reset_zoom = false;
        return paths;
    }

    /** Builds and shows the screen that the activity started last; it must be of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off Robolectric's started-activity queue, so a second call sees the
        // next one; with none started it is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The same intent is passed so the new screen sees its extras, and setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** From a new frame grid: taps a frame, then an album in the picker; returns the album screen. */
    public static AlbumImagesActivity openAlbum(Class<? extends Activity> grid, int frame, int album) {
        Activity frames = Robolectric.setupActivity(grid);
        tap((RecyclerView) frames.findViewById(R.id.rv_display_frame_list), frame, R.id.imageview1);
        PhotoPickupActivity picker = next(frames, PhotoPickupActivity.class);
        tap((RecyclerView) picker.findViewById(R.id.rcv_albums), album, 0);
        return next(picker, AlbumImagesActivity.class);
    }

    /** Clicks the view viewId of the row at position (the row itself for 0). */
    public static void tap(RecyclerView list, int position, int viewId) {
        // Idling first lets the list lay out and bind its rows; findViewHolderForAdapterPosition
        // gives null for a row not laid out, and the click then throws.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
        // Runs work the click posted to the main looper before the caller checks the result.
        idle();
    }

    /** Lets background image loads post their results, then runs the main looper. */
    public static void idle() {
        // Ten rounds of 20 ms give background threads about 200 ms in all, each round running the
        // main-looper tasks posted so far.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
