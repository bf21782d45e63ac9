/*
 * Registers a fake installed app with Robolectric's shadow package manager. It first writes a real
 * file of exactly apkBytes into the app's cache directory to act as the APK. It then builds a
 * PackageInfo whose label, install and update times and source paths point at that file, and gives
 * the package a blue icon.
 */
package com.evsaro.multiappuninstaller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.robolectric.RuntimeEnvironment;

/** Puts sample apps on the Robolectric device: a label, an install time and an APK file of a given size. */
public final class SampleApps {

    /**
     * Bytes in one mebibyte (1024 × 1024), for sizing apkBytes; for example 5 * MB gives a
     * 5,242,880-byte file.
     */
    public static final long MB = 1048576;

    private SampleApps() { }

    public static PackageInfo install(String packageName, String label, long installTime, long apkBytes) {
        Context context = RuntimeEnvironment.getApplication();
        // Named after the package, so installing the same package again reuses and resizes the
        // same file.
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength grows or cuts the file to exactly apkBytes without writing content, so the
            // file's length reads back as apkBytes.
            file.setLength(apkBytes);
        } catch (IOException e) {
            // Rethrows the checked IOException unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.2";
        info.versionCode = 12;
        info.firstInstallTime = installTime;
        info.lastUpdateTime = installTime;
        info.requestedPermissions = new String[] {"android.permission.INTERNET"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // A non-null nonLocalizedLabel is what ApplicationInfo.loadLabel returns, so the app's
        // shown name is this string.
        info.applicationInfo.nonLocalizedLabel = label;
        // Both paths name the sized file, so code that reads the APK size from either path sees
        // apkBytes.
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.minSdkVersion = 21;
        info.applicationInfo.targetSdkVersion = 34;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        return info;
    }
}
