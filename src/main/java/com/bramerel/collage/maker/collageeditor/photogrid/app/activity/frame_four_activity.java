/*
 * Shows a three-column grid of fifteen four-photo collage layouts, each a FramesetModel holding a
 * drawable, the count 4 and a label, rendered by TwoframeDisplayAdapter. onCreate starts a banner
 * request, stores the screen size in GlobalData and registers the activity in a static Share
 * field. It then fills the list, builds the grid and attaches the share and back handlers. The
 * system back key may wait on MainApplication's interstitial before closing. onResume clears the
 * shared selection state, and onDestroy empties the list and unregisters the activity from Share.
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

public class frame_four_activity extends AppCompatActivity {
    /**
     * Source list for the grid adapter. It is filled once in onCreate and emptied on every exit
     * path: back press, ad close and destroy.
     */
    private ArrayList<FramesetModel> Frame_list = new ArrayList<>();
    LinearLayout backButton;
    FirebaseAnalytics analytics;
    LinearLayout topLayout;
    ImageView shareButton;
    RecyclerView frameRecyclerView;
    TwoframeDisplayAdapter frameAdapter;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_four_activity);
        // The banner is requested right after the layout is set, since the adView it looks up
        // lives in that layout.
        loadAdsBanner();
        analytics=FirebaseAnalytics.getInstance(this);
        System.gc();
        Runtime.getRuntime().gc();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // These static GlobalData values are overwritten by every screen that runs this code, so
        // they reflect the most recent display read.
        GlobalData.screenHeight = display.getHeight();
        GlobalData.screenWidth = display.getWidth();
        // Static pointer to this activity; onDestroy() resets it.
        Share.frame_four_activity = this;
        System.gc();
        Runtime.getRuntime().gc();
        // Filling must come first: setRecyclerview hands Frame_list to the adapter, so an empty
        // list there would show an empty grid.
        fill_frame_list();
        setRecyclerview();
        backButton = findViewById(R.id.back_button);
        topLayout = findViewById(R.id.layout_top);
        shareButton = findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("onClick", "onClick: onClick share ");
                try {
                    // Creates a text/plain ACTION_SEND intent whose subject is the app name and
                    // whose body includes a store link for this package. It is shown through a
                    // chooser. Exceptions are logged and not rethrown.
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
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishes immediately, without the interstitial handling done in onBackPressed.
                finish();
            }
        });
    }

    /**
     * Loads a banner into adView and toggles its visibility from the listener: VISIBLE on load,
     * GONE on failure. A thrown exception is printed and ignored, so the rest of onCreate still
     * runs.
     */
    private void loadAdsBanner() {
        try {
            final AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest =  new AdRequest.Builder()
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
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                 public void onAdClosed() {
                     super.onAdClosed();
                }

                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("onadfaild", "onadfaild");
                    // GONE removes the failed banner from layout entirely instead of leaving a
                    // blank gap.
                    mAdView.setVisibility(View.GONE);
                }

                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("onadload", "onadload");
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRecyclerview() {
        
        System.gc();
        Runtime.getRuntime().gc();
        frameRecyclerView = findViewById(R.id.rv_display_frame_list);
        frameAdapter = new TwoframeDisplayAdapter(this, Frame_list);
        // Three columns for fifteen items gives five full rows.
        frameRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        frameRecyclerView.setAdapter(frameAdapter);
        System.gc();
        Runtime.getRuntime().gc();
    }

    private void fill_frame_list() {
        // Every entry carries the count 4 and a label frame1 through frame15 in order, paired with
        // drawables fram411 through fram425.
        Frame_list.add(new FramesetModel(R.drawable.fram411, 4, "frame1"));
        Frame_list.add(new FramesetModel(R.drawable.fram412, 4, "frame2"));
        Frame_list.add(new FramesetModel(R.drawable.fram413, 4, "frame3"));
        Frame_list.add(new FramesetModel(R.drawable.fram414, 4, "frame4"));
        Frame_list.add(new FramesetModel(R.drawable.fram415, 4, "frame5"));
        Frame_list.add(new FramesetModel(R.drawable.fram416, 4, "frame6"));
        Frame_list.add(new FramesetModel(R.drawable.fram417, 4, "frame7"));
        Frame_list.add(new FramesetModel(R.drawable.fram418, 4, "frame8"));
        Frame_list.add(new FramesetModel(R.drawable.fram419, 4, "frame9"));
        Frame_list.add(new FramesetModel(R.drawable.fram420, 4, "frame10"));
        Frame_list.add(new FramesetModel(R.drawable.fram421, 4, "frame11"));
        Frame_list.add(new FramesetModel(R.drawable.fram422, 4, "frame12"));
        Frame_list.add(new FramesetModel(R.drawable.fram423, 4, "frame13"));
        Frame_list.add(new FramesetModel(R.drawable.fram424, 4, "frame14"));
        Frame_list.add(new FramesetModel(R.drawable.fram425, 4, "frame15"));
    }

    /**
     * If requestNewInterstitial() returns false, the list is cleared and the activity finishes
     * right away. If it returns true, finishing is deferred to the interstitial's onAdClosed. The
     * empty failure and loaded overrides mean that branch closes the screen only when the ad is
     * dismissed.
     */
    public void onBackPressed() {
        if (!MainApplication.getInstance().requestNewInterstitial()) {
            Frame_list.clear();
            System.gc();
            Runtime.getRuntime().gc();
            finish();
            return;
        }
        MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                super.onAdClosed();
                // The listener, ad and request are cleared on MainApplication before LoadAds() so
                // the next load starts from fresh state. The list is then emptied and the activity
                // finished.
                MainApplication.getInstance().mInterstitialAd.setAdListener(null);
                MainApplication.getInstance().mInterstitialAd = null;
                MainApplication.getInstance().ins_adRequest = null;
                MainApplication.getInstance().LoadAds();
                Frame_list.clear();
                System.gc();
                Runtime.getRuntime().gc();
                finish();
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    protected void onResume() {
        // Starts a new interstitial load whenever the screen resumes and MainApplication reports
        // none loaded.
        if (!MainApplication.getInstance().isLoaded()) {
            MainApplication.getInstance().LoadAds();
        }
        // Puts Share's click counters back to their starting values and swaps in an empty
        // selected-image list on every resume, discarding picks from a previous visit.
        Share.clicked = 0;
        Share.clicked2 = 1;
        Share.selected_image_list = new ArrayList<>();
        Share.clickcount = 0;
        super.onResume();
    }

    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().gc();
        // frameRecyclerView is only set inside setRecyclerview, so this relies on onCreate having
        // completed that call.
        frameRecyclerView.invalidate();
        frameRecyclerView.removeAllViews();
        Frame_list.clear();
        // Clears the static registration made in onCreate so Share no longer holds this destroyed
        // activity.
        Share.frame_four_activity = null;
        super.onDestroy();
    }
}
