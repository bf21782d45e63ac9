/*
 * Static helpers over the default shared preferences. They list user-installed apps sorted by the
 * stored sort_type, save a history list as JSON under history_db, and read the theme and list_type
 * integers, which are 0 when never saved. Each method takes a Context and keeps no state of its
 * own, so no call order is needed.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import app.model.AppInfo;
import app.model.HistoryEntry;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppSettings {



    /**
     * Builds a new list on each call and loads a label and icon for every kept package, so the
     * cost grows with the number of installed apps; the list is then sorted in place by the stored
     * preference.
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        List<AppInfo> result = new ArrayList<>();
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            PackageInfo pi = infos.get(i);
            // A nonzero AND with FLAG_SYSTEM marks a system app, which is skipped.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String label = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
                String packageName = pi.packageName;
                Drawable icon = pi.applicationInfo.loadIcon(context.getPackageManager());
                long installTime = pi.firstInstallTime;
                String path = pi.applicationInfo.publicSourceDir;
                // Size counts only the APK file at publicSourceDir, in bytes; File.length returns
                // 0 when that file cannot be read.
                long size = new File(path).length();
                AppInfo appInfo = new AppInfo(label, packageName,icon, installTime, size, false);
                // This app's own package is left out.
                if (!appInfo.packageName.equals(context.getPackageName())) {
                    result.add(appInfo);
                }
            }
        }
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Key 1, the default, sorts labels A to Z; 2 puts the newest install first; 3 sorts labels
        // Z to A; 4 puts the oldest first; 5 puts the smallest APK first; any other value puts the
        // largest first. Labels go through String.compareTo, so case matters and "Zoo" sorts
        // before "apple".
        int key = sharedPrefs.getInt("sort_type", 1);
        Collections.sort(result, key == 1 ? (o1, o2) -> o1.label.compareTo(o2.label) :
                key == 2 //desc date
                        ? (o1, o2) -> Long.compare(o2.installTime, o1.installTime) :
                        key == 3 //dsc alph
                                ? (o1, o2) -> o2.label.compareTo(o1.label) :
                                key == 4 //asc date
                                        ? (o1, o2) -> Long.compare(o1.installTime, o2.installTime) :
                                        key == 5 //small
                                                ? (o1, o2) -> Long.compare(o1.size, o2.size) :
                                                //larger
                                                (o1, o2) -> Long.compare(o2.size, o1.size));
        return result;
    }

    /**
     * Gson receives the list's runtime class as the type, and a null list is written as the text
     * null. The string is stored under history_db through apply, which returns before the write
     * reaches disk.
     */
    public static void saveHistory(Context context, List<HistoryEntry> db) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json;
        if (db == null) {
            // A missing list is stored as JSON null
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class<?> type = db.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(db, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        editor.putString("history_db", json).apply();
    }

    public static int getThemeType(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getInt("theme", 0);
    }

    public static int getListType(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getInt("list_type", 0);
    }

}
