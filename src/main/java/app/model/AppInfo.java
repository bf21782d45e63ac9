/*
 * Mutable record for one installed app: display label, package name, icon, first install time, APK
 * size in bytes, and a selection flag that the app listing sets to false.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public long installTime;
    public long size;
    public String label;
    public String packageName;
    public Drawable icon;
    public boolean selected;

    public AppInfo(String label, String packageName, Drawable icon, long installTime, long size, boolean selected) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.installTime = installTime;
        this.size = size;
        this.selected = selected;
    }
}
