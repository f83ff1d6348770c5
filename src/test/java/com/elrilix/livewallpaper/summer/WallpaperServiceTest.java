/*
 * Checks the wallpaper engine against the shared Director. It covers building the scene layer from
 * the admogo preferences, sharing one scene between engines, rebuilding on a surface change,
 * reacting to a tap, and pausing when hidden. Tests write settings first and then make engines
 * through engine(), which records them so @After destroys them. Destroying the last engine ends
 * the Director, so no scene outlives a test.
 */
package com.elrilix.livewallpaper.summer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    private final List<WallpaperService.Engine> engines = new ArrayList<WallpaperService.Engine>();

    @After
    public void destroyEngines() {
        for (WallpaperService.Engine e : engines)
            e.onDestroy();
    }

    private static SharedPreferences.Editor settings() {
        // This is the same admogo file the settings screen mirrors into. commit must come before
        // engine(), so the scene is built from these values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("admogo", Context.MODE_PRIVATE).edit();
    }

    /** An engine as the wallpaper host makes it: from onCreateEngine, then onCreate. */
    private WallpaperService.Engine engine() {
        WallpaperService.Engine e = Robolectric.setupService(WiEngineLiveWallpaperService.class).onCreateEngine();
        engines.add(e);
        e.onCreate(null);
        return e;
    }

    private static List<Node> nodes() {
        // The layer holding the background and the effects is the running scene's first child.
        // This throws if no scene is running.
        return Director.getInstance().getRunningScene().getChildren().get(0).getChildren();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Node> T last(Class<T> kind) {
        // The last match in insertion order wins, and null means there is no node of that kind,
        // which the tests use to check that an effect is absent.
        T found = null;
        for (Node n : nodes())
            if (kind.isInstance(n))
                found = (T) n;
        return found;
    }

    private static int background() {
        return last(Sprite.class).getTexture().getResourceId();
    }

    private static void assertAt(float x, float y, Node n) {
        assertTrue(WYPoint.isEqual(WYPoint.make(x, y), n.getPosition()));
    }

    @Test
    public void theFirstEngineBuildsTheSceneFromTheSettings() {
        settings().putString("bg_img", "2").putString("snow_size", "20")
                .putBoolean("openRing", true).putBoolean("openMeteor", true).commit();
        engine();

        List<Class<?>> kinds = new ArrayList<Class<?>>();
        for (Node n : nodes())
            kinds.add(n.getClass());
        // The order is the background, then snow, which is on without being set, then the flower
        // burst, which is always present but idle until a tap, then ring and meteor.
        assertEquals(Arrays.asList(Sprite.class, ParticleSnow.class, ParticleFlower.class,
                ParticleRing.class, ParticleMeteor.class), kinds);
        // bg_img "2" gives summer03, and "4" gives summer05 further down, because the setting
        // counts from 0 while the drawables count from 01.
        assertEquals(R.drawable.summer03, background());
        assertEquals(20, last(ParticleSnow.class).getStartSize(), 0);
        assertFalse(last(ParticleFlower.class).isActive());
        WYSize s = Director.getInstance().getWindowSize();
        // No surface change has happened, so positions are checked against the window size the
        // Director already holds: snow at the top middle, ring and meteor at the centre.
        assertAt(s.width / 2, s.height, last(ParticleSnow.class));
        assertAt(s.width / 2, s.height / 2, last(ParticleRing.class));
        assertAt(s.width / 2, s.height / 2, last(ParticleMeteor.class));
    }

    @Test
    public void enginesShareTheSceneAndTheLastOneEndsTheDirector() {
        WallpaperService.Engine preview = engine();
        Object scene = Director.getInstance().getRunningScene();
        WallpaperService.Engine wallpaper = engine();
        assertSame(scene, Director.getInstance().getRunningScene());

        // The list is emptied first, so @After does not destroy these two engines a second time.
        engines.clear();
        preview.onDestroy();
        assertSame(scene, Director.getInstance().getRunningScene());
        wallpaper.onDestroy();
        assertNull(Director.getInstance().getRunningScene());
    }

    @Test
    public void aSurfaceChangeRebuildsFromTheSettingsAsTheyAreThen() {
        settings().putString("bg_img", "0").putBoolean("openSnow", false).commit();
        WallpaperService.Engine e = engine();
        assertNull(last(ParticleSpiral.class));
        assertNull(last(ParticleSnow.class));

        settings().putString("bg_img", "4").putBoolean("openSpiral", true).putBoolean("openSnow", true).commit();
        // The surface change reads the settings again and rebuilds the layer rather than adding to
        // it. The 4 nodes are the background, spiral, snow and flower.
        e.onSurfaceChanged(null, PixelFormat.RGBX_8888, 480, 800);
        assertEquals(4, nodes().size());
        assertEquals(R.drawable.summer05, background());
        assertAt(240, 400, last(Sprite.class));
        assertAt(240, 400, last(ParticleSpiral.class));
        // At 480x800 the centre is (240, 400) and the top middle is (240, 800), since y grows
        // upwards.
        assertAt(240, 800, last(ParticleSnow.class));
    }

    @Test
    public void aTapBurstsFlowersThereMovesTheEffectsAndStepsTheBackground() {
        settings().putString("bg_img", "4").putBoolean("openTrans", true)
                .putBoolean("openRing", true).putBoolean("openFireworks", true).commit();
        WallpaperService.Engine e = engine();
        e.onSurfaceChanged(null, PixelFormat.RGBX_8888, 480, 800);

        // A tap at screen (100, 200) in an 800 high window becomes y = 800 - 200 = 600, so the
        // flower burst restarts at (100, 600).
        e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        assertTrue(last(ParticleFlower.class).isActive());
        assertAt(100, 600, last(ParticleFlower.class));
        // The ring follows at an offset of +10, +10 from the tap point, and the fireworks at -30,
        // -30.
        assertAt(110, 610, last(ParticleRing.class));
        assertAt(70, 570, last(ParticleFireworks.class));
        // With openTrans on, the tap also steps the background. From summer05, the last one, it
        // wraps round to summer01, and the next tap gives summer02.
        assertEquals(R.drawable.summer01, background());

        e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        assertEquals(R.drawable.summer02, background());
        // There are still five nodes, so a tap swaps the background texture without adding a node.
        assertEquals(5, nodes().size());
    }

    @Test
    public void hidingPausesAndShowingResumes() {
        WallpaperService.Engine e = engine();
        e.onVisibilityChanged(false);
        assertTrue(Director.getInstance().isPaused());
        e.onVisibilityChanged(true);
        assertFalse(Director.getInstance().isPaused());
    }
}
