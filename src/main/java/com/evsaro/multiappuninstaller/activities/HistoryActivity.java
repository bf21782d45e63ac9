/*
 * Lists stored history entries read from the stored list "history_db". The toolbar shows their
 * count, and an empty-state label appears when there are none. The list is written back through
 * AppSettings.saveHistory every time the activity pauses. The delete-all menu item opens a
 * confirmation dialog whose buttons are wired to ClearHistoryListener and DismissOnClickListener.
 * updateTitle recomputes the title and the empty label from historyItems and can be called again
 * whenever that list changes.
 */
package com.evsaro.multiappuninstaller.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.multi.app.uninstaller.R;

import d.c.b.a.a.c_2;
import d.c.b.a.a.e_2;

import app.dialog.listeners.ClearHistoryListener;
import app.dialog.listeners.DismissOnClickListener;
import app.list.HistoryAdapter;
import app.model.HistoryEntry;
import app.ui.AppSettings;
import app.ui.InterstitialAdHelper;
import app.ui.StoredLists;

import java.util.List;
import java.util.Locale;

public class HistoryActivity extends AppCompatActivity {
    public List<HistoryEntry> historyItems;
    public HistoryAdapter adapter;
    public TextView emptyView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(
                R.anim.slide_left_enter,
                R.anim.slide_left_exit
        );
        // Uses the same counter as the other screens, so back presses here count toward the
        // interstitial together with back presses on the details screen.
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
        // The theme must be set before setContentView inflates the layout.
        setTheme(AppSettings.getThemeType(HistoryActivity.this) == 0 ? R.style.AppTheme : R.style.darkTheme);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        emptyView = findViewById(R.id.tv_no_history);
        // emptyView and historyItems must both be assigned before updateTitle runs, because it
        // reads the list's size and changes the label's visibility.
        historyItems  = StoredLists.read(this, HistoryEntry.class, "history_db");
        updateTitle();

        // to load the banner add
        FrameLayout adContainer = findViewById(R.id.adView);
        InterstitialAdHelper helper = InterstitialAdHelper.getInstance(this);
        helper.loadBanner(this, adContainer);

        RecyclerView history_RV = findViewById(R.id.rv_history);
        adapter = new HistoryAdapter(historyItems, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        history_RV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        history_RV.setLayoutManager(linearLayoutManager);
        history_RV.setAdapter(adapter);
    }
    public void updateTitle(){
        // For example, 0 entries show "0 apps" with the empty label visible, while 5 entries show
        // "5 apps" with the label gone.
        int size = historyItems.size();
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(
                    String.format(
                            Locale.getDefault(),
                            "%d apps",
                            size));
        }
        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
        emptyView.setVisibility((size == 0) ? View.VISIBLE : View.GONE);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates the resource named unintsall_menu, whose action_delete_all item is handled
        // below.
        menuInflater.inflate(R.menu.unintsall_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_all){
            AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(this);
            // The dialog is created before its view is attached because both button listeners are
            // given this dialog instance.
            AlertDialog deleteDialog = deleteDialogBuilder.create();
            View deleteLayout = LayoutInflater.from(this).inflate(
                    R.layout.remove_history_confirm_dilalog,
                    null
            );
            deleteDialog.setView(deleteLayout);
            Button delete = deleteLayout.findViewById(R.id.btn_confirm_delete);
            Button cancel = deleteLayout.findViewById(R.id.btn_cancel_delete);
            View.OnClickListener deleteRecords = new ClearHistoryListener(this, deleteDialog);
            View.OnClickListener cancelClickListener = new DismissOnClickListener(this, deleteDialog);
            delete.setOnClickListener(deleteRecords);
            cancel.setOnClickListener(cancelClickListener);
            deleteDialog.show();
        }
        // The up arrow goes through onBackPressed, so it gets the same slide transition and ad
        // counting as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false for every item, including the two handled above.
        return false;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps deletions made on this screen even if the activity is later
        // destroyed without another callback.
        AppSettings.saveHistory(this, historyItems);
    }
}
