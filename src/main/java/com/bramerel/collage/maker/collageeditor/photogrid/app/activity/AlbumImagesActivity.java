/*
 * Lets the user pick images from one album to fill a collage frame, then moves on to the frame
 * setup screen. The album paths come from Share.lst_album_image and fill a three-column grid. Each
 * tap appends a path to Share.selected_image_list and bumps Share.clickcount until
 * Share.SUB_FRAME_NO is reached, while a horizontal strip shows the picks so far. The done button
 * goes on only when the selection size equals SUB_FRAME_NO. It then either raises shared flags or
 * starts the setup activity for that frame size, and finishes both this screen and
 * Share.Activity_context.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.adapter.PhoneAlbumImagesAdapter;
import com.bramerel.collage.maker.collageeditor.photogrid.app.adapter.Selected_image_adapter;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.ArrayList;

public class AlbumImagesActivity extends AppCompatActivity  {
    public RecyclerView rcv_album_images, rcv_selectedimages;
    public PhoneAlbumImagesAdapter albumAdapter;
    public Selected_image_adapter selected_image_adapter;
    /**
     * Holds the same list object as Share.lst_album_image, not a copy, so anything done to it,
     * such as the clear in onDestroy, is seen through Share as well.
     */
    private static ArrayList<String> al_album_images;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    TextView selectedCountView;
    TextView titleView;
    ImageView backButton;
    ImageView doneButton;
    private DisplayImageOptions options;
    ProgressDialog progressDialog;private GoogleApiClient client;

    FirebaseAnalytics firebaseAnalytics;



    /**
     * Used by the grid click handler to turn an adapter position into an image path.
     */
    static ArrayList<String> getAlbumImages() {
        return al_album_images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albumimages);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        selectedCountView = findViewById(R.id.iv_count_selectedimages);
        Log.e("oncreate","oncreate");

        // The grid must be built before the selected strip, but the grid's click handler uses
        // rcv_selectedimages, which initrecyclerview assigns. This works because taps can only
        // arrive after onCreate has returned.
        initView();

        initrecyclerview();

        initToolBar();
    }

    private void initToolBar() {
        titleView = findViewById(R.id.tv_title);
        // The launching intent must carry extras with the ALBUM_NAME key, since getExtras() is
        // used without a null check; its value becomes the title.
        String albumName = getIntent().getExtras().getString(GlobalData.KEYNAME.ALBUM_NAME);
        titleView.setText(albumName);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        doneButton = findViewById(R.id.iv_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The selection must match the frame size exactly. With SUB_FRAME_NO = 3 and two
                // images picked, the toast "Select Minimum 3 Images" shows and nothing else
                // happens.
                if (Share.selected_image_list.size() == Share.SUB_FRAME_NO) {
                    progressDialog = Share.createProgressDialog(AlbumImagesActivity.this);
                    progressDialog.setCancelable(false);
                    Log.d("selected frame no===",String.valueOf(Share.selected_image_list.size()));
                    Log.d("selected sub frmae no==",String.valueOf(Share.SUB_FRAME_NO));
                    // Cases 2 to 6 differ only in the setup activity they start. Any other
                    // SUB_FRAME_NO matches no case, so the tap does nothing further.
                    switch (Share.SUB_FRAME_NO) {

                        case 2:
                            // When Share.Activity_Flag is set, no activity is started. Reset_zoom
                            // and Flag_on_CHANGE are raised for the code that reads them, and
                            // Activity_Flag is cleared, so a later pass takes the branch that
                            // starts a setup screen.
                            if (Share.Activity_Flag) {
                                Share.Reset_zoom =true;
                                Log.e("AlbumImagesActivity true", "true");

                                Share.Flag_on_CHANGE = true;

                                Share.Activity_Flag = false;
                            } else {
                                Log.e("AlbumImagesActivity false", "false");

                                Intent i = new Intent(AlbumImagesActivity.this, SetupFrameActivity.class);
                                startActivity(i);
                            }

                            // Both this screen and the activity held in Share.Activity_context are
                            // finished, so Activity_context must be non-null by the time done is
                            // tapped.
                            finish();
                            Share.Activity_context.finish();
                            break;
                        case 3:
                            if (Share.Activity_Flag) {
                                Share.Reset_zoom =true;
                                Log.e("true", "true");

                                Share.Flag_on_CHANGE = true;

                                Share.Activity_Flag = false;
                            } else {
                                Log.e("false", "false");

                                Intent i = new Intent(AlbumImagesActivity.this, SetupFrameActivity_three.class);
                                startActivity(i);
                            }

                            finish();
                            Share.Activity_context.finish();
                            break;
                        case 4:
                            if (Share.Activity_Flag) {
                                Share.Reset_zoom =true;
                                Log.e("true", "true");

                                Share.Flag_on_CHANGE = true;

                                Share.Activity_Flag = false;
                            } else {
                                Log.e("false", "false");

                                Intent i = new Intent(AlbumImagesActivity.this, SetupFrameActivity_four.class);
                                startActivity(i);
                            }

                            finish();
                            Share.Activity_context.finish();
                            break;
                        case 5:
                            if (Share.Activity_Flag) {
                                Share.Reset_zoom =true;
                                Log.e("true", "true");

                                Share.Flag_on_CHANGE = true;

                                Share.Activity_Flag = false;
                            } else {
                                Log.e("false", "false");

                                Intent i = new Intent(AlbumImagesActivity.this, SetupFrameActivity_five.class);
                                startActivity(i);
                            }

                            finish();
                            Share.Activity_context.finish();
                            break;

                        case 6:
                            if (Share.Activity_Flag) {
                                Share.Reset_zoom =true;
                                Log.e("true", "true");

                                Share.Flag_on_CHANGE = true;

                                Share.Activity_Flag = false;
                            } else {
                                Log.e("false", "false");

                                Intent i = new Intent(AlbumImagesActivity.this, SetupFrameActivity_six.class);
                                startActivity(i);
                            }

                            finish();
                            Share.Activity_context.finish();
                            break;

                    }


                } else {

                    Toast.makeText(AlbumImagesActivity.this, "Select Minimum " + Share.SUB_FRAME_NO + " Images", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Shows the size of the shared list as it stands when the screen opens. This can be above
        // zero if earlier selections are still in Share.selected_image_list.
        selectedCountView.setText("Selected Images : " + Share.selected_image_list.size());

    }

    private void initView() {
        rcv_album_images = findViewById(R.id.rcv_album_images);

        gridLayoutManager = new GridLayoutManager(this, 3);
        rcv_album_images.setLayoutManager(gridLayoutManager);
         // Assigns the shared album list by reference, so the adapter and getAlbumImages() read
         // Share.lst_album_image directly.
         al_album_images = Share.lst_album_image;
        albumAdapter = new PhoneAlbumImagesAdapter(this, al_album_images, new PhoneAlbumImagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (view.getId() == R.id.itemview) {

                    Log.e("click", "click");
                    Log.e("position", "" + getAlbumImages().get(position));

                    // Share.clickcount caps the picks, not the list size. With SUB_FRAME_NO = 4,
                    // taps one to four add paths and the fifth shows "Select Maximum 4 Images".
                    // Nothing checks for duplicates, so tapping one image twice adds its path
                    // twice and counts twice.
                    if (Share.clickcount < Share.SUB_FRAME_NO) {
                        Share.selected_image_list.add(getAlbumImages().get(position));
                        Share.clickcount++;

                        selectedCountView.setText("Selected Images : " + Share.selected_image_list.size());
                        Log.e("value", "" + Share.clickcount);
                    } else {
                        Toast.makeText(AlbumImagesActivity.this, "Select Maximum " + Share.SUB_FRAME_NO + " Images", Toast.LENGTH_SHORT).show();

                    }
                    // A new adapter is built on every tap, including taps past the limit, so the
                    // strip always redraws from the current Share.selected_image_list.
                    selected_image_adapter = new Selected_image_adapter(AlbumImagesActivity.this, Share.selected_image_list, selectedCountView);
                    rcv_selectedimages.setAdapter(selected_image_adapter);

                }
            }
        });
        rcv_album_images.setAdapter(albumAdapter);
    }


    private void initrecyclerview() {
        rcv_selectedimages = findViewById(R.id.rcv_selectedimages);
        // The chosen images scroll sideways in one row, and the adapter is given the count view so
        // it can update that view itself.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcv_selectedimages.setLayoutManager(linearLayoutManager);
        selected_image_adapter = new Selected_image_adapter(AlbumImagesActivity.this, Share.selected_image_list, selectedCountView);
        rcv_selectedimages.setAdapter(selected_image_adapter);
    }




    private void setToolbar() {
        try {
            String albumName = getIntent().getExtras().getString(GlobalData.KEYNAME.ALBUM_NAME);

            final Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitle(albumName);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        Log.e("onresume","onresume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties Share.lst_album_image as well, because the static field refers to the same list.
        al_album_images.clear();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
