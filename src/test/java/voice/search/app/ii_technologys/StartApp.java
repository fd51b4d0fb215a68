/*
 * Runs FirstActivity through Robolectric's full startup and renders its window into a PNG file,
 * giving a picture to inspect instead of an assertion.
 */
package voice.search.app.ii_technologys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part: starts the app from its launcher activity under Robolectric and writes a
 * picture of its window to target/FirstActivity.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size sets the bitmap size, and native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist;
        // quality 100 has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/FirstActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
