/*
 * Opens the system live wallpaper chooser if any activity handles it, shows a short toast
 * assembled from three string resources, and then closes itself, so it never shows a screen of its
 * own.
 */
package com.zg.megnchong.lwp.sht.st01005;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.zg.megnchong.lwp.R;

import java.util.List;

public class LivePicker extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        WallpaperManager.getInstance(this);
        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // the chooser and toast are skipped when the query finds nothing.
        if (list.size() > 0) {
            startActivity(intent);
            String contentName=getString(R.string.content_name_1004);
            String toastFront=getString(R.string.ToastFront);
            String toastAfter=getString(R.string.ToastAfter);
            Toast.makeText(this, toastFront+contentName+toastAfter, Toast.LENGTH_SHORT).show();
        }
        // Reached on both paths.
        finish();
    }
}
