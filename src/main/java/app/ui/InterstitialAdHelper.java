/*
 * Shows the shared MainActivity.interstitialAd when it is ready and places a sized banner into a
 * given layout. showInterstitial creates that ad and starts its request on first use. It then
 * calls e() only if the remote check reports the ad loaded; otherwise it just logs, so the first
 * call normally only starts loading. loadBanner derives a width and a height in dp from the screen
 * metrics before sending its request.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.multi.app.uninstaller.R;
import com.evsaro.multiappuninstaller.activities.MainActivity;

import d.c.b.a.a.f;
import d.c.b.a.a.h;
import d.c.b.a.a.l;
import d.c.b.a.e.a.el2;
import d.c.b.a.e.a.zm2;

public class InterstitialAdHelper {
    public Context context;
    public static InterstitialAdHelper instance;

    /**
     * Lazily creates the one instance. The Context from the first call is kept for the helper's
     * lifetime, and later arguments are ignored.
     */
    public static InterstitialAdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdHelper(context);
        }
        return instance;
    }

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }


    public void showInterstitial() {
        // Creation happens only once, and later calls reuse the same object and its pending load.
        if (MainActivity.interstitialAd == null) {
            MainActivity.interstitialAd = new l(context);
            MainActivity.interstitialAd.c(context.getResources().getString(R.string.interstitialId));

            MainActivity.interstitialAd.a(new d.c.b.a.a.e_2(new d.c.b.a.a.e_2.a_2()));
        }

        // Ask the remote ad manager whether the interstitial has finished loading
        zm2 adManager = MainActivity.interstitialAd.a;
        // Stays false when no remote object is attached or the call throws, so both cases end in
        // the log branch.
        boolean loaded = false;
        try {
            el2 remoteAd = adManager.e;
            if (remoteAd != null) {
                loaded = remoteAd.d0();
            }
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.s2("#007 Could not call remote method.", e);
        }

        if (loaded) {
            MainActivity.interstitialAd.e();
        } else
            Log.d("TAGinterstitial", "The interstitial wasn't loaded yet.");
    }

    public void loadBanner (Activity activity, FrameLayout layout) {
        h adView = new h(activity);
        adView.setAdUnitId(context.getResources().getString(R.string.bannerId));
        layout.addView(adView);
        d.c.b.a.a.e_2.a_2 build = new d.c.b.a.a.e_2.a_2();
        d.c.b.a.a.e_2 adRequest = new d.c.b.a.a.e_2(build);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels, truncated: for example, 1080 px at density 2.75
        // gives 392.
        int adUnitWidth = (int) (widthPixels / density);
        f adSize = f.g;
        Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        // -1 means resources, metrics or configuration were missing; in that case f.o is used
        // instead of a computed size.
        int currentOrientationAnchoredAdaptiveBannerAdWidth = -1;
        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    float pixelForAdSize;
                    if (configuration.orientation == orientation) {
                        pixelForAdSize = displayMetrics.heightPixels / displayMetrics.density;
                    } else {
                        pixelForAdSize = displayMetrics.widthPixels / displayMetrics.density;
                    }
                    currentOrientationAnchoredAdaptiveBannerAdWidth = Math.round(pixelForAdSize);
                }
            }
        }

        if (currentOrientationAnchoredAdaptiveBannerAdWidth == -1) {
            adSize = f.o;
        } else {
            // The cap is 15% of the screen-derived dp value, rounded, and never above 90: 400
            // gives 60, while 780 gives 117, which is cut to 90.
            int maxAdHeight = Math.min(90, Math.round(currentOrientationAnchoredAdaptiveBannerAdWidth * 0.15F));
            int adHeight;
            // Height tiers by width: above 655 it scales 90 per 728; 633 to 655 gives a fixed 81;
            // 527 to 632 scales 60 per 468; 433 to 526 gives a fixed 68; anything lower scales 50
            // per 320. For example, 392 gives round(61.25) = 61.
            if (adUnitWidth > 655) {
                 adHeight = Math.round(90.0F * ((float)adUnitWidth / 728.0F));
            } else if (adUnitWidth > 632) {
                adHeight = 81;
            } else if (adUnitWidth > 526) {
                adHeight = Math.round(60.0F * ((float)adUnitWidth / 468.0F));
            }  else if (adUnitWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(50.0F * ((float)adUnitWidth / 320.0F));
            }

            // Clamp: 61 with a cap of 90 stays 61, and the floor of 50 wins even when the cap is
            // lower.
            int adHeightComplex = Math.max(Math.min(adHeight, maxAdHeight), 50);

            adSize = new f(adUnitWidth, adHeightComplex);
        }

        adSize.d_4 = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);

    }
}
