/*
 * Runs the whole app once, the way a device would, and prints what it sees instead of asserting
 * anything. It covers the help screen, the settings list opened from its entry, and the wallpaper
 * scene after one tap. The settings screen is built from the very intent the entry started, and
 * the engine is driven through create, surface, visibility and touch calls in host order before
 * being destroyed.
 */
package com.elrilix.livewallpaper.summer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/**
 * The start: Robolectric plays the Android host, as the launcher and the wallpaper picker would.
 * Run with `mvn -B test -Dtest=Launch`. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView entry = main.findViewById(R.id.txt_setting);
        System.out.println("== help screen ==");
        System.out.println(((TextView) main.findViewById(R.id.help)).getText());
        System.out.println("[" + entry.getText() + "]");

        entry.performClick();
        // performClick only records the start request, so the intent is handed to buildActivity to
        // start the settings screen as the click asked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        System.out.println("== settings screen ==");
        PreferenceScreen screen = settings.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            // Every preference that is not a checkbox is cast to ListPreference, so a preference
            // of any other type would end the run with a ClassCastException.
            String value = p instanceof CheckBoxPreference
                    ? (((CheckBoxPreference) p).isChecked() ? "checked" : "unchecked")
                    : "value " + ((ListPreference) p).getValue();
            System.out.println(p.getTitle() + ": " + (p.isEnabled() ? "enabled" : "disabled") + ", " + value);
        }

        WallpaperService.Engine engine = Robolectric.setupService(WiEngineLiveWallpaperService.class).onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, PixelFormat.RGBX_8888, 480, 800);
        engine.onVisibilityChanged(true);
        // The tap is in screen coordinates, with y counted down. The scene counts y up, so with
        // the 800 high surface above, y = 300 becomes 800 - 300 = 500.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 300, 0));
        System.out.println("== wallpaper scene (480x800, one tap at 240,300) ==");
        for (Node n : Director.getInstance().getRunningScene().getChildren().get(0).getChildren()) {
            // Anything that is not a Sprite is cast to ParticleSystem, so the scene layer must
            // hold only these two kinds of node.
            Texture2D t = n instanceof Sprite ? ((Sprite) n).getTexture() : ((ParticleSystem) n).getTexture();
            System.out.println(n.getClass().getSimpleName() + " at (" + n.getPosition().x + ", " + n.getPosition().y
                    + "), texture " + main.getResources().getResourceEntryName(t.getResourceId()));
        }
        // The only engine is destroyed, which ends the shared Director and drops its scene.
        engine.onDestroy();
    }
}
