/*
 * Displays the bitmap held in Share.SAVED_BITMAP in the single ImageView of dummy_layout, logging
 * it first. The view shows nothing when the shared bitmap is null.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

public class dummy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dummy_layout);
        ImageView img= findViewById(R.id.dummy);
        img.setImageBitmap(null);
        Log.e("TAG","bitmap "+Share.SAVED_BITMAP);

        img.setImageBitmap(Share.SAVED_BITMAP);


    }
}
