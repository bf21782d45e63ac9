/*
 * Shows a full-screen splash with a native ad, runs the ads SDK setup, and after five seconds
 * hands over to MainActivity. onCreate does the work in a fixed order: window flags before
 * setContentView, then the SDK setup under a lock, then the ad load, then the delayed switch
 * posted on switchHandler. onDestroy clears that handler, and Back ends the whole process instead
 * of returning to an earlier screen.
 */
package com.evsaro.multiappuninstaller.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.multi.app.uninstaller.R;

import app.ui.NativeAdHelper;

import d.c.b.a.a.w.a_2;
import d.c.b.a.a.x.b_2;
import d.c.b.a.a.x.c_2;
import d.c.b.a.e.a.bk;
import d.c.b.a.e.a.bn2;
import d.c.b.a.e.a.cn2;
import d.c.b.a.e.a.d0;
import d.c.b.a.e.a.dn2;
import d.c.b.a.e.a.en2;
import d.c.b.a.e.a.na;
import d.c.b.a.e.a.nk2;
import d.c.b.a.e.a.s;
import d.c.b.a.e.a.ta;
import d.c.b.a.e.a.ul2;

public class SplashActivity extends Activity {

    /** Holds the delayed switch to MainActivity, so a destroyed splash can drop it. */
    public final Handler switchHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; once content is set, the platform
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

         // The callback body is empty, so finishing the setup triggers nothing on this screen.
         c_2 onInitializationCompleteListener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        };
        // Initialize the ads SDK once; later callers only register their listener
        cn2 adsManager = cn2.e();
        // Two flags read under adsManager.b pick the branch: with d_4 set, only the listener is
        // added; with e set, a() runs; otherwise d_4 is set first, so a second caller entering the
        // lock takes the first branch.
        synchronized (adsManager.b) {
            if (adsManager.d_4) {
                cn2.e().a.add(onInitializationCompleteListener);
            } else if (adsManager.e) {
                adsManager.a();
            } else {
                adsManager.d_4 = true;
                cn2.e().a.add(onInitializationCompleteListener);
                try {
                    // na.b is created lazily, so the first splash builds it and later ones reuse
                    // it.
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c.n1(adsManager.new a_2(null));
                    adsManager.c.w3(new ta());
                    adsManager.c.t0();
                    ul2 adService = adsManager.c;
                    bn2 initTask = new bn2(adsManager, this);
                    adService.B6(null, new d.c.b.a.c.b_2<>(initTask));
                    d0.a(this);
                    s<Boolean> flag = d0.M2;
                    // The fallback runs only when flag M2 reads false and adsManager.b() does not
                    // end in "0"; it stores a dn2 in h and posts an en2 carrying this listener to
                    // bk.b.
                    if (!nk2.j.f.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                        a_2.y2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.h = new dn2(adsManager);
                        bk.b.post(new en2(adsManager, onInitializationCompleteListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException anywhere in the setup is only logged; d_4 was already set,
                    // so a later call just adds its listener.
                    a_2.m2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        // Ad failures are caught here, so the switch below is still scheduled.
        try {
            FrameLayout frameLayout=  findViewById(R.id.unfiedAdd);
            // NativeAdHelper.instance is shared with other screens; whichever activity gets here
            // first builds it, and later ones reuse it.
            if(NativeAdHelper.instance==null){
                NativeAdHelper.instance=new NativeAdHelper(this);
            }
            NativeAdHelper.instance.loadNativeAd(this,frameLayout);


        }catch (Exception e){
            e.printStackTrace();
        }
        switchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                // Finishing after startActivity keeps the splash off the back stack, so Back in
                // MainActivity does not return here.
                finish();
            }
        }, 5000); //5000L = 5 detik
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash recreated before the delay ends posts its own switch, so this one is dropped.
        switchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // The task is moved back, then the process is killed and the VM exited, so the app ends
        // outright rather than just closing this screen.
        this.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
