/*
 * Runs a live wallpaper whose engine drives a RootMovieClip through a Handler frame loop. Surface
 * callbacks store the holder and write the screen size, orientation and scale ratio into static
 * Utils fields, which the clips read. Visibility changes create or reload the root clip and start
 * or stop the loop, while offset and touch events are forwarded to it. Each frame recomputes the
 * top and bottom margins, runs logic, then locks the canvas and paints. paintCla and paintError
 * draw a black screen, the latter with a two-line message.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import cn.zg.graph.libs.BitmapManager;
import cn.zg.graph.libs.zTextBox;
import cn.zg.graph.libs.zTypeInfo;

public class mainService extends WallpaperService {

	private Resources res;
	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends Engine {

		private RootMovieClip rootMovieClip = null;
		private SurfaceHolder mholder;
		private Canvas canvas;
		private zTypeInfo typeInfo = new zTypeInfo();
		/**
		 * This is set once when the engine is made and is read by the frame loop.
		 */
		long cTime = System.currentTimeMillis();
		zTextBox textCont;
		zTextBox  textTitle;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			Utils.index = 0;
			res =getResources();
			BitmapManager.init(res);
			setTouchEventsEnabled(true);
			Utils.context = getBaseContext();
			super.onCreate(surfaceHolder);
		}
		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			Utils.index = 0;
			mholder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			mholder = holder;
			
			// Width and Height keep the surface size as given; screenWidth and screenHeight below
			// take the locked canvas size in portrait order.
			Utils.Width = width;
			Utils.Height = height;
			try {
				canvas = mholder.lockCanvas();
				int lockwidth = canvas.getWidth();
				int lockheight = canvas.getHeight();
				// In landscape the canvas sides are swapped so that screenWidth stays the short
				// side: an 800x480 canvas gives screenWidth 480 and screenHeight 800.
				if (width > height) {
					Utils.screenWidth = lockheight;
					Utils.screenHeight = lockwidth;
					Utils.isLandscape = true;
					// When a 1280x720 surface locks an 800x480 canvas, the screen is taken as
					// 480x854 instead.
					if(width == 1280 &&  height == 720 && lockwidth == 800 && lockheight == 480)
					{
						Utils.screenWidth = 480;
						Utils.screenHeight = 854;
					}
				} else {
					Utils.screenWidth = lockwidth;
					Utils.screenHeight = lockheight;
					Utils.isLandscape = false;
					if(width == 720 &&  height == 1280 && lockwidth == 480 && lockheight == 800)
					{
						Utils.screenWidth = 480;
						Utils.screenHeight = 854;
					}
				}
			} catch (Exception e) {
				// With no canvas to lock, the surface's own size stands in, in portrait order.
				Utils.screenWidth = Math.min(width, height);
				Utils.screenHeight = Math.max(width, height);
			} finally {
				try {
					// The unlock sits in finally so that a locked canvas is posted even if sizing
					// fails; any error here is only logged.
					mholder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			Utils.ratio = Utils.screenWidth / Utils.FLA_Width;
		}
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			if (rootMovieClip != null) {
				rootMovieClip.onTouchEvent(event);
			}
			super.onTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Outside preview the surface is cleared to black before anything else happens.
			if (!isPreview()) {
				paintCla();
			}
			try {
				if (mholder.getSurfaceFrame().width() > mholder.getSurfaceFrame().height()) {
					Utils.isLandscape = true;
				} else {
					Utils.isLandscape = false;
				}
			} catch (Exception e) {
			}
			
			// Utils.index grows only when more than a second has passed since the last visibility
			// change; indexTimer starts at 0, so the first call counts.
			try {
				Calculation();
				if (System.currentTimeMillis() - indexTimer > 1000) {
					Utils.index++;
				}
				indexTimer = System.currentTimeMillis();
			} catch (Exception e) {
				
			}
			
			if (visible) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {

				}
				try {
					// The root clip is created on the first showing and reloaded on later ones.
					if (rootMovieClip == null) {
						rootMovieClip = new RootMovieClip();
					} else {
						rootMovieClip.reload();
					}
					rootMovieClip.onVisibilityChanged(visible);
				} catch (Exception e) {
					
				}
				// Clearing pending messages before sending keeps a single frame loop running,
				// however often visibility flips.
				handler.removeMessages(0);
				handler.sendEmptyMessage(0);
			} else {
				if (rootMovieClip != null) {
					rootMovieClip.onVisibilityChanged(visible);
				}
				// Each frame posts the next one, so removing the pending message stops the loop.
				handler.removeMessages(0);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// A step of -1 becomes 0.25, the step also forced in preview, which gives five pages
			// from 0 to 1.
			if(xOffsetStep == -1f)
				xOffsetStep = 0.25f;
			Utils.xOffset = xOffset;
			Utils.xOffsetStep = xOffsetStep;
			Utils.yOffset = yOffset;
			Utils.yOffsetStep = yOffsetStep;
			Utils.xPixelOffset = xPixelOffset;
			Utils.yPixelOffset = yPixelOffset;
			if(isPreview())
			{
				Utils.xOffset = 0.5f;
				Utils.xOffsetStep = 0.25f;
			}
			if (rootMovieClip != null)
				rootMovieClip.onOffsetsChanged();
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			// The frame loop is stopped before the root clip is dropped.
			handler.removeMessages(0);
			rootMovieClip = null;
			System.gc();
		}

		/**
		 * Frame loop. Each message runs one frame and posts the next. The work time is subtracted
		 * from Utils.frameMillis: with 40 and a 15 ms frame, the next message comes in 25 ms. A
		 * negative delay is treated by Handler as zero.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				long start = System.currentTimeMillis();
				try {
					if (mholder.getSurfaceFrame().width() > mholder.getSurfaceFrame().height()) {
						Utils.isLandscape = true;
					} else {
						Utils.isLandscape = false;
					}
				} catch (Exception e) {
				}
				boolean isCheckBitmap = false;
				if(cTime - System.currentTimeMillis() > 10000 || cTime - System.currentTimeMillis() < 10000)
				{
					isCheckBitmap = true;
					StaticBitmap.FrameArray.clear();
				}
				// An exception in any of these three steps is swallowed, so the loop still posts
				// the next frame.
				try {
					Calculation();
					logic();
					paint();
				} catch (Exception e) {
					
				}
				
				long nextDelay = Utils.frameMillis - (System.currentTimeMillis() - start);
				sendMessageDelayed(obtainMessage(0), nextDelay);
				
				if(isCheckBitmap)
				{
					StaticBitmap.RecoverBitmap();
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * This holds the time of the last visibility change, used by the one-second index rule.
		 */
		long indexTimer;
		public void logic() {
			// This needs rootMovieClip to be set; if it is null, the frame's try block catches the
			// failure and the frame is skipped.
			rootMovieClip.logic();
		}

		public void paint() {
			try {
				// canvas is a shared field that paintCla, paintError and onSurfaceChanged also
				// write.
				canvas = mholder.lockCanvas();
				if (canvas != null) {
					if(rootMovieClip != null )
					{
						rootMovieClip.paint(canvas);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					mholder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		public void paintCla() {
			try {
				canvas = mholder.lockCanvas();
				if (canvas != null) {
					canvas.drawColor(Color.BLACK);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					mholder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		public void buildTitleText() {
			int[] depths = {1 };
			// The title sits 60 design units above the centre, scaled by screenWidth / 720: on a
			// 1080x1920 surface that is 960 - 90 = 870.
			float[][] Matrix = {
					{1.000000f , 0.000000f , 0.000000f , 
						0.000000f , 1.000000f , Utils.Height / 2f - 60f * Utils.screenWidth / 720f, 
						0.000000f , 0.000000f , 1.000000f }
					};
			int[] alpha = {-1 };
			String cont = "認証エラー";
			textTitle = new zTextBox();
			textTitle.FormatFrame(depths, Matrix, alpha);
			// The font size scales the same way, so 42 at 720 wide becomes 63 at 1080.
			textTitle.Format(cont, 42f * Utils.screenWidth / 720f,1, Utils.Width, 2f, 1f,false);
			textTitle.init();
			textTitle.logic(1);
		}
		public void buildContentText() {
			int[] depths = {1 };
			float[][] Matrix = {
					{1.000000f , 0.000000f , 0.000000f , 
						0.000000f , 1.000000f , Utils.Height / 2f, 
						0.000000f , 0.000000f , 1.000000f }
					};
			int[] alpha = {-1 };
			String cont = "しばらくしてから、もう一度起動してください。";
			textCont = new zTextBox();
			textCont.FormatFrame(depths, Matrix, alpha);
			textCont.Format(cont, 30f * Utils.screenWidth / 720f,1, Utils.Width, 2f, 1f,false);
			textCont.init();
			textCont.logic(1);
		}
		
		public void paintError(){
			try {
				canvas = mholder.lockCanvas();
				if (canvas != null) {
					canvas.drawColor(Color.BLACK);
					// Both text boxes are rebuilt on every call, so they follow the current sizes.
					buildTitleText();
					buildContentText();
					canvas.save();
					textTitle.paint(canvas, 255);
					canvas.save();
					textCont.paint(canvas, 255);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					mholder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Per-model margins are used only when FLA_Width x FLA_Height is one of the four listed
		 * design sizes; otherwise, or when no entry matches, fixed defaults are used.
		 */
		public void Calculation() {
			String[] flaSizes = new String[] {"480x854","540x960","720x1280","1081x1920"};
			boolean listedSize = false;
			for(int i=0;i<flaSizes.length;i++)
			{
				if(flaSizes[i].equals((int)Utils.FLA_Width + "x" +(int) Utils.FLA_Height))
				{
					listedSize = true;
				}
			}
			if(listedSize)
			{
				for(int i=0;i<typeInfo.infoList.size();i++)
				{
					zTypeInfo.Info tn = typeInfo.infoList.get(i);
					// The search ends at the first entry that matches either the device model,
					// ignoring case, or the exact screen-size name.
					if(tn.name.toLowerCase().equals(Utils.getModel().toLowerCase()))
					{
						// tn.bottom is rescaled from tn.width to 720, then by FLA_Width /
						// screenWidth: a bottom of 60, width 1440, FLA_Width 480 and screenWidth
						// 1080 give 60 * 1440 / 720 * 480 / 1080 ≈ 53.3.
						Utils.bottom = tn.bottom * tn.width / 720f * Utils.FLA_Width / Utils.screenWidth;
						Utils.top = tn.top * tn.width / 720f * Utils.FLA_Width / Utils.screenWidth;
						return;
					}
					if(tn.name.equals(Utils.screenWidth + "x" + Utils.screenHeight))
					{
						Utils.bottom = tn.bottom * tn.width / 720f * Utils.FLA_Width / Utils.screenWidth;
						Utils.top = tn.top * tn.width / 720f * Utils.FLA_Width / Utils.screenWidth;
						return;
					}
				}
			}
			// With screenWidth 1080 and FLA_Width 720, bottom is 994 * 1.5 = 1491 and top is 50 *
			// 1.5 = 75.
			Utils.bottom = 994f * Utils.screenWidth / Utils.FLA_Width;
			Utils.top = 50f * Utils.screenWidth / Utils.FLA_Width;
		}
		
	}
}
