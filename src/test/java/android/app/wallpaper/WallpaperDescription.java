package android.app.wallpaper;

/** Empty: Robolectric 4.18.1 on SDK 35 loads this class for WallpaperManager, and android-all lacks it. */
public class WallpaperDescription {
}
