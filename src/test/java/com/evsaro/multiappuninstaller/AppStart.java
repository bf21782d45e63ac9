/*
 * Starts the app as a user first sees it: installs three sample apps, keeps the hint dialog away,
 * starts SplashActivity from the app's own launch intent, lets time pass until the splash has
 * started its next screen, and builds MainActivity from that intent. It asserts nothing. It prints
 * the title, the marked-count badge and one line per app with its name, install date and size.
 */
package com.evsaro.multiappuninstaller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.multiappuninstaller.activities.MainActivity;
import com.evsaro.multiappuninstaller.activities.SplashActivity;
import com.multi.app.uninstaller.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): puts sample apps on the device, starts the launcher activity,
 * lets the splash pass and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        SampleApps.install("org.sample.notes", "Notes", 1_600_000_000_000L, 3 * SampleApps.MB);
        SampleApps.install("org.sample.camera", "Camera Plus", 1_650_000_000_000L, 12 * SampleApps.MB);
        // MB / 2 gives a half-megabyte app next to the 3 MB and 12 MB ones.
        SampleApps.install("org.sample.weather", "weather", 1_700_000_000_000L, SampleApps.MB / 2);
        // Without this flag, MainActivity opens the hint dialog over the list.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("dont_show_hint_dialog", true).commit();

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advancing the main looper's clock by five seconds runs the splash's delayed work, after
        // which it has started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();

        // Building from the splash's own intent keeps whatever extras it passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rv_apps);
        System.out.println("== " + main.getSupportActionBar().getTitle()
                + " | marked: " + ((TextView) main.findViewById(R.id.tv_app_total)).getText());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            System.out.println("  " + ((TextView) holder.itemView.findViewById(R.id.tv_app_name)).getText()
                    + " | " + ((TextView) holder.itemView.findViewById(R.id.tv_app_install_date)).getText()
                    + " | " + ((TextView) holder.itemView.findViewById(R.id.tv_app_size)).getText());
        }
    }
}
