/*
 * Builds the collage by laying out one ImageView per selected path in rows of two, and the image
 * loader fills each cell. Save renders the laid-out view into a bitmap, keeps it in
 * Share.SAVED_BITMAP and writes it before it opens the preview. Change raises Share.Activity_Flag
 * and opens the picker, and when a new pick is flagged through Share.Flag_on_CHANGE, onResume
 * rebuilds the cells.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

/**
 * The collage screen: the Share.SUB_FRAME_NO photos of Share.selected_image_list as one view, two
 * cells a row. Change picks the photos again; Save writes the collage and shows it in dummy.
 */
public class SetupFrameActivity extends AppCompatActivity {
    LinearLayout collageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_frame);
        collageLayout = findViewById(R.id.collage_layout);
        fillCollage();

        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the album screen's Done to hand the new selection back here instead of
                // opening another collage screen.
                Share.Activity_Flag = true;
                startActivity(new Intent(SetupFrameActivity.this, PhotoPickupActivity.class));
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap takes the measured size of the layout, so Save needs the view laid
                // out; createBitmap rejects a zero width or height.
                Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(), collageLayout.getHeight(), Bitmap.Config.ARGB_8888);
                collageLayout.draw(new Canvas(bitmap));
                Share.SAVED_BITMAP = bitmap;
                // The file name joins the frame name and the current millis, for example
                // frame2_<millis>.jpg.
                Share.saveToTempPhoto(bitmap, SetupFrameActivity.this, Share.SUB_FRAME_NAME + "_" + System.currentTimeMillis() + ".jpg");
                startActivity(new Intent(SetupFrameActivity.this, dummy.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by AlbumImagesActivity's Done after Change: the selection was picked again.
        if (Share.Flag_on_CHANGE) {
            fillCollage();
            // Cleared after the rebuild, so a later resume without a new pick keeps the current
            // cells.
            Share.Flag_on_CHANGE = false;
        }
    }

    private void fillCollage() {
        // Cleared first so that a rebuild replaces the cells instead of adding more.
        collageLayout.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < Share.SUB_FRAME_NO; i++) {
            // Even indices open a new row, so row is set on the first pass; five photos give rows
            // of 2, 2 and 1, and the lone last cell spans the full width.
            if (i % 2 == 0) {
                row = new LinearLayout(this);
                // Height 0 with weight 1 splits the height equally among the rows; the cells split
                // the width the same way.
                collageLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            ImageView cell = new ImageView(this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // The list must hold at least SUB_FRAME_NO paths, or get throws.
            ImageLoader.getInstance().displayImage("file:///" + Share.selected_image_list.get(i), cell);
        }
    }
}
