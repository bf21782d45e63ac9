/*
 * Main screen that lists installed apps in a grid or list. The user marks apps here, and the
 * marked package names are passed on to UninstallAppsActivity. onCreate sets up the theme, the
 * first-run hint dialog, the banner, the interstitial object and the share helper. onStart reloads
 * the app list and rebuilds the adapter each time the screen becomes visible. Toolbar icons go to
 * actionClick for sort, select-all and uninstall. The search view filters by label into a fresh
 * adapter, and the theme and layout menu items save a flipped preference and restart the activity.
 * The static launchCount and interstitialAd are also used by the other screens' back handling.
 */
package com.evsaro.multiappuninstaller.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.multi.app.uninstaller.R;

import d.c.b.a.a.e_2;
import d.c.b.a.a.l;

import app.dialog.LockedDialogFragment;
import app.dialog.listeners.CancelClickListener;
import app.dialog.listeners.HintDismissListener;
import app.dialog.listeners.SortOptionsListener;
import app.list.AppAdapter;
import app.model.AppInfo;
import app.ui.AppSettings;
import app.ui.ContextHolder;
import app.ui.InterstitialAdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends AppCompatActivity
        implements SearchView.OnQueryTextListener {
    /**
     * Static and shared across screens. Starting at 3 means the first back press on another screen
     * already exceeds 2.
     */
    public static int launchCount = 3;
    /**
     * Assigned in onCreate, and other screens use it on back, so they rely on this activity having
     * been created first in the process.
     */
    public static l interstitialAd;

    /**
     * True only during the 2-second window after the first back press.
     */
    public boolean backPressPending = false;
    public List<AppInfo> apps;
    /**
     * Holds the current search matches, which are the same AppInfo objects as in apps, not copies.
     * apps itself always stays the full list.
     */
    public List<AppInfo> filteredApps;
    public RecyclerView appGrid;
    public AppAdapter appAdapter;
    public TextView totalCountView;
    /**
     * 0 gives a three-column grid, and any other value gives a single column.
     */
    public int layoutMode;
    public SearchView searchView;
    public ContextHolder shareHelper;

    public void actionClick(View view){
        switch (view.getId()){
            //sort action: shows the sort dialog to the user
            case R.id.iv_sort:
                // searchView is only set in onCreateOptionsMenu, so this branch assumes the
                // options menu has already been built. It collapses any active search before the
                // sort dialog opens.
                searchView.setIconified(true);
                AlertDialog.Builder sbuilder =
                        new AlertDialog.Builder(MainActivity.this);

                final AlertDialog sdialog = sbuilder.create();
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                View sortview = inflater.inflate(R.layout.sort_dialog, null);

                RadioButton byname = sortview.findViewById(R.id.rb_name);
                RadioButton bydate_recent = sortview.findViewById(R.id.rb_date);
                RadioButton bydaname_descending = sortview.findViewById(R.id.rb_name_descending);
                RadioButton bydate_descending = sortview.findViewById(R.id.rb_date_oldest);
                RadioButton bysize_ascending = sortview.findViewById(R.id.rb_size_ascending);
                RadioButton bysize_descending = sortview.findViewById(R.id.rb_size_descending);

                Button btn_apply = sortview.findViewById(R.id.btn_apply);
                Button btn_cancel = sortview.findViewById(R.id.btn_cancel);

                btn_apply.setOnClickListener(
                        new SortOptionsListener(
                                this,
                                byname,
                                bydaname_descending,
                                bydate_recent,
                                bydate_descending,
                                bysize_ascending,
                                sdialog
                        )
                );
                CancelClickListener cancelClickListener =
                        new CancelClickListener(this, sdialog);
                btn_cancel.setOnClickListener(cancelClickListener);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                // Defaults to 1 (name) when nothing is saved. 1 through 6 map to name, recent
                // date, name descending, oldest date, size ascending and size descending; any
                // other value leaves no button checked.
                int sortselected = sp.getInt("sort_type", 1);
                switch (sortselected){

                    case 1: byname.setChecked(true);
                        break;
                    case 2: bydate_recent.setChecked(true);
                        break;
                    case 3: bydaname_descending.setChecked(true);
                        break;
                    case 4: bydate_descending.setChecked(true);
                        break;
                    case 5: bysize_ascending.setChecked(true);
                        break;
                    case 6: bysize_descending.setChecked(true);
                        break;
                }
                //SETTING THE SORT LAYOUT AS THE DIALOG'S CONTENT VIEW
                sdialog.setView(sortview);
                sdialog.show();
                break;


            case R.id.iv_select_all:
                // Despite its name, the flag means that at least one app is marked. For example,
                // with 3 apps and one marked, all three become unmarked; with none marked, all
                // three become marked.
                boolean uninstall = false;
                // If any app is marked, all marks are cleared; otherwise every app is marked.
                for(AppInfo i : apps){
                    if(i.selected){
                        uninstall = true;
                        break;
                    }
                }
                for(int i = 0; i < apps.size(); i++){
                    apps.get(i).selected = !uninstall;
                }
                // The grid redraws before the counter is refreshed from the updated marks.
                appAdapter.notifyDataSetChanged();
                updateCounts();
                break;
            case R.id.btn_uninstall:
                boolean uninstall_flag = false;
                for(AppInfo i : apps){
                    if(i.selected){
                        uninstall_flag = true;
                        break;
                    }
                }
                // Opens the uninstall screen only when at least one app is marked; otherwise it
                // shows a toast.
                if(uninstall_flag) {
                    ArrayList<String> appsList = new ArrayList<>();
                    for (int i = 0; i < apps.size(); i++) {
                        if (apps.get(i).selected) {
                            appsList.add(apps.get(i).packageName);
                        }
                    }

                    // The "app_list" extra carries the marked package names in list order.
                    Intent i = new Intent(this, UninstallAppsActivity.class);
                    i.putStringArrayListExtra("app_list", appsList);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_out_right);
                }
                else{
                    Toast.makeText(this, "no apps selected",
                            Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within 2 seconds of the first one exits.
        if (backPressPending) {
            super.onBackPressed();
        } else {
            backPressPending = true;
            Toast.makeText(this, "Tab again to exit", Toast.LENGTH_SHORT)
                    .show();
            // The Handler is created on the UI thread, so the reset runs there after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //LINE BELOW IS TO LOAD LIGHT OR DARK THEME ACCORDING TOP USER'S CHOICE!
        setTheme(
                AppSettings.getThemeType(MainActivity.this) == 0 ?
                        R.style.AppTheme : R.style.darkTheme

        );
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shown on every creation while "dont_show_hint_dialog" is missing or false, which
        // includes each restartActivity.
        if(!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dont_show_hint_dialog", false)) {
            //SHOW THE HINT/TUTORIAL ON FIRST START OF THE APPLICATION
            // only when dont_show_hint_dialog is false
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog hintDialog = builder.create();
            LayoutInflater inflater = LayoutInflater.from(this);
            View hintLayout = inflater.inflate(R.layout.dont_show_checkbox, null);
            hintDialog.setView(hintLayout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                /*
                for making the dialog box transparent
                 */
                Window window = hintDialog.getWindow();
                // Throws NullPointerException if the dialog has no window, rather than failing
                // later in setBackgroundDrawable.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Button ok = hintLayout.findViewById(R.id.btn_hint_okay);
            //checkbox to disable the hint from showing from next time
            AppCompatCheckBox dont_show = hintLayout.findViewById(R.id.dont_show_again_check);
            ok.setOnClickListener(new HintDismissListener(this, dont_show, hintDialog));
            hintDialog.show();
        }

        // to load the banner add
        FrameLayout adContainer = findViewById(R.id.adView);
        InterstitialAdHelper helper = InterstitialAdHelper.getInstance(this);
        helper.loadBanner(this, adContainer);

        // to load an interstitial ad
        interstitialAd = new l(this);
        String interId = getResources().getString(R.string.interstitialId);
        interstitialAd.c(interId);
        interstitialAd.a(new e_2(new e_2.a_2()));


        shareHelper = new ContextHolder(this);
        totalCountView = findViewById(R.id.tv_app_total);
    }


    @Override
    public void onStart() {
        super.onStart();

        //GETTING SAVED PREFERENCES OF LAYOUT MODE
        layoutMode = AppSettings.getListType(MainActivity.this);

        //GETTING THE LIST OF ALL THE APPS TO SHOW IN RECYCLER VIEW WITH ALL INFORMATION
        apps = AppSettings.getInstalledApps(MainActivity.this);
        // The search list starts empty each time, and onQueryTextChange rebuilds it from apps.
        filteredApps = new ArrayList<>();

        //TAKING A MEMBER REFERENCE TO THE GRID/LIST OF ALL THE APPS
        appGrid = findViewById(R.id.rv_apps);

        //SETTING THE LIST TO THE ADAPTER
        appAdapter = new AppAdapter(apps, MainActivity.this, layoutMode);

        //CREATING THE RECYCLER VIEW LAYOUT DISPOSITION BEFORE SETTING THE ADAPTER
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                MainActivity.this,
                (layoutMode == 0) ? 3 : 1);

        appGrid.setLayoutManager(layoutManager);
        appGrid.setAdapter(appAdapter);

        //SOME COUNTS OF THE APPS
        updateCounts();
    }

    public void updateCounts() {
        int selected = 0;
        // Counts the marks over the full apps list, not the filtered one. For example, 40 apps
        // with 2 marked show "2" and the title "40 total apps".
        for (int i = 0, size = apps.size(); i < size; i++) {
            if (apps.get(i).selected) {
                selected += 1;
            }
        }
        totalCountView.setText(
                String.format(Locale.getDefault(), "%d", selected)
        );
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(
                    String.format(Locale.getDefault(), "%d total apps", apps.size())
            );
        }
    }

    //METHOD TO RESTART THE ACTIVITY AFTER TOGGLING THE THEME OR LIST TYPE
    public final void restartActivity(){
        // A fresh instance reads the saved theme and list type again in onCreate and onStart, and
        // finish removes the old instance from the back stack.
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //INFLATING THE MENU AND SETTING UP THE SEARCH VIEW
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // This is the only place searchView is assigned, and actionClick's sort branch depends on
        // it.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("search apps...");
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same filter as typing does.
        return onQueryTextChange(query);
    }

    /**
     * Shows the apps whose label holds the query, ignoring case; an empty query shows them all.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering always starts from the full apps list, so deleting characters widens the
        // results again. For example, "ca" keeps both "Camera" and "Calculator".
        String query = newText.toLowerCase(Locale.getDefault());
        filteredApps = new ArrayList<>();
        for (AppInfo app : apps) {
            if (app.label.toLowerCase(Locale.getDefault()).contains(query)) {
                filteredApps.add(app);
            }
        }
        // Builds a new adapter on every keystroke, so appAdapter then points at the filtered
        // adapter rather than the full one.
        appAdapter = new AppAdapter(filteredApps, MainActivity.this, layoutMode);
        appGrid.setAdapter(appAdapter);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each title names the mode the user would switch to, not the current one.
        menu.findItem(R.id.action_list_type).setTitle(
                app.ui.AppSettings.getListType(MainActivity.this) == 0 ?
                        "list view" : "grid view");
        menu.findItem(R.id.action_theme).setTitle(
                app.ui.AppSettings.getThemeType(MainActivity.this) == 0 ?
                        "dark theme" : "light theme");
        menu.findItem(R.id.action_list_type).setIcon(
                app.ui.AppSettings.getListType(MainActivity.this) == 0 ?
                        R.drawable.baseline_list_black_48 : R.drawable.baseline_apps_black_48);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.action_more){
            startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if(item.getItemId() == R.id.action_theme){
            // Flips the value between 0 and 1, stores it under "theme", and restarts so setTheme
            // picks it up.
            int theme = AppSettings.getThemeType(this) == 0 ? 1 : 0;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("theme", theme).apply();
            restartActivity();
        }
        if(item.getItemId() == R.id.action_list_type){
            int layouttype = AppSettings.getListType(MainActivity.this) == 0 ? 1 : 0;
            // Same pattern as the theme toggle but under "list_type". The restart's onStart reads
            // it back through getListType.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("list_type", layouttype).apply();
            restartActivity();
        }

        // The fragment is shown under the tag "privacy_policy", with its text passed in the
        // "title" argument.
        if(item.getItemId() == R.id.privacy){
            //SHOWING THE PRIVACY POLICY DIALOG WITH THE TAG "privacy_policy"
            FragmentManager fm = getSupportFragmentManager();
            LockedDialogFragment privacyDialog = new LockedDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", "www.google.com");
            privacyDialog.setArguments(args);
            privacyDialog.show(fm, "privacy_policy");
        }

        if(item.getItemId() == R.id.share){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Built from this app's own package name, so it follows any change of applicationId.
            String link = "https://play.google.com/store/apps/details?id="
                    + shareHelper.context.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "2131689501 (Open it in Google Play Store to Download the Application)");
            shareIntent.putExtra(Intent.EXTRA_TEXT, link);
            shareHelper.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
        }

        //SHOW MORE APPS OF THE DEVELOPER
        if (item.getItemId() == R.id.more){
            try {
                // The market scheme is tried first. If no app handles it,
                // ActivityNotFoundException falls back to the web URL.
                shareHelper.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example+Studio")));
            } catch (ActivityNotFoundException e) {
                shareHelper.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        }

        if(item.getItemId() == R.id.rate){
            Uri uri = Uri.parse("market://details?id=" + shareHelper.context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            try {
                shareHelper.context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                shareHelper.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + shareHelper.context.getPackageName())));
            }
        }
        // Returns true for every item, whether or not one of the branches above handled it.
        return true;
    }

}
