/*
 * Shows the two-photo frames, records the screen size and offers share and back actions. Fifteen
 * FramesetModel entries go to TwoframeDisplayAdapter in a three-column grid, and the adapter
 * handles the tap. Each resume clears the shared selection in Share so a new pick starts empty.
 * Back goes through the application's interstitial first and finishes only after the ad closes.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.adapter.TwoframeDisplayAdapter;
import com.bramerel.collage.maker.collageeditor.photogrid.app.model.FramesetModel;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.GlobalData;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.ArrayList;

/**
 * The fifteen frames of two photos in a three-column grid, like the grids for three to six.
 */
public class frame_two_activity extends AppCompatActivity {

    FirebaseAnalytics analytics;
    RecyclerView frameRecyclerView;
    TwoframeDisplayAdapter frameAdapter;
    /**
     * Filled once in onCreate before the adapter gets it, and cleared when the screen leaves.
     */
    private ArrayList<FramesetModel> Frame_list = new ArrayList<>();
    LinearLayout backButtonLayout;
    ImageView shareButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_two_activity);

        loadAdsBanner();
        analytics = FirebaseAnalytics.getInstance(frame_two_activity.this);

        // The screen size is written into GlobalData each time this screen is created, replacing
        // the earlier values.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        GlobalData.screenHeight = display.getHeight();
        GlobalData.screenWidth = display.getWidth();

        // Filled before the adapter is created and attached, so the first layout already shows all
        // fifteen frames.
        fill_frame_list();
        frameRecyclerView = findViewById(R.id.rv_display_frame_list);
        frameAdapter = new TwoframeDisplayAdapter(frame_two_activity.this, Frame_list);
        frameRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        frameRecyclerView.setAdapter(frameAdapter);

        backButtonLayout = findViewById(R.id.back_button);
        shareButton = findViewById(R.id.iv_share);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text send wrapped in a chooser; the text carries the app name and a
                // store link built from the package name.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, "Download This Amazing " + getString(R.string.app_name) + " app from play store\n\n\n https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share, "choose one"));
            }
        });

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Visibility follows the load result: the banner is gone after a failure and visible once an
     * ad arrives.
     */
    private void loadAdsBanner() {
        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("onadfaild", "onadfaild");
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Order matters: position p is named "frame" + (p + 1), so the second cell is frame2, and
     * every entry holds 2 photos.
     */
    private void fill_frame_list() {
        Frame_list.add(new FramesetModel(R.drawable.fram211, 2, "frame1"));
        Frame_list.add(new FramesetModel(R.drawable.fram212, 2, "frame2"));
        Frame_list.add(new FramesetModel(R.drawable.fram213, 2, "frame3"));
        Frame_list.add(new FramesetModel(R.drawable.fram214, 2, "frame4"));
        Frame_list.add(new FramesetModel(R.drawable.fram215, 2, "frame5"));
        Frame_list.add(new FramesetModel(R.drawable.fram216, 2, "frame6"));
        Frame_list.add(new FramesetModel(R.drawable.fram217, 2, "frame7"));
        Frame_list.add(new FramesetModel(R.drawable.fram218, 2, "frame8"));
        Frame_list.add(new FramesetModel(R.drawable.fram219, 2, "frame9"));
        Frame_list.add(new FramesetModel(R.drawable.fram220, 2, "frame10"));
        Frame_list.add(new FramesetModel(R.drawable.fram221, 2, "frame11"));
        Frame_list.add(new FramesetModel(R.drawable.fram222, 2, "frame12"));
        Frame_list.add(new FramesetModel(R.drawable.fram223, 2, "frame13"));
        Frame_list.add(new FramesetModel(R.drawable.fram224, 2, "frame14"));
        Frame_list.add(new FramesetModel(R.drawable.fram225, 2, "frame15"));
    }

    /**
     * Closes at once unless an interstitial is shown; then it closes when the ad does.
     */
    @Override
    public void onBackPressed() {
        if (!MainApplication.getInstance().requestNewInterstitial()) {
            Frame_list.clear();
            finish();
        } else {
            // The listener is set on the shared ad right after it is shown, so this screen
            // finishes only when the ad is closed.
            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Detaching the listener and dropping the shown ad keep a later close from
                    // finishing this screen again; LoadAds then prepares a fresh ad for the next
                    // back press.
                    MainApplication.getInstance().mInterstitialAd.setAdListener(null);
                    MainApplication.getInstance().mInterstitialAd = null;
                    MainApplication.getInstance().ins_adRequest = null;
                    MainApplication.getInstance().LoadAds();
                    Frame_list.clear();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Loads a new interstitial when none is ready, so a later back press can show one.
        if (!MainApplication.getInstance().isLoaded()) {
            MainApplication.getInstance().LoadAds();
        }
        // Resets the shared selection so a return from the picker starts a fresh pick: clicked 0,
        // clicked2 1, an empty list and a count of 0.
        Share.clicked = 0;
        Share.clicked2 = 1;
        Share.selected_image_list = new ArrayList<>();
        Share.clickcount = 0;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        frameRecyclerView.removeAllViews();
        Frame_list.clear();
        super.onDestroy();
    }
}
