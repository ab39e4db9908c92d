/*
 * Checks the app's storage helpers in a Robolectric sandbox: the favourites table behind DbHelper,
 * the JPEG writer GlobalData.savePhoto and the two progress dialog factories in Share.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bramerel.collage.maker.collageeditor.photogrid.app.Database.DbHelper;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.dummy;
import com.bramerel.collage.maker.collageeditor.photogrid.app.model.Table_Favourite_Images_model;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void bundledDatabaseIsCopiedOnlyOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DbHelper db = new DbHelper(context);
        db.createDataBase();
        assertTrue(context.getDatabasePath("photocollage.sql").exists());
        db.saveFavourite(new byte[]{1}, "/photos/a.jpg");

        // A second helper must find the database already there and leave it; copying again would
        // replace the file and lose the row saved above.
        new DbHelper(context).createDataBase();

        assertEquals(1, db.GetRowCountofTable());
    }

    @Test
    public void favouritesAreSavedFoundAndDeleted() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.createDataBase();
        db.saveFavourite(new byte[]{1, 2}, "/photos/a.jpg");
        db.saveFavourite(new byte[]{3}, "/photos/b.jpg");
        // Saving the same path twice is allowed and makes two rows.
        db.saveFavourite(new byte[]{4}, "/photos/a.jpg");

        Table_Favourite_Images_model b = db.getFavourite("/photos/b.jpg");
        // Ids run from 1 in insert order, so the second save has id 2.
        assertEquals(2, b.getId());
        assertArrayEquals(new byte[]{3}, b.getImage_url());
        assertEquals("/photos/b.jpg", b.getImage_path());
        assertEquals(3, db.GetRowCountofTable());
        assertEquals("/photos/a.jpg", db.getSingleFavData("/photos/a.jpg"));
        assertNull(db.getSingleFavData("/photos/c.jpg"));
        assertNull(db.getFavourite("/photos/c.jpg"));

        // Deletes by path, so both a.jpg rows go and only b.jpg remains.
        db.deleteFavourite("/photos/a.jpg");
        Cursor rest = db.getFavData();
        assertEquals(1, rest.getCount());
        rest.moveToFirst();
        assertEquals("/photos/b.jpg", rest.getString(rest.getColumnIndex("image_path")));
        rest.close();

        db.deleteFavData();
        assertEquals(0, db.GetRowCountofTable());
    }

    @Test
    public void savePhotoWritesAJpegOnlyForABitmap() throws Exception {
        File folder = new File(GlobalData.IMAGE_PATH);
        // Only the parent is made here, so the folder listed below must come from savePhoto.
        folder.getParentFile().mkdirs();

        assertEquals(folder.getAbsolutePath(), GlobalData.savePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // A null bitmap still returns the folder path but, given the two files counted below,
        // writes nothing.
        assertEquals(folder.getAbsolutePath(), GlobalData.savePhoto(null));
        // Separates the second bitmap save in time from the first; two files are expected
        // afterwards.
        Thread.sleep(5);
        GlobalData.savePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        String[] saved = folder.list();
        assertEquals(2, saved.length);
        // list() gives no order, so only one name is checked.
        assertTrue(saved[0], saved[0].endsWith(".jpg"));
        assertTrue(new File(folder, saved[0]).length() > 0);
    }

    @Test
    public void progressDialogsShowTheirSpinner() {
        Activity activity = Robolectric.setupActivity(dummy.class);
        // Each factory must return a dialog already showing, with a ProgressBar as the first child
        // of its content view.
        for (ProgressDialog dialog : new ProgressDialog[]{Share.createProgressDialog(activity), Share.createProgressDialog1(activity)}) {
            assertTrue(dialog.isShowing());
            ViewGroup content = dialog.findViewById(android.R.id.content);
            assertTrue(content.getChildAt(0) instanceof ProgressBar);
        }
    }
}
