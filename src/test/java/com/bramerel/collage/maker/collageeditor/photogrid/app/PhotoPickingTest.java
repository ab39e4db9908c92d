/*
 * Tests the picker and album screens: the album list and its permission gate, tapping photos into
 * the selected strip within its limits, removal through the confirmation dialog, and what Done
 * starts for each frame size or after Change. In the album that Screens.openAlbum(grid, 0, 0)
 * opens, positions 0 to 3 hold photos 0, 2, 3 and 4, as the assertions below show.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.AlbumImagesActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_five;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_four;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_six;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_three;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_five_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_four_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_six_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_three_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_two_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.adapter.Selected_image_adapter;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickingTest {
    /**
     * Paths returned by Screens.givenPhotos, indexed by number in the assertions below.
     */
    private List<String> photos;

    @Before
    public void setUp() throws Exception {
        photos = Screens.givenPhotos();
    }

    private static String label(Activity album) {
        return ((TextView) album.findViewById(R.id.iv_count_selectedimages)).getText().toString();
    }

    /**
     * Taps a photo's item view in the album grid, which adds that photo to the selection.
     */
    private static void tapPhoto(Activity album, int position) {
        Screens.tap((RecyclerView) album.findViewById(R.id.rcv_album_images), position, R.id.itemview);
    }

    @Test
    public void pickerListsTheAlbumsAndOpensOne() {
        Activity grid = Robolectric.setupActivity(frame_three_activity.class);
        Screens.tap((RecyclerView) grid.findViewById(R.id.rv_display_frame_list), 0, R.id.imageview1);
        PhotoPickupActivity picker = Screens.next(grid, PhotoPickupActivity.class);
        RecyclerView albums = picker.findViewById(R.id.rcv_albums);
        assertEquals(2, albums.getAdapter().getItemCount());
        Screens.idle();
        assertEquals("Camera", ((TextView) albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_album_name)).getText());
        assertEquals("Trips", ((TextView) albums.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_album_name)).getText());

        Screens.tap(albums, 1, 0);
        AlbumImagesActivity album = Screens.next(picker, AlbumImagesActivity.class);

        // Opening Trips shows its name as the title and puts its paths, photos 1 and 5, into
        // Share.lst_album_image.
        assertEquals("Trips", ((TextView) album.findViewById(R.id.tv_title)).getText());
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rcv_album_images)).getAdapter().getItemCount());
        assertEquals(Arrays.asList(photos.get(1), photos.get(5)), Share.lst_album_image);
    }

    @Test
    public void albumsLoadOnceStorageIsGranted() {
        // Denying read access first makes onCreate request it instead of loading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoPickupActivity picker = Robolectric.setupActivity(PhotoPickupActivity.class);
        RecyclerView albums = picker.findViewById(R.id.rcv_albums);
        // There is no adapter until the grant, because albums do not load while access is denied.
        assertNull(albums.getAdapter());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is delivered by hand with request code 1, the code that PhotoPickupActivity
        // uses.
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(2, albums.getAdapter().getItemCount());
    }

    @Test
    public void tappedPhotosFillTheStripUpToTheFrameSize() {
        AlbumImagesActivity album = Screens.openAlbum(frame_three_activity.class, 0, 0);
        // Positions 0 and 1 hold photos 0 and 2, so the strip shows two and the label counts 2.
        tapPhoto(album, 0);
        tapPhoto(album, 1);
        assertEquals("Selected Images : 2", label(album));
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rcv_selectedimages)).getAdapter().getItemCount());

        // Deleting photo 4's file before tapping position 3 gives the "Item Not Found" toast and
        // leaves the count unchanged.
        new File(photos.get(4)).delete();
        tapPhoto(album, 3);
        assertEquals("Item Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals("Selected Images : 2", label(album));

        // Position 2 adds photo 3 and reaches the frame size of three; one more tap is refused
        // with the maximum toast, and the list stays photos 0, 2 and 3.
        tapPhoto(album, 2);
        tapPhoto(album, 0);
        assertEquals("Select Maximum 3 Images", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(photos.get(0), photos.get(2), photos.get(3)), Share.selected_image_list);
    }

    @Test
    public void minusAsksAndOnlyYesRemoves() {
        AlbumImagesActivity album = Screens.openAlbum(frame_three_activity.class, 0, 0);
        tapPhoto(album, 0);
        tapPhoto(album, 1);
        RecyclerView strip = album.findViewById(R.id.rcv_selectedimages);

        // The minus on strip item 0 opens a confirmation; No keeps both entries.
        Screens.tap(strip, 0, R.id.iv_minus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want to Delete ?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(2, Share.selected_image_list.size());

        Screens.tap(strip, 0, R.id.iv_minus);
        // Yes removes the first entry and leaves photo 2, and both the label and Share.clickcount
        // drop to 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Arrays.asList(photos.get(2)), Share.selected_image_list);
        assertEquals("Selected Images : 1", label(album));
        assertEquals(1, Share.clickcount);
    }

    @Test
    public void minusRemovesWithAnAdapterThatHasNoCounter() {
        AlbumImagesActivity album = Screens.openAlbum(frame_three_activity.class, 0, 0);
        tapPhoto(album, 0);
        RecyclerView strip = album.findViewById(R.id.rcv_selectedimages);
        // The strip gets an adapter whose listener does nothing, which checks that removal still
        // works without the counter callback.
        strip.setAdapter(new Selected_image_adapter(album, Share.selected_image_list, (view, position) -> { }));

        Screens.tap(strip, 0, R.id.iv_minus);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(Share.selected_image_list.isEmpty());
    }

    @Test
    public void doneOpensTheCollageScreenForTheFrameSize() {
        Class<?>[] grids = {frame_two_activity.class, frame_three_activity.class, frame_four_activity.class, frame_five_activity.class, frame_six_activity.class};
        Class<?>[] collages = {SetupFrameActivity.class, SetupFrameActivity_three.class, SetupFrameActivity_four.class, SetupFrameActivity_five.class, SetupFrameActivity_six.class};
        for (int i = 0; i < grids.length; i++) {
            AlbumImagesActivity album = Screens.openAlbum(grids[i].asSubclass(Activity.class), 0, 0);
            // Grid i holds i + 2 photos; i + 1 taps are one short, so Done refuses with the
            // minimum toast and starts nothing.
            for (int n = 1; n < i + 2; n++) {
                tapPhoto(album, 0);
            }
            album.findViewById(R.id.iv_done).performClick();
            assertEquals("Select Minimum " + (i + 2) + " Images", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(album).getNextStartedActivity());

            // The last tap completes the frame, so Done starts the matching collage screen
            // (SetupFrameActivity for two photos, SetupFrameActivity_three to _six for the rest)
            // and closes the album screen and the picker.
            tapPhoto(album, 0);
            album.findViewById(R.id.iv_done).performClick();
            assertEquals(collages[i].getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
            assertTrue(album.isFinishing());
            assertTrue(Share.Activity_context.isFinishing());
        }
    }

    @Test
    public void doneAfterChangeOnlyHandsTheSelectionBack() {
        AlbumImagesActivity album = Screens.openAlbum(frame_two_activity.class, 0, 1);
        // Activity_Flag is raised here, as the collage screen's Change does.
        Share.Activity_Flag = true;
        tapPhoto(album, 0);
        tapPhoto(album, 1);
        album.findViewById(R.id.iv_done).performClick();

        // Done in this mode starts nothing: it sets Reset_zoom and Flag_on_CHANGE for the collage
        // screen's onResume, clears Activity_Flag and finishes both screens.
        assertNull(shadowOf(album).getNextStartedActivity());
        assertTrue(Share.Reset_zoom);
        assertTrue(Share.Flag_on_CHANGE);
        assertEquals(false, Share.Activity_Flag);
        assertTrue(album.isFinishing());
        assertTrue(Share.Activity_context.isFinishing());
    }
}
