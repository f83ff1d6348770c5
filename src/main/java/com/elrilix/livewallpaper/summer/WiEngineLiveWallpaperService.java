/*
 * Live wallpaper service that draws a WiEngine scene through GLWallpaperService. onCreate opens
 * the "admogo" preferences that the settings screen writes and keeps them in a static field, which
 * MyLayer reads each time it builds its children. Each engine attaches the shared Director as its
 * renderer and forwards touches to the EventDispatcher. Only the engine created while sRefCount is
 * 0 builds the scene and its MyLayer, and the engine destroyed while the count is 1 or less ends
 * the Director. MyLayer shows one of five background images plus the particle effects the
 * preferences enable, rebuilding them on surface change and, when enabled, on each tap.
 */
package com.elrilix.livewallpaper.summer;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import net.rbgrn.opengl.GLWallpaperService;

// 注意这里的WiEngineLiveWallpaperService必须从GLWallpaperService继承
public class WiEngineLiveWallpaperService extends GLWallpaperService {
	/**
	 * Static so the static nested MyLayer can read it; it must be set in onCreate before any
	 * engine constructs a layer.
	 */
	public static SharedPreferences sharedPreferences;
	/**
	 * Number of live engines sharing the single Director and scene.
	 */
	static int sRefCount = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		sharedPreferences = getSharedPreferences(
				"admogo", Context.MODE_PRIVATE);

	}

	public WallpaperService.Engine onCreateEngine() {
		return new SnowEngine();
	}

	/**
	 * Layer holding the background sprite and every particle effect. Each of the constructor,
	 * onSurfaceChanged and the tap path removes or builds children in the same order: background,
	 * snow, click flower, then the optional effects.
	 */
	static class MyLayer extends Layer implements
			Director.IDirectorLifecycleListener {

		Sprite bjSprite;// 用做背景

		private ParticleSystem emitter;// 下雪的
		private ParticleSystem clickEmitter;// 点击屏幕发出鲜花
		private ParticleSystem rotateFlower;// 旋转的鲜花
		private ParticleSystem ring;// 圆环
		private ParticleSystem spiral;// 螺旋
		private ParticleSystem meteor;// 流星
		private ParticleSystem fireworks;// 焰火
		private ParticleSystem rain;// 喷泉
		private ParticleSystem bigFlower;// 大朵鲜花
		private ParticleSystem explosion;// 爆炸

		private WYSize size;// 布局大小

		/**
		 * Index into arrays; it must stay between 0 and 4.
		 */
		int img = 0;// 默认背景图
		Sprite sprite = null;
		/**
		 * Five background images; the stored "bg_img" string is parsed and used directly as an
		 * index, so it must be "0" to "4".
		 */
		int[] arrays = new int[] { R.drawable.summer01, R.drawable.summer02,
				R.drawable.summer03, R.drawable.summer04,
				R.drawable.summer05 };
		/**
		 * Current surface size, used to size the background rebuilt on a tap.
		 */
		WYSize s = null;

		// 传过来的赋值
		String snow_size = "10";// 雪花大小
		String snow_count = "100";// 雪花数量
		/**
		 * Loaded from "openTrans"; when true, each tap advances to the next background.
		 */
		private boolean isTrans = false;
		// 默认设置效果关闭
		private boolean openRing = false;
		private boolean openRotateFlower = false;
		private boolean openSpiral = false;
		private boolean openMeteor = false;
		private boolean openFireworks = false;
		private boolean openRain = false;
		private boolean openSnow = false;
		private boolean openBigFlower = false;
		private boolean openExplosion = false;

		/**
		 * The local img and sprite shadow the fields, so the field img stays 0 until
		 * onSurfaceChanged sets it from the preferences.
		 */
		public MyLayer() {

			
			s = Director.getInstance().getWindowSize();// 获取显示窗口大小
			String bg_img = sharedPreferences.getString("bg_img", "0");
			// A non-numeric value makes Integer.valueOf throw, and a number outside 0 to 4 makes
			// the array index throw.
			int img  = Integer.valueOf(bg_img);
			Sprite sprite = Sprite.make(Texture2D
					.makeJPG(arrays[img]));
			sprite.setPosition(s.width / 2, s.height / 2);
			sprite.setContentSize(s.width, s.height);
			sprite.setBlend(false);
			sprite.autoRelease();
			addChild(sprite);

			// Flags and sizes must be loaded before the emitters, because they decide which
			// emitters exist.
			getSharePreferences();

			// The snow emitter is built even when openSnow is false, because setEmitterPosition
			// and onSurfaceChanged call methods on it without a check, but it is added only when
			// openSnow is true.
			emitter = ParticleSnow.make(Integer.valueOf(snow_size),
					Integer.valueOf(snow_count));
			if (openSnow) {
				addChild(emitter);
			}

			// Always created but stopped, so it emits only after a tap resets it.
			clickEmitter = ParticleFlower.make();
			clickEmitter.stopSystem();
			addChild(clickEmitter);

			if (openRotateFlower) {
				rotateFlower = ParticleRotateFlower.make();
				addChild(rotateFlower);
			}

			if (openRing) {
				ring = ParticleRing.make();
				addChild(ring);
			}

			if (openSpiral) {
				spiral = ParticleSpiral.make();
				addChild(spiral);
			}

			if (openMeteor) {
				meteor = ParticleMeteor.make();
				addChild(meteor);
			}

			if (openFireworks) {
				fireworks = ParticleFireworks.make();
				addChild(fireworks);
			}

			if (openRain) {
				rain = ParticleRain.make();
				addChild(rain);
			}

			if (openBigFlower) {
				bigFlower = ParticleBigFlower.make();
				addChild(bigFlower);
			}

			if (openExplosion) {
				explosion = ParticleExplosion.make();
				addChild(explosion);
			}

			// Called after every enabled emitter exists, since it positions each one its flag
			// turns on.
			setEmitterPosition();
			Director.getInstance().addLifecycleListener(this);
			setTouchEnabled(true);
		}

		/**
		 * Defaults leave snow on and every other effect off; the size and count strings, "10" and
		 * "100" by default, are parsed later with Integer.valueOf.
		 */
		private void getSharePreferences() {
			snow_size = sharedPreferences.getString("snow_size", "10");
			snow_count = sharedPreferences.getString("snow_count", "100");
			isTrans = sharedPreferences.getBoolean("openTrans", false);
			openRing = sharedPreferences.getBoolean("openRing", false);
			openRotateFlower = sharedPreferences.getBoolean("openRotateFlower",
					false);
			openSpiral = sharedPreferences.getBoolean("openSpiral", false);
			openMeteor = sharedPreferences.getBoolean("openMeteor", false);
			openFireworks = sharedPreferences
					.getBoolean("openFireworks", false);
			openRain = sharedPreferences.getBoolean("openRain", false);
			openSnow = sharedPreferences.getBoolean("openSnow", true);
			openBigFlower = sharedPreferences
					.getBoolean("openBigFlower", false);
			openExplosion = sharedPreferences
					.getBoolean("openExplosion", false);
		}

		private void setEmitterPosition() {
			// Positions are set only while the snow emitter's center of gravity is the zero point.
			// On a 480 by 800 window, snow goes to the top centre at (240, 800) and the other
			// effects to (240, 400).
			if (WYPoint.isEqual(emitter.getCenterOfGravity(), WYPoint.makeZero())) {
				WYSize s = Director.getInstance().getWindowSize();

				if (openSnow) {
					emitter.setPosition(s.width / 2, s.height);
				}

				if (openRotateFlower) {
					rotateFlower.setPosition(s.width / 2, s.height / 2);
				}

				if (openRing) {
					ring.setPosition(s.width / 2, s.height / 2);
				}

				if (openSpiral) {
					spiral.setPosition(s.width / 2, s.height / 2);
				}

				if (openMeteor) {
					meteor.setPosition(s.width / 2, s.height / 2);
				}

				if (openFireworks) {
					fireworks.setPosition(s.width / 2, s.height / 2);
				}

				if (openRain) {
					rain.setPosition(s.width / 2, s.height / 2);
				}

				if (openBigFlower) {
					bigFlower.setPosition(s.width / 2, s.height / 2);
				}
				
				if (openExplosion) {
					explosion.setPosition(s.width / 2, s.height / 2);
				}
				
			}
		}

		/* 以下为实现Director.IDirectorLifecycleListener接口所必须实现的方法 */
		public void onDirectorPaused() {

		}

		public void onDirectorResumed() {

		}

		public void onDirectorEnded() {

		}

		public void onDirectorScreenCaptured(String filepath) {

		}

		/* onSurfaceChanged可以监听screen的改变，并适时调整emitter的位置 */
		public void onSurfaceChanged(int w, int h) {
			// Passing true also cleans up the removed nodes before everything is rebuilt for the
			// new size.
			removeAllChildren(true);// 移除旧的背景和效果
			s = WYSize.make(w, h);
			String bg_img = sharedPreferences.getString("bg_img", "0");
			// Reloading img from the preferences undoes any background a tap had cycled to.
			img = Integer.valueOf(bg_img);
			sprite = Sprite.make(Texture2D.makeJPG(arrays[img]));
			// s now holds the new w and h, which a later tap uses as well.
			sprite.setPosition(s.width / 2, s.height / 2);
			sprite.setContentSize(s.width, s.height);
			sprite.setAutoFit(true);
			sprite.setBlend(false);
			sprite.autoRelease();
			addChild(sprite);

			getSharePreferences();

			// Unlike in the constructor, snow is rebuilt only when openSnow is true; otherwise
			// emitter still refers to the earlier object.
			if (openSnow) {
				emitter = ParticleSnow.make(Integer.valueOf(snow_size),
						Integer.valueOf(snow_count));
				addChild(emitter);
			}

			clickEmitter = ParticleFlower.make();
			clickEmitter.stopSystem();
			addChild(clickEmitter);

			if (openRotateFlower) {
				rotateFlower = ParticleRotateFlower.make();
				addChild(rotateFlower);
			}

			if (openRing) {
				ring = ParticleRing.make();
				addChild(ring);
			}

			if (openSpiral) {
				spiral = ParticleSpiral.make();
				addChild(spiral);
			}

			if (openMeteor) {
				meteor = ParticleMeteor.make();
				addChild(meteor);
			}

			if (openFireworks) {
				fireworks = ParticleFireworks.make();
				addChild(fireworks);
			}

			if (openRain) {
				rain = ParticleRain.make();
				addChild(rain);
			}

			if (openBigFlower) {
				bigFlower = ParticleBigFlower.make();
				addChild(bigFlower);
			}

			if (openExplosion) {
				explosion = ParticleExplosion.make();
				addChild(explosion);
			}
			setEmitterPosition();
			// Snow goes to the top centre regardless of the check in setEmitterPosition; for 720
			// by 1280 that is (360, 1280).
			emitter.setPosition(w / 2, h);
		}

		public void onSurfaceCreated() {

		}

		public void onSurfaceDestroyed() {

		}

		/* 以下为Touch事件 */

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			WYPoint touchPoint = Director.getInstance().convertToGL(
					event.getX(),// 取得屏幕Touch事件的X坐标
					event.getY());// 取得屏幕Touch事件的Y坐标

			// 将touchpoint位置，也就是emitter要跟进的位置，设置为touch点
			System.out.println("event===" + event.getAction());
			// Cycles through the five images, so index 4 wraps to 0. The rebuild uses flags from
			// the last preference read and the size in s.
			if (isTrans) {
				if (img < arrays.length - 1) {
					img++;
				} else {
					img = 0;
				}
				removeAllChildren(true);// 移除旧的背景和效果
				sprite = Sprite.make(Texture2D
						.makeJPG(arrays[img]));
				sprite.setPosition(s.width / 2, s.height / 2);
				sprite.setContentSize(s.width, s.height);
				sprite.setAutoFit(true);
				sprite.setBlend(false);
				sprite.autoRelease();
				addChild(sprite);

				if (openSnow) {
					emitter = ParticleSnow.make(Integer.valueOf(snow_size),
							Integer.valueOf(snow_count));
					addChild(emitter);
					emitter.setPosition(s.width / 2, s.height);
				}

				clickEmitter = ParticleFlower.make();
				clickEmitter.stopSystem();
				addChild(clickEmitter);

				if (openRotateFlower) {
					rotateFlower = ParticleRotateFlower.make();
					addChild(rotateFlower);
				}

				if (openRing) {
					ring = ParticleRing.make();
					addChild(ring);
				}

				if (openSpiral) {
					spiral = ParticleSpiral.make();
					addChild(spiral);
				}

				if (openMeteor) {
					meteor = ParticleMeteor.make();
					addChild(meteor);
				}

				if (openFireworks) {
					fireworks = ParticleFireworks.make();
					addChild(fireworks);
				}

				if (openRain) {
					rain = ParticleRain.make();
					addChild(rain);
				}

				if (openBigFlower) {
					bigFlower = ParticleBigFlower.make();
					addChild(bigFlower);
				}

				if (openExplosion) {
					explosion = ParticleExplosion.make();
					addChild(explosion);
				}
			}

			// Every tap moves the click flower to the touch point and restarts it.
			clickEmitter.setPosition(touchPoint);
			clickEmitter.resetSystem();
			 // Enabled effects follow the touch with fixed offsets; a tap at (100, 200) puts the
			 // meteor at (150, 250) and the fireworks at (70, 170).
			 if (openRotateFlower) {
				 rotateFlower.setPosition(touchPoint.x - 10, touchPoint.y -
				 10);// x,y对轴坐标
			 }
			 if (openRing) {
				 ring.setPosition(touchPoint.x + 10, touchPoint.y + 10);// x,y对轴坐标
			 }
			 if (openSpiral) {
				 spiral.setPosition(touchPoint.x, touchPoint.y);// x,y对轴坐标
			 }
			 if (openMeteor) {
				 meteor.setPosition(touchPoint.x + 50, touchPoint.y + 50);// x,y对轴坐标
			 }
			 
			 if (openFireworks) {
				 fireworks.setPosition(touchPoint.x - 30, touchPoint.y - 30);
			 }
			 
			 if (openRain) {
				 rain.setPosition(touchPoint.x, touchPoint.y);
			 }
			 
			 if (openBigFlower) {
				 bigFlower.setPosition(touchPoint.x, touchPoint.y);
			 }
			 
			 if (openExplosion) {
				 explosion.setPosition(touchPoint.x, touchPoint.y);
			 }
			 
			 if (openExplosion) {
				 explosion.setPosition(touchPoint.x, touchPoint.y);
			 }

			return false;
		}

	}

	/**
	 * Engine that binds the shared Director to this wallpaper's GL surface and passes touch events
	 * into the engine's dispatcher.
	 */
	class SnowEngine extends GLEngine {
		private EventDispatcher mDispatcher;
		private GestureDetector mGestureDetector;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			Director d = Director.getInstance();
			d.attachContext(WiEngineLiveWallpaperService.this);
			setRenderer(d);

			mDispatcher = EventDispatcher.getInstance();
			mGestureDetector = new GestureDetector(
					WiEngineLiveWallpaperService.this, mDispatcher);
			mGestureDetector.setIsLongpressEnabled(true);

			setTouchEventsEnabled(true);

			// Only the first engine builds the scene, and later engines reuse the one the Director
			// is already running.
			if (sRefCount == 0) {
				Scene scene = Scene.make();// 创建scene的object
				scene.addChild(new MyLayer());
				d.runWithScene(scene);// 将scene显示出来
			}
			sRefCount++;
		}

		@Override
		public void onResume() {
			Director.getInstance().resume();
			super.onResume();
		}

		@Override
		public void onPause() {
			Director.getInstance().pause();
			super.onPause();
		}

		@Override
		public void onDestroy() {
			// With two engines, the first destroy lowers the count from 2 to 1; the second sees 1,
			// ends the Director and resets the count to 0.
			if (sRefCount <= 1) {
				Director.getInstance().end();
				sRefCount = 0;
			} else {
				sRefCount--;
			}
			super.onDestroy();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {

			// The gesture detector receives the original event, while the dispatcher receives a
			// copy made by obtain.
			mGestureDetector.onTouchEvent(event);
			MotionEvent e = MotionEvent.obtain(event);
			int action = e.getAction();

			// Single-pointer actions match the full action value. Pointer actions carry the
			// pointer index in the upper bits, so a second finger down arrives as 0x105 and
			// matches only after masking to 0x05.
			switch (action) {
			/* Single point Touches */
			case MotionEvent.ACTION_DOWN:
				mDispatcher.touchesBegan(e);
				break;
			case MotionEvent.ACTION_UP:
				mDispatcher.touchesEnded(e);
				break;
			case MotionEvent.ACTION_MOVE:
				mDispatcher.touchesMoved(e);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				mDispatcher.touchesCancelled(e);
				break;
			/* Multi point Touches */
			default:
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					mDispatcher.touchesPointerBegan(e);
					break;
				case MotionEvent.ACTION_POINTER_UP:
					mDispatcher.touchesPointerEnded(e);
					break;
				}
				break;
			}
		}

	}
}
