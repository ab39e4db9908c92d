/*
 * Checks the frame grid screens under Robolectric: the start buttons, the frame list and its tap,
 * the share intent, closing, and the reset of the shared selection on resume. The tests read state
 * back from the static Share fields that each screen writes.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SelectPhotoFrameActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_five_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_four_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_six_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_three_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_two_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrameGridTest {

    @Test
    public void eachStartButtonOpensItsFrameGrid() {
        // Setting up the start screen runs onCreate, which attaches all five listeners.
        SelectPhotoFrameActivity start = Robolectric.setupActivity(SelectPhotoFrameActivity.class);
        int[] buttons = {R.id.btn_two_photos, R.id.btn_three_photos, R.id.btn_four_photos, R.id.btn_five_photos, R.id.btn_six_photos};
        Class<?>[] grids = {frame_two_activity.class, frame_three_activity.class, frame_four_activity.class, frame_five_activity.class, frame_six_activity.class};
        // Button i is paired with grids[i], in the same order that the start screen wires them.
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            Screens.next(start, grids[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void tappingAFrameOpensThePickerWithItsSizeAndName() {
        frame_four_activity grid = Robolectric.setupActivity(frame_four_activity.class);
        RecyclerView frames = grid.findViewById(R.id.rv_display_frame_list);
        // Fifteen frames in three columns make five rows.
        assertEquals(15, frames.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) frames.getLayoutManager()).getSpanCount());

        // Position 6 is the seventh frame, so the name is frame7, and the size 4 comes from the
        // four-photo grid.
        Screens.tap(frames, 6, R.id.imageview1);

        Intent picker = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoPickupActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4, Share.SUB_FRAME_NO);
        assertEquals("frame7", Share.SUB_FRAME_NAME);
    }

    @Test
    public void twoPhotoGridHandsOnFramesOfTwo() {
        frame_two_activity grid = Robolectric.setupActivity(frame_two_activity.class);
        RecyclerView frames = grid.findViewById(R.id.rv_display_frame_list);
        assertEquals(15, frames.getAdapter().getItemCount());

        // Position 1 gives frame2 with size 2, so the two-photo adapter sets the same Share fields
        // as the other grids.
        Screens.tap(frames, 1, R.id.imageview1);

        assertEquals(2, Share.SUB_FRAME_NO);
        assertEquals("frame2", Share.SUB_FRAME_NAME);
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        frame_three_activity grid = Robolectric.setupActivity(frame_three_activity.class);
        grid.findViewById(R.id.iv_share).performClick();

        // The chooser wraps the send intent in EXTRA_INTENT, so the test unwraps it before reading
        // the text.
        Intent chooser = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(grid.getString(R.string.app_name)));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + grid.getPackageName()));
    }

    @Test
    public void backButtonAndBackKeyFinishTheGrid() {
        frame_five_activity byButton = Robolectric.setupActivity(frame_five_activity.class);
        byButton.findViewById(R.id.back_button).performClick();
        assertTrue(byButton.isFinishing());

        frame_six_activity byKey = Robolectric.setupActivity(frame_six_activity.class);
        // No interstitial is loaded here, so back finishes at once instead of waiting for an ad to
        // close.
        assertFalse(byKey.isFinishing());
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
    }

    @Test
    public void returningToTheGridResetsTheSelection() {
        ActivityController<frame_three_activity> grid = Robolectric.buildActivity(frame_three_activity.class).setup();
        // Non-default values are planted first so that the resume visibly resets each one.
        Share.selected_image_list = new ArrayList<>(Arrays.asList("a.png", "b.png"));
        Share.clickcount = 2;
        Share.clicked = 5;
        Share.clicked2 = 7;

        // A pause and a resume run onResume without recreating the grid.
        grid.pause().resume();

        assertTrue(Share.selected_image_list.isEmpty());
        assertEquals(0, Share.clickcount);
        assertEquals(Integer.valueOf(0), Share.clicked);
        assertEquals(Integer.valueOf(1), Share.clicked2);
    }
}
