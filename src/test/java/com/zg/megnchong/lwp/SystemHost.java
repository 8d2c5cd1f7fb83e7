/*
 * The constructor binds the service and attaches an engine through a proxy connection. It then
 * runs the main looper so the attach completes, and pulls the engine out of the framework's
 * wrapper by reflection. A second proxy stands in for the SurfaceHolder, handing out canvases over
 * one bitmap and checking that each is posted back. Time moves only through the main looper, in 40
 * ms frames.
 */
package com.zg.megnchong.lwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.zg.megnchong.lwp.lwp.ct01004.mainService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Does the system's part: binds mainService, attaches an engine through IWallpaperService, gives it
 * a surface backed by a bitmap and its touches; and draws an activity's screen into a bitmap.
 */
public class SystemHost {
	public final Bitmap screen;
	public final WallpaperService.Engine engine;
	private final SurfaceHolder holder;
	/**
	 * The framework's engine wrapper, received through attachEngine; touch() also sends pointer
	 * events through it.
	 */
	private Object wrapper;
	private Canvas locked;
	/** While set, lockCanvas fails as a surface that is changing does. */
	public boolean canvasLost;

	public SystemHost(boolean preview, int width, int height) throws Exception {
		mainService service = Robolectric.setupService(mainService.class);
		IWallpaperService binder = IWallpaperService.Stub.asInterface(
				service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {IWallpaperConnection.class}, (p, m, a) -> {
					// attachEngine's first argument is the wrapper. asBinder needs a real Binder,
					// and every other connection call returns null.
					if (m.getName().equals("attachEngine")) {
						wrapper = a[0];
					}
					return m.getName().equals("asBinder") ? new Binder() : null;
				});
		binder.attach(connection, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview,
				width, height, new Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// Attaching is posted to the main looper, so wrapper stays null until this runs.
		idle();
		// mEngine is a field of the framework's wrapper class, read here through reflection.
		Field field = wrapper.getClass().getDeclaredField("mEngine");
		field.setAccessible(true);
		engine = (WallpaperService.Engine) field.get(wrapper);
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (p, m, a) -> {
					switch (m.getName()) {
					case "lockCanvas":
						// Each lock makes a fresh Canvas over screen and remembers it; while
						// canvasLost is set, the lock returns null instead.
						return locked = canvasLost ? null : new Canvas(screen);
					case "unlockCanvasAndPost":
						// Posting a canvas other than the one locked, or posting twice, throws, so
						// drawing that gets out of step is caught.
						if (a[0] == null || a[0] != locked) {
							throw new IllegalArgumentException("canvas was not locked");
						}
						locked = null;
						return null;
					case "getSurfaceFrame":
						return new Rect(0, 0, width, height);
					case "isCreating":
						return false;
					// A Proxy can return null only from object or void methods. A
					// primitive-returning holder call with no case here would throw.
					default:
						return null;
					}
				});
	}

	/** Surface created and sized, then the engine made visible. */
	public void show() {
		engine.onSurfaceCreated(holder);
		resize(screen.getWidth(), screen.getHeight());
		setVisibility(true);
	}

	public void resize(int width, int height) {
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	public void setVisibility(boolean visible) {
		engine.onVisibilityChanged(visible);
		idle();
	}

	public void touch(int action, float x, float y, long time) throws Exception {
		((IWallpaperEngine) wrapper).dispatchPointer(MotionEvent.obtain(0, time, action, x, y, 0));
		idle();
	}

	/** Runs n frames of the engine's loop. */
	public static void frames(int n) {
		// 40 ms a frame, the same as Utils.frameMillis and SettingActivity.FRAME_TIME.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40L * n));
	}

	/** Runs n frames of the activity, then draws its screen as the window does. */
	public static Bitmap draw(Activity activity, int n) {
		frames(n);
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static void save(Bitmap bitmap, String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public static void idle() {
		// Runs tasks already due without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
