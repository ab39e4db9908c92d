/*
 * Sets up process-wide state once at start-up: a static self reference for activities, the image
 * loader's default setup and a first interstitial load. The frame grids call isLoaded and
 * requestNewInterstitial, and once a shown ad closes they null mInterstitialAd and call LoadAds to
 * replace it.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the image loader every adapter uses and keeps the one interstitial ad
 * that the frame grids show when the user leaves them.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    public InterstitialAd mInterstitialAd;
    public AdRequest ins_adRequest;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance returns this object to every activity; it is null only
        // until this line runs.
        instance = this;
        // The image loader must be initialised before any displayImage call, such as the ones
        // SetupFrameActivity makes.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        LoadAds();
    }

    public void LoadAds() {
        // Each call builds a fresh request and ad object and drops the previous one, so a shown ad
        // is never reused.
        ins_adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(ins_adRequest);
    }

    public boolean isLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Shows the interstitial when one is loaded and returns true; the caller then waits for its
     * close. Returns false when there is none to show.
     */
    public boolean requestNewInterstitial() {
        if (isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }
}
