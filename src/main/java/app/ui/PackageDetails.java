/*
 * Reads details of one package through the PackageManager and formats each one as an InfoRow label
 * and text value. Every getter takes type: 0 picks the first variant (apk path, first install, min
 * sdk, version name), and any other value picks the second. A failed lookup prints its stack trace
 * and leaves "[unavailable]". Each call queries the manager again, so results follow the current
 * install state.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.DateFormat;

import app.model.InfoRow;

public class PackageDetails {

    public PackageManager packageManager;
    public String packageName;

    public PackageDetails(Context context, String packageName){
        packageManager = context.getPackageManager();
        this.packageName = packageName;
    }

    public final InfoRow getPathInfo(final int type) {
        String value = "[unavailable]";
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            value = type == 0 ? appInfo.publicSourceDir : appInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return new InfoRow(type == 0 ? "apk path" : "data path",
                value);
    }

    public final InfoRow getInstallTimeInfo(final int type) {
        // Zero on lookup failure, which the row shows as "[unavailable]" rather than the epoch start.
        long installTime = 0;
        try {
            installTime = type == 0 ? packageManager.getPackageInfo(packageName, 0).firstInstallTime :
                    packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The time is epoch milliseconds, formatted in the default locale's date-time style and
        // time zone.
        return new InfoRow(type == 0 ? "first install" : "last updated",
                installTime == 0 ? "[unavailable]" : DateFormat.getDateTimeInstance().format(installTime));
    }

    public final InfoRow getSdkInfo(final int type) {
        int version = 0;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            version = type == 0 ? info.minSdkVersion : info.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A version of 0 shows as "[unavailable]", whether it comes from a failed lookup or from
        // the stored value.
        return new InfoRow(type == 0 ? "min sdk" : "target sdk",
                version == 0 ? "[unavailable]" : String.valueOf(version));
    }

    public final InfoRow getVersionInfo(final int type) {
        String version = "[unavailable]";
        try {
            // Only one branch runs, so getPackageInfo is called once, and the numeric versionCode
            // is turned into text.
            version = type == 0 ? packageManager.getPackageInfo(packageName, 0).versionName :
                    String.valueOf(packageManager.getPackageInfo(packageName, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return new InfoRow(type == 0 ? "version name" : "version code",
                version);
    }
}
