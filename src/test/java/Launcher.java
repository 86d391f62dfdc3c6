import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: {@code mvn -q test -Dtest=Launcher -Dapp=<package> [-Dtaps=0,3,...]} starts that app's
 * MainActivity, prints its rows, saves target/<package>.png, and for each tapped row prints the page
 * that the started slime loads, then comes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        // Without -Dapp, the acne app is launched.
        String app = System.getProperty("app", "acne.treatment.free");
        ActivityController<? extends Activity> main =
                Robolectric.buildActivity(Class.forName(app + ".MainActivity").asSubclass(Activity.class)).setup();
        // Delivers the posted ad loads, so the rows and screenshot show the loaded state.
        shadowOf(Looper.getMainLooper()).idle();
        // The six apps' R classes are made from one resource table, so their ids are the same.
        ListView list = main.get().findViewById(acne.treatment.free.R.id.list);
        System.out.println(main.get().getTitle());
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            System.out.println(row + ": " + list.getAdapter().getItem(row));
        }
        // The drawing holds real pixels only because of the NATIVE graphics mode set on the class.
        View screen = main.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/" + app + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With no taps given, split yields one empty string, which is skipped below.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // Spaces around a row number are allowed, and anything else that is not a number
            // throws.
            int row = Integer.parseInt(tap.trim());
            System.out.println("tap " + row + ": " + list.getAdapter().getItem(row));
            shadowOf(list).performItemClick(row);
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            // Pausing before the topic and resuming after it stand for leaving and returning, so
            // return ads can show.
            main.pause();
            Activity topic = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
            WebView page = (WebView) ((ViewGroup) topic.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("  " + topic.getLocalClassName() + " loads " + shadowOf(page).getLastLoadedUrl());
            main.resume();
            // Runs the ads posted by the return before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
