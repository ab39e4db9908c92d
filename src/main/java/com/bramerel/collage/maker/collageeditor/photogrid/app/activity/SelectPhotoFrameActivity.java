/*
 * Wires five start buttons, each paired with the grid screen for its photo count, through one
 * helper that attaches a listener starting the given activity class.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bramerel.collage.maker.collageeditor.photogrid.app.R;

/**
 * The start screen: one button for each number of photos, 2 to 6, each opening its frame grid.
 */
public class SelectPhotoFrameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo_frame);
        // Buttons and classes pair by position; adding a size needs both a layout button and its
        // grid activity.
        openOnClick(R.id.btn_two_photos, frame_two_activity.class);
        openOnClick(R.id.btn_three_photos, frame_three_activity.class);
        openOnClick(R.id.btn_four_photos, frame_four_activity.class);
        openOnClick(R.id.btn_five_photos, frame_five_activity.class);
        openOnClick(R.id.btn_six_photos, frame_six_activity.class);
    }

    /**
     * frameActivity is final because the anonymous listener captures it, so each button keeps its
     * own class.
     */
    private void openOnClick(int buttonId, final Class<?> frameActivity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectPhotoFrameActivity.this, frameActivity));
            }
        });
    }
}
