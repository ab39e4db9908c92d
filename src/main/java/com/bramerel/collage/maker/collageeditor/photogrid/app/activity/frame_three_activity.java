/*
 * Lists fifteen collage frame templates in a three-column grid, built from FramesetModel entries
 * tagged with the value 3 and shown by TwoframeDisplayAdapter. Creation follows a fixed order:
 * banner ad, screen size into GlobalData, self-registration in Share, list fill, then grid setup,
 * because the adapter is given the list it reads from. Each resume clears the shared selection
 * counters and image list in Share. The back key defers finishing until MainApplication's
 * interstitial closes whenever one is requested, and destruction tears down the grid's views,
 * empties the list and drops the static reference.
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

public class frame_three_activity extends AppCompatActivity {

    FirebaseAnalytics analytics;
    RecyclerView frameRecyclerView;
    TwoframeDisplayAdapter frameAdapter;
    private ArrayList<FramesetModel> Frame_list = new ArrayList<>();
    LinearLayout backButtonLayout;
    LinearLayout topLayout;
    ImageView shareButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_three_activity);

        // Banner setup runs first; its exceptions stay inside loadAdsBanner and do not reach
        // onCreate.
        loadAdsBanner();
        analytics = FirebaseAnalytics.getInstance(frame_three_activity.this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        System.gc();
        Runtime.getRuntime().gc();

        // The screen dimensions go into static GlobalData fields that later code can read; each
        // new creation replaces the stored values.
        GlobalData.screenHeight = display.getHeight();
        GlobalData.screenWidth = display.getWidth();

        // Reassigned on every create and cleared in onDestroy.
        Share.frame_three_activity = frame_three_activity.this;

        // Must come before setRecyclerview, which hands this same list to the adapter; the reverse
        // order would create the grid with no entries.
        fill_frame_list();
        setRecyclerview();

        backButtonLayout = findViewById(R.id.back_button);
        topLayout = findViewById(R.id.layout_top);
        shareButton = findViewById(R.id.iv_share);

        // Builds a text/plain ACTION_SEND intent with the app name as subject and a store link
        // derived from the package name, then opens a chooser; exceptions are only logged, so
        // sharing failures never crash the screen.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick", "onClick: onClick share ");
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_TEXT, "Download This Amazing " + getString(R.string.app_name) + " app from play store\n\n\n https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {
                    Log.e("Exception", "Exception in Share App" + e.getMessage());
                    e.toString();
                }
            }
        });

        // Finishes at once, without the interstitial step that onBackPressed can add.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requests a banner carrying a list of test device IDs. On load failure the adView becomes
     * GONE, and on success it becomes VISIBLE, so the space is reclaimed when no ad arrives; setup
     * exceptions are printed and ignored.
     */
    private void loadAdsBanner() {
        try {
            final AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("646FBA6DCE0A2D59552E7E72610DE593")
                    .addTestDevice("51DA1E0EF04EE367C6F04190042028AC")
                    .addTestDevice("F9701196F3115D65D5AFA961BDCE26EE")
                    .addTestDevice("5E354E65E34CDA25029F965BA02828A9")
                    .addTestDevice("DA56B91EA3FE633E629FC72947269D6C")
                    .addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA")
                    .addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA")
                    .addTestDevice("2933DBE94C1A1995A585E3CFD633477E")
                    .addTestDevice("3CD8B8C3A90C3B73ACE516A474C3AA12")
                    .addTestDevice("BE141496BC4055E2E7FB626069B35953")
                    .addTestDevice("74787213CBDC03CEFED445EF306E7E85")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")
                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA")
                    .addTestDevice("CF1C7A56F28447E37333F91589A9E56A")
                    .addTestDevice("517048997101BE4535828AC2360582C2")
                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("BCB21EC37AEF4DB1302A95BFAAF42036")
                    .addTestDevice("F73FBEC01993C68054007761F556A05E")
                    .addTestDevice("CE4BF08FF7DD10A9C36F2F98AC55C13F")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("DDC422D88ACF61BD81E9295F24402181")
                    .addTestDevice("B06AFB9BDE24C387721D9143CC3ECEF3")
                    .build();
            adView.loadAd(adRequest);
            // Of these callbacks, only onAdFailedToLoad and onAdLoaded act; the rest just call the
            // base class.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("onadfaild","onadfaild");
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("onadload","onadload");
                    adView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three columns with fifteen items give five rows (15 / 3 = 5); the adapter is bound to this
     * activity and the already-filled list.
     */
    private void setRecyclerview() {

        frameRecyclerView = findViewById(R.id.rv_display_frame_list);

        frameAdapter = new TwoframeDisplayAdapter(frame_three_activity.this, Frame_list);
        frameRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        frameRecyclerView.setAdapter(frameAdapter);

    }

    /**
     * Entries run from fram309 to fram323 with labels "frame1" to "frame15", each with the value
     * 3; the order added is the order displayed.
     */
    private void fill_frame_list() {
        Frame_list.add(new FramesetModel(R.drawable.fram309, 3, "frame1"));
        Frame_list.add(new FramesetModel(R.drawable.fram310, 3, "frame2"));
        Frame_list.add(new FramesetModel(R.drawable.fram311, 3, "frame3"));
        Frame_list.add(new FramesetModel(R.drawable.fram312, 3, "frame4"));
        Frame_list.add(new FramesetModel(R.drawable.fram313, 3, "frame5"));

        Frame_list.add(new FramesetModel(R.drawable.fram314, 3, "frame6"));
        Frame_list.add(new FramesetModel(R.drawable.fram315, 3, "frame7"));
        Frame_list.add(new FramesetModel(R.drawable.fram316, 3, "frame8"));
        Frame_list.add(new FramesetModel(R.drawable.fram317, 3, "frame9"));
        Frame_list.add(new FramesetModel(R.drawable.fram318, 3, "frame10"));

        Frame_list.add(new FramesetModel(R.drawable.fram319, 3, "frame11"));
        Frame_list.add(new FramesetModel(R.drawable.fram320, 3, "frame12"));
        Frame_list.add(new FramesetModel(R.drawable.fram321, 3, "frame13"));
        Frame_list.add(new FramesetModel(R.drawable.fram322, 3, "frame14"));
        Frame_list.add(new FramesetModel(R.drawable.fram323, 3, "frame15"));
    }

    /**
     * A false result from requestNewInterstitial means an immediate cleanup and finish. A true
     * result means a listener is installed on the shared interstitial, and the activity finishes
     * only when that ad is closed.
     */
    @Override
    public void onBackPressed() {
        if (!MainApplication.getInstance().requestNewInterstitial()) {
            Frame_list.clear();
            System.gc();
            Runtime.getRuntime().gc();
            finish();
        } else {
            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // After the ad closes, the application-held ad, its listener and its request
                    // are cleared and LoadAds prepares a replacement; this screen's list is
                    // emptied and the activity finishes last.
                    MainApplication.getInstance().mInterstitialAd.setAdListener(null);
                    MainApplication.getInstance().mInterstitialAd = null;
                    MainApplication.getInstance().ins_adRequest = null;
                    MainApplication.getInstance().LoadAds();
                    Frame_list.clear();
                    System.gc();
                    Runtime.getRuntime().gc();
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }
    }

    /**
     * LoadAds runs only when the application has no loaded ad. The Share counters and the selected
     * image list are reset so a return to this screen starts a fresh selection.
     */
    @Override
    protected void onResume() {
        if (!MainApplication.getInstance().isLoaded()) {
            MainApplication.getInstance().LoadAds();
        }

        Share.clicked = 0;
        Share.clicked2 = 1;
        Share.selected_image_list = new ArrayList<>();
        Share.clickcount = 0;

        super.onResume();
    }

    /**
     * frameRecyclerView is assigned in onCreate, so it is set by the time this runs; its child
     * views are removed and the list is emptied before the static Share reference is set to null.
     */
    @Override
    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().gc();

        frameRecyclerView.invalidate();
        frameRecyclerView.removeAllViews();

        Frame_list.clear();
        Share.frame_three_activity = null;
        System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
}
