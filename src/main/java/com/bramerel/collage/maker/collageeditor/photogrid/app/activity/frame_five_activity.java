/*
 * Shows a three-column grid of fifteen five-photo collage layouts, each a FramesetModel carrying a
 * drawable, the count 5 and a label, rendered by TwoframeDisplayAdapter. onCreate records the
 * screen size in GlobalData, publishes the activity through a static field in Share, fills the
 * list, then builds the grid and wires the share and back buttons. A banner ad is requested at
 * start. The system back key may route through the interstitial held by MainApplication before the
 * screen closes. onResume resets the selection counters and image list in Share, and onDestroy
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

public class frame_five_activity extends AppCompatActivity {
    /**
     * Backing list for the grid. The adapter is built from it in setRecyclerview, and both
     * onBackPressed and onDestroy clear it.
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
        setContentView(R.layout.frame_five_activity);
        // The default display is read once here, and its size is copied into GlobalData further
        // down.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        analytics=FirebaseAnalytics.getInstance(this);

        System.gc();
        Runtime.getRuntime().gc();
        loadAdsBanner();
        // Height and width go into static GlobalData fields, so they hold whatever size the last
        // screen to run this code saw.
        GlobalData.screenHeight = display.getHeight();
        GlobalData.screenWidth = display.getWidth();
        // Static reference to this activity; onDestroy() clears it.
        Share.frame_five_activity = this;
        System.gc();
        Runtime.getRuntime().gc();
        // The list is filled before setRecyclerview so the adapter is created with all fifteen
        // entries already present.
        fill_frame_list();
        setRecyclerview();
        backButton = findViewById(R.id.back_button);
        topLayout = findViewById(R.id.layout_top);
        shareButton = findViewById(R.id.iv_share);
        // These lookups and listeners depend on setContentView having inflated
        // frame_five_activity, which provides back_button, layout_top and iv_share.
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("onClick", "onClick: onClick share ");
                try {
                    // Builds a plain-text send intent with the app name as subject and a store
                    // link made from getPackageName(). The chooser lets the user pick the target
                    // app. Any exception is only logged, so a failed share leaves the screen
                    // running.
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
                // The on-screen back button finishes directly and skips the interstitial path that
                // onBackPressed takes.
                finish();
            }
        });
    }

    /**
     * Requests a banner for the adView in the layout. The listener hides the view when loading
     * fails and shows it once an ad arrives. Any exception thrown here is printed and swallowed,
     * so onCreate carries on without a banner.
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
                    // GONE rather than INVISIBLE, so a failed banner takes up no space in the
                    // layout.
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
        // A span count of 3 lays the fifteen frames out as five rows of three.
        frameRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        frameRecyclerView.setAdapter(frameAdapter);
        System.gc();
        Runtime.getRuntime().gc();
    }

    private void fill_frame_list() {
        // Each entry uses the count 5 and a label frameN, with N following its position from 1 to
        // 15. The drawables run from fram511 to fram525 in the same order.
        Frame_list.add(new FramesetModel(R.drawable.fram511, 5, "frame1"));
        Frame_list.add(new FramesetModel(R.drawable.fram512, 5, "frame2"));
        Frame_list.add(new FramesetModel(R.drawable.fram513, 5, "frame3"));
        Frame_list.add(new FramesetModel(R.drawable.fram514, 5, "frame4"));
        Frame_list.add(new FramesetModel(R.drawable.fram515, 5, "frame5"));
        Frame_list.add(new FramesetModel(R.drawable.fram516, 5, "frame6"));
        Frame_list.add(new FramesetModel(R.drawable.fram517, 5, "frame7"));
        Frame_list.add(new FramesetModel(R.drawable.fram518, 5, "frame8"));
        Frame_list.add(new FramesetModel(R.drawable.fram519, 5, "frame9"));
        Frame_list.add(new FramesetModel(R.drawable.fram520, 5, "frame10"));
        Frame_list.add(new FramesetModel(R.drawable.fram521, 5, "frame11"));
        Frame_list.add(new FramesetModel(R.drawable.fram522, 5, "frame12"));
        Frame_list.add(new FramesetModel(R.drawable.fram523, 5, "frame13"));
        Frame_list.add(new FramesetModel(R.drawable.fram524, 5, "frame14"));
        Frame_list.add(new FramesetModel(R.drawable.fram525, 5, "frame15"));
    }

    /**
     * When requestNewInterstitial() returns false, the list is cleared and the activity closes at
     * once. Otherwise a listener is attached to the shared interstitial, and closing waits for
     * onAdClosed. The failure and loaded callbacks do nothing, so on this branch only the close
     * event finishes the screen.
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

            // After the ad is dismissed, the listener, the ad and its request are dropped from
            // MainApplication. LoadAds() is then called for the next one, and only after that are
            // the list cleared and the activity finished.
            public void onAdClosed() {
                super.onAdClosed();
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
        // Each time the screen resumes without a loaded ad reported by MainApplication, a new load
        // is started.
        if (!MainApplication.getInstance().isLoaded()) {
            MainApplication.getInstance().LoadAds();
        }
        System.gc();
        Runtime.getRuntime().gc();
        // Resets the shared selection state in Share on every return to this screen: click
        // counters go back to their start values and the image list is replaced with an empty one,
        // so picks from a previous visit do not carry over.
        Share.clicked = 0;
        Share.clicked2 = 1;
        Share.selected_image_list = new ArrayList<>();
        Share.clickcount = 0;
        super.onResume();
    }

    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().gc();
        // frameRecyclerView is assigned in setRecyclerview during onCreate, so this step relies on
        // onCreate having reached that call.
        frameRecyclerView.removeAllViews();
        frameRecyclerView.invalidate();
        Frame_list.clear();
        // After this, Share no longer points at a destroyed activity, so nothing can reach its
        // views through that field.
        Share.frame_five_activity = null;
        super.onDestroy();
    }
}
