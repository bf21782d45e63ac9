/*
 * Shows details about one installed package, whose name comes from the launching intent's
 * "package_name" extra. onCreate applies the saved theme and builds an ordered list of label/value
 * rows. The rows come from PackageDetails and from direct PackageManager queries for APK size, SDK
 * levels, installer and requested permissions. It hands the rows to a DetailsAdapter and sets the
 * header icon and toolbar title. A floating button launches the package. Back and the up arrow
 * both leave with a fade, but only back raises the shared MainActivity.launchCount and, once it
 * passes 2, asks InterstitialAdHelper to show an interstitial.
 */
package com.evsaro.multiappuninstaller.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.multi.app.uninstaller.R;

import d.c.b.a.a.c_2;
import d.c.b.a.a.e_2;

import app.list.DetailsAdapter;
import app.model.InfoRow;
import app.ui.InterstitialAdHelper;
import app.ui.PackageDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AppDetailsActivity extends AppCompatActivity {

    public String packageName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished the activity, so this replaces the default exit
        // animation with the fade pair.
        overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);

        // The counter is raised before the check and is shared with the other screens. It starts
        // at 3 in MainActivity, so the first back press gives 4 > 2 and shows the ad. Once the n()
        // callback below has set it back to 0, the next presses give 1, 2 and then 3, so it takes
        // three more presses to show the ad again.
        if (++MainActivity.launchCount > 2) {
            InterstitialAdHelper.getInstance(this).showInterstitial();
            MainActivity.interstitialAd.b(
                    new c_2() {
                        @Override
                        public void n() {
                            MainActivity.interstitialAd.a(
                                    new e_2(new e_2.a_2()));
                            MainActivity.launchCount = 0;
                        }
                    });
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //LINE BELOW IS TO LOAD LIGHT OR DARK THEME ACCORDING TO USER'S CHOICE!
        setTheme(app.ui.AppSettings.getThemeType(AppDetailsActivity.this) == 0 ? R.style.AppTheme : R.style.darkTheme);

        // setTheme above must run before this inflation, or the views would take the theme
        // declared for the activity instead of the saved choice.
        setContentView(R.layout.activity_app_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //GETTING THE PACKAGE NAME FOR WHICH THE DETAILS ARE TO BE SHOWN
        packageName = getIntent().getStringExtra("package_name");

        // Final so the FAB click listener below can capture it when it looks up the launch intent.
        final PackageManager pm = getPackageManager();

        // The action bar can be absent depending on the theme, so every use of it in this class is
        // guarded.
        if(getSupportActionBar() != null) {
            //FOR BACK BUTTON IN TOP LEFT
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // to load the banner add
        FrameLayout adContainer = findViewById(R.id.adView);
        InterstitialAdHelper helper = InterstitialAdHelper.getInstance(this);
        helper.loadBanner(this, adContainer);

        //THE BIG ICON SHOWN IN APP'S DETAILS PAGE
        final ImageView iv = findViewById(R.id.image_view_header);

        //FAB BUTTON TO OPEN THE APP
        FloatingActionButton fab = findViewById(R.id.fab);

        //RECYCLER VIEW FOR THE APP INFO DETAILS LIST
        RecyclerView rv = findViewById(R.id.rv_app_detail);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //GETTING THE APP'S DETAILS IN AN ARRAY LIST
        PackageDetails details = new PackageDetails(this, packageName);
        // The adapter shows rows in the order they are added, so reordering these calls reorders
        // the screen.
        ArrayList<InfoRow> info = new ArrayList<>();
        info.add(details.getVersionInfo(0));
        info.add(details.getVersionInfo(1));
        info.add(details.getInstallTimeInfo(0));
        info.add(details.getInstallTimeInfo(1));
        info.add(new InfoRow("package name",  details.packageName));
        info.add(details.getPathInfo(0));
        info.add(details.getPathInfo(1));

        //GETTING THE APP'S APK SIZE
        String apkDir = "";
        // If the package cannot be found, apkDir stays "" and the size row falls back to
        // "[unavailable]".
        try {
            ApplicationInfo pInfo = details.packageManager.getApplicationInfo(details.packageName, 0);
            apkDir = pInfo.publicSourceDir;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String apkSize = "";
        if(!apkDir.isEmpty()){
            // Divides bytes by 1024 × 1024. For example, 15,728,640 bytes gives "15.00 MB".
            // File.length returns 0 for a missing or unreadable file, which shows as "0.00 MB"
            // rather than "[unavailable]".
            apkSize = String.format(Locale.getDefault(), "%.2f MB", new File(apkDir).length() / 1048576.0);
        }else{
            apkSize = "[unavailable]";
        }
        info.add(new InfoRow("apk size", apkSize));


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //SDK related details only if Nougat or above is used
            info.add(details.getSdkInfo(0));
            info.add(details.getSdkInfo(1));
        }


        // Both a null and an empty installer name fall back to "[unavailable]".
        String installer = details.packageManager.getInstallerPackageName(details.packageName);
        if(installer == null || installer.length() < 1){
            installer = "[unavailable]";
        }
        info.add(new InfoRow("installer",  installer));

        StringBuilder permissions = new StringBuilder();
        try {
            PackageInfo pi = details.packageManager.getPackageInfo(details.packageName, PackageManager.GET_PERMISSIONS);
            String[] permission = pi.requestedPermissions;
            if (permission != null) {
                for (String perm : permission) {
                    // Empty entries are skipped, and each remaining permission goes on its own
                    // line after a dash. For example, two permissions give
                    // "-android.permission.INTERNET\n-android.permission.CAMERA\n".
                    if(!perm.isEmpty()){
                        permissions.append("-").append(perm).append("\n");
                    }
                }
            } else{
                // A null array means the package requests nothing, which differs from a failed
                // lookup.
                permissions.append("no permissions");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The builder is still empty only if the lookup threw or every entry was an empty string,
        // and both cases show "[unavailable]".
        if(permissions.length() == 0){
            permissions.append("[unavailable]");
        }

        info.add(new InfoRow("permissions",  permissions.toString()));

        //CREATING A DETAILS RV ADAPTER TO LIST ALL THE APP DETAILS
        DetailsAdapter infoAdapter = new DetailsAdapter(info);
        rv.setAdapter(infoAdapter);

        //SETTING UP THE BIG ICON AND THE TOOLBAR TITLE
        try {
            // If either lookup fails, the header keeps its layout image and the title stays
            // unchanged.
            iv.setImageDrawable(pm.getApplicationIcon(packageName));
            if(getSupportActionBar() != null) {
                getSupportActionBar().setTitle(pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //OPENING THE APPLICATION THROUGH  FAB BUTTON
                Context context = getApplicationContext();
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry. startActivity then throws, and the catch turns that into the toast.
                    // Launch intents from PackageManager carry FLAG_ACTIVITY_NEW_TASK, which
                    // starting from the application context requires.
                    Intent i = pm.getLaunchIntentForPackage(packageName);
                    context.startActivity(i);
                } catch (Exception e){
                    Toast.makeText(context, "unable to open this application", Toast.LENGTH_LONG).show();
                }
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            //WHEN BACK IS PRESSED
            case android.R.id.home:
                // The up arrow finishes with the same fade as back but leaves launchCount and the
                // interstitial untouched.
                finish();
                overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
