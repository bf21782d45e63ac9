/*
 * Loads one native ad for an activity and, when it arrives, inflates R.layout.unified_advance,
 * fills its headline, body, call-to-action and icon views, and swaps it into the given layout.
 * loadNativeAd builds a loader from the nativeExpressId unit string and attaches two listeners to
 * it: one that shows the ad and one that logs failure codes. It then sends one request. Each
 * remote step that throws RemoteException is logged, and only a failed loader build stops the
 * method early.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.multi.app.uninstaller.R;

import d.c.b.a.a.u.k;
import d.c.b.a.e.a.a5;
import d.c.b.a.e.a.bl2;
import d.c.b.a.e.a.ck2;
import d.c.b.a.e.a.i5;
import d.c.b.a.e.a.ik2;
import d.c.b.a.e.a.jj2;
import d.c.b.a.e.a.nk2;
import d.c.b.a.e.a.rj2;
import d.c.b.a.e.a.ta;
import d.c.b.a.e.a.vm2;
import d.c.b.a.e.a.ym2;

public class NativeAdHelper {

    public Context context;
    public static NativeAdHelper instance;

    public NativeAdHelper(Context context) { this.context = context; }

    /**
     * The layout keeps its current children until an ad arrives, so a failed load leaves it as it
     * was.
     */
    public void loadNativeAd (Activity activity, FrameLayout layout) {
        String adUnit = context.getResources().getString(R.string.nativeExpressId);

        d.c.b.a.a.w.a_2.j(activity, "context cannot be null");
        ck2 clientFactory = nk2.j.b;
        ta adapterCreator = new ta();
        // Both listeners are attached to this builder before the loader is built from it further
        // down.
        bl2 builder = (bl2) new ik2(clientFactory, activity, adUnit, adapterCreator).b(activity, false);

        k.a_2 nativeAdListener = new k.a_2() {
            @Override
            public void m(k unifiedNativeAd) {
                // Show the ad.
                LayoutInflater inflater = activity.getLayoutInflater();

                // The view is inflated without a parent because it is added by hand right after;
                // removeAllViews runs first, so only the newest ad stays in the layout.
                @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.unified_advance, null);
                assignUnifiedNativeAdView(unifiedNativeAd, adView);
                layout.removeAllViews();
                layout.addView(adView);


            }
        };
        // A failure here is only logged, and loading still continues.
        try {
            builder.O5(new i5(nativeAdListener));
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.m2("Failed to add google native ad listener", e);
        }
        d.c.b.a.a.c_2 adListener = new d.c.b.a.a.c_2() {
            @Override
            public void s(int i) {
                Log.d("NativeAdsHelper", "Failed to load native ad: "
                        + i);
            }
        };
        try {
            builder.h5(new jj2(adListener));
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.m2("Failed to set AdListener.", e);
        }
        d.c.b.a.a.d_2 adLoader;
        try {
            adLoader = new d.c.b.a.a.d_2(activity, builder.Y5());
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.h2("Failed to build AdLoader.", e);
            // With no loader there is nothing to load, so the layout stays without an ad.
            return;
        }
        ym2 requestBuilder = new ym2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        vm2 request = new vm2(requestBuilder);
        try {
            // A failure to send the request is logged, with no retry.
            adLoader.b.M5(rj2.a(adLoader.a, request));
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.h2("Failed to load ad.", e);
        }
    }

    /**
     * Needs the inflated layout to hold ad_media, ad_headline, ad_body, ad_call_to_action and
     * ad_app_icon with the cast view types. A missing headline, body, call-to-action or icon id
     * yields a null view and a NullPointerException on first use.
     */
    private void assignUnifiedNativeAdView(k nativeAd,
                                           UnifiedNativeAdView nativeAdView) {

        // Set the media view.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);

        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        TextView headlineView = (TextView) nativeAdView.getHeadlineView();
        a5 ad = (a5) nativeAd;
        // Stays null if the remote read fails, and setText(null) then leaves the headline empty.
        String headline = null;
        try {
            headline = ad.a.a();
        } catch (RemoteException e) {
            d.c.b.a.a.w.a_2.h2("", e);
        }
        headlineView.setText(headline);

        // Body and call-to-action become INVISIBLE so their space stays reserved, while the icon
        // becomes GONE so the layout closes up around it.
        if (nativeAd.a() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.a());
        }

        if (nativeAd.b() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {

            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.b());

        }

        if (ad.c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    ad.c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Attach the populated view to the ad.
        nativeAdView.setNativeAd(nativeAd);
    }

}
