/*
 * Uninstalls a list of packages one at a time by opening the system uninstall dialog for each and
 * moving on when its result arrives. onCreate starts the first package; onActivityResult records a
 * history entry and counts each success, then either starts the next package or, 750 ms after the
 * last one, shows the total and reveals the home button. packageName and appLabel describe the
 * package whose dialog is open, and onSaveInstanceState keeps them with the index, count and
 * finished flag so a recreated screen continues the same run. Leaving the screen bumps
 * MainActivity.launchCount and shows an interstitial once it passes 2.
 */
package com.evsaro.multiappuninstaller.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import cdflynn.android.library.checkview.CheckView;

import com.multi.app.uninstaller.R;

import app.model.HistoryEntry;
import app.ui.AppSettings;
import app.ui.InterstitialAdHelper;
import app.ui.NativeAdHelper;
import app.ui.StoredLists;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UninstallAppsActivity extends AppCompatActivity {


    /**
     * Package names from the "app_list" extra, visited in order by currentIndex.
     */
    public ArrayList<String> appList;
    public TextView statusText;
    /**
     * Index of the package whose dialog is open; only onActivityResult advances it.
     */
    public int currentIndex = 0;
    public CheckView checkView;
    public ImageView homeButton;
    /**
     * Set when the summary appears; Back uses it to finish the screen, and a restored screen uses
     * it to redraw the summary.
     */
    public boolean finished = false;
    public int uninstalledCount = 0;
    /**
     * Package and label of the open dialog, kept so the success branch can write them to history.
     */
    public String packageName,appLabel;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code startUninstall uses; results with any other code are ignored.
        if (requestCode == 123) {
            // Because EXTRA_RETURN_RESULT is set, a completed uninstall reports RESULT_OK;
            // RESULT_FIRST_USER shows a toast, and any other code, such as a cancel, moves on
            // without counting.
            if (resultCode == RESULT_OK) {




                // A NullPointerException in the history write is caught, so the count and the
                // advance below still happen.
                try {
                    if (!appLabel.isEmpty() && packageName !=null && appLabel !=null){
                        HistoryEntry entry = new HistoryEntry(packageName, appLabel, System.currentTimeMillis());
                        List<HistoryEntry> history = StoredLists.read(this, HistoryEntry.class, "history_db");
                        // The newest entry goes to the front of the stored list before the list is
                        // saved back.
                        history.add(0, entry);
                        AppSettings.saveHistory(this, history);
                    }
                }catch (NullPointerException ne){
                    ne.printStackTrace();
                }


                uninstalledCount++;
            } else if (resultCode == RESULT_FIRST_USER) {
                Toast.makeText(getApplicationContext(), "failed to uninstall :(", Toast.LENGTH_SHORT).show();
            }

            // With three packages, results at index 0 and 1 start indexes 1 and 2; at index 2 the
            // test 2 < 2 fails and the summary is scheduled.
            if (currentIndex < appList.size() - 1) {
                currentIndex++;
                startUninstall(appList.get(currentIndex));
            } else {
                // finished is set only when this runs, 750 ms after the last result, so Back
                // before then does not finish the screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText(String.format(Locale.getDefault(), "%d app(s)\nuninstalled", uninstalledCount));
                        checkView.check();
                        finished = true;
                        homeButton.setVisibility(View.VISIBLE);
                    }
                }, 750);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView; type 0 picks AppTheme, and any other value
        // picks darkTheme.
        int themeType = AppSettings.getThemeType(this);
        setTheme((themeType == 0) ? R.style.AppTheme : R.style.darkTheme);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_uninstall_apps);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        try {
            FrameLayout frameLayout=  findViewById(R.id.unfiedAdd);
            if(NativeAdHelper.instance==null){
                NativeAdHelper.instance=new NativeAdHelper(this);
            }
            NativeAdHelper.instance.loadNativeAd(this,frameLayout);


        }catch (Exception e){
            e.printStackTrace();
        }
        checkView = findViewById(R.id.check_view);

        // The list must be non-null and non-empty, because get(0) runs at the end of a first onCreate.
        appList = getIntent().getStringArrayListExtra("app_list");
        statusText = findViewById(R.id.tv_apps);

        homeButton = findViewById(R.id.btn_home);
        homeButton.setVisibility(View.GONE);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UninstallAppsActivity.this.finish();
                // launchCount is shared with MainActivity; after increments reach 1 and 2 nothing
                // shows, while 3 or more shows the ad.
                MainActivity.launchCount++;
                if (MainActivity.launchCount > 2) {
                    InterstitialAdHelper.getInstance(UninstallAppsActivity.this).showInterstitial();

// Reload the interstitial and reset the counter from the ad callback
                    MainActivity.interstitialAd.b(new d.c.b.a.a.c_2() {
                        @Override
                        public void n()
                        {
                            MainActivity.interstitialAd.a(new d.c.b.a.a.e_2(new d.c.b.a.a.e_2.a_2()));
                            MainActivity.launchCount=0;

                        }
                    });
                }
            }
        });

        // Only a fresh start opens a dialog; opening one again on recreation would show a second
        // dialog for the same package.
        if (savedInstanceState == null) {
            startUninstall(appList.get(currentIndex));
        } else {
            // A recreated screen carries on where the old one was; the open dialog's result still
            // arrives here.
            currentIndex = savedInstanceState.getInt("current_index");
            uninstalledCount = savedInstanceState.getInt("uninstalled_count");
            packageName = savedInstanceState.getString("package_name");
            appLabel = savedInstanceState.getString("app_label");
            finished = savedInstanceState.getBoolean("finished");
            // homeButton was just set to GONE above, so a finished run shows it and the summary
            // again.
            if (finished) {
                statusText.setText(String.format(Locale.getDefault(), "%d app(s)\nuninstalled", uninstalledCount));
                checkView.check();
                homeButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_index", currentIndex);
        outState.putInt("uninstalled_count", uninstalledCount);
        outState.putString("package_name", packageName);
        outState.putString("app_label", appLabel);
        outState.putBoolean("finished", finished);
    }


    @Override
    public void onBackPressed() {
        // Back finishes the screen only after the run is over; mid-run it still counts toward the
        // interstitial below.
        if (finished) {
            this.finish();
        }
        MainActivity.launchCount++;
        if (MainActivity.launchCount > 2) {
            InterstitialAdHelper.getInstance(this).showInterstitial();

// Reload the interstitial and reset the counter from the ad callback
            MainActivity.interstitialAd.b(new d.c.b.a.a.c_2() {
                @Override
                public void n()
                {
                    MainActivity.interstitialAd.a(new d.c.b.a.a.e_2(new d.c.b.a.a.e_2.a_2()));
                    MainActivity.launchCount=0;

                }
            });
        }
    }

    public final void startUninstall(String item) {
        PackageManager packageManager = getApplicationContext().getPackageManager();

        try {
            // packageName is set before the lookup, so it holds item even when the lookup throws
            // and appLabel keeps its earlier value.
            this.packageName=item;
            this.appLabel=(String)packageManager.getApplicationLabel(packageManager.getApplicationInfo( item,PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        final Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // The package: scheme names the app to remove, for example package:com.example.app.
        intent.setData(Uri.parse("package:" + item));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        // The result returns to onActivityResult under code 123, which starts the next package or
        // the summary.
        startActivityForResult(intent, 123);
    }
}
