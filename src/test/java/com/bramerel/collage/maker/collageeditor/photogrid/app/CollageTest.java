/*
 * Drives the collage flow from end to end under Robolectric: it picks photos for the three-photo
 * grid, opens the collage screen, and then checks the colours shown, the saved file and bitmap,
 * and the Change round trip. Each test starts from the photos that Screens.givenPhotos prepares,
 * and the expected colours are entries of Screens.PHOTO_COLOURS.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.AlbumImagesActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_three;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.dummy;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_three_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode makes drawing and getPixel return real pixels, which the colour checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * The album taps here show these colours: positions 0, 1 and 2 give RED, BLUE and YELLOW, and
     * position 3 gives CYAN.
     */
    private static final int RED = Screens.PHOTO_COLOURS[0], BLUE = Screens.PHOTO_COLOURS[2],
            YELLOW = Screens.PHOTO_COLOURS[3], CYAN = Screens.PHOTO_COLOURS[4];

    @Before
    public void setUp() throws Exception {
        Screens.givenPhotos();
    }

    /**
     * Taps the item view at each position in the album grid, then presses Done; Done moves on only
     * when the count reaches the frame size.
     */
    private static void tapPhotos(Activity album, int... positions) {
        for (int position : positions) {
            Screens.tap((RecyclerView) album.findViewById(R.id.rcv_album_images), position, R.id.itemview);
        }
        album.findViewById(R.id.iv_done).performClick();
    }

    /** Frame "frame2" of the three-photo grid, with Camera's first three photos picked. */
    private static ActivityController<SetupFrameActivity_three> collage() {
        AlbumImagesActivity album = Screens.openAlbum(frame_three_activity.class, 1, 0);
        tapPhotos(album, 0, 1, 2);
        // The collage screen is built from the exact intent that Done started.
        ActivityController<SetupFrameActivity_three> collage = Robolectric.buildActivity(SetupFrameActivity_three.class, shadowOf(album).getNextStartedActivity()).setup();
        Screens.idle();
        return collage;
    }

    /** The colour each cell of the collage shows, row by row. */
    private static List<Integer> cellColours(Activity collage) {
        // Reads pixel (1, 1) of each cell, row by row, in the same order fillCollage uses; three
        // photos give two cells and then one.
        List<Integer> colours = new ArrayList<>();
        ViewGroup rows = collage.findViewById(R.id.collage_layout);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                colours.add(((BitmapDrawable) ((ImageView) row.getChildAt(c)).getDrawable()).getBitmap().getPixel(1, 1));
            }
        }
        return colours;
    }

    @Test
    public void doneShowsThePickedPhotosTogether() {
        SetupFrameActivity_three collage = collage().get();
        assertEquals("frame2", Share.SUB_FRAME_NAME);
        // Positions 0, 1 and 2 were picked in that order, so the cells read RED, BLUE, YELLOW.
        assertEquals(Arrays.asList(RED, BLUE, YELLOW), cellColours(collage));
    }

    @Test
    public void saveWritesTheCollageAndShowsIt() {
        SetupFrameActivity_three collage = collage().get();
        View collageView = collage.findViewById(R.id.collage_layout);

        collage.findViewById(R.id.btn_save).performClick();

        // Exactly one non-empty file named frame2_<millis>.jpg must appear in the public directory
        // the save wrote to.
        File[] saved = Environment.getExternalStoragePublicDirectory("Man Hairstyle Changer").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("frame2_\\d+\\.jpg"));
        assertTrue(saved[0].length() > 0);
        // The saved bitmap matches the collage view's size, and its top-left pixel lies in the
        // first cell, hence RED.
        assertEquals(collageView.getWidth(), Share.SAVED_BITMAP.getWidth());
        assertEquals(collageView.getHeight(), Share.SAVED_BITMAP.getHeight());
        assertEquals(RED, Share.SAVED_BITMAP.getPixel(1, 1));
        dummy preview = Screens.next(collage, dummy.class);
        // assertSame: the preview shows the very bitmap that Save stored, not a reloaded copy.
        assertSame(Share.SAVED_BITMAP, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.dummy)).getDrawable()).getBitmap());
    }

    @Test
    public void changeReplacesAPhotoInTheSameCollage() {
        ActivityController<SetupFrameActivity_three> collage = collage();
        collage.get().findViewById(R.id.btn_change).performClick();
        assertTrue(Share.Activity_Flag);
        PhotoPickupActivity picker = Screens.next(collage.get(), PhotoPickupActivity.class);
        Screens.tap((RecyclerView) picker.findViewById(R.id.rcv_albums), 0, 0);
        AlbumImagesActivity album = Screens.next(picker, AlbumImagesActivity.class);

        // Removing the first strip photo (RED) needs the dialog's Yes; then position 3 adds CYAN,
        // giving BLUE, YELLOW, CYAN.
        Screens.tap((RecyclerView) album.findViewById(R.id.rcv_selectedimages), 0, R.id.iv_minus);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapPhotos(album, 3);
        // Done after Change finishes both the album screen and the picker that registered in
        // Share.Activity_context.
        assertTrue(picker.isFinishing());
        assertTrue(album.isFinishing());

        // Pausing and resuming runs onResume, which rebuilds the cells because Flag_on_CHANGE is
        // set and then clears the flag.
        collage.pause().resume();
        Screens.idle();
        assertEquals(Arrays.asList(BLUE, YELLOW, CYAN), cellColours(collage.get()));
        assertEquals(false, Share.Flag_on_CHANGE);
    }
}
