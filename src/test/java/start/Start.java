package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric (README: mvn test -Dtest=Start): starts the manifest's launcher
 * activity as Android would, follows the screens it starts and saves a PNG of each under target/screens. On the
 * first start that is the welcome screen, where it accepts the terms, which leads home; then it starts the program
 * a second time, which goes from the splash to home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        follow(main, "first start");
        follow(main, "second start");
    }

    /** Starts the intent's activity and each one it starts in turn, accepting the terms where they are asked. */
    static void follow(Intent intent, String run) throws Exception {
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            screenshot(activity, run);
            int accept = activity.getResources().getIdentifier("btnAccept", "id", activity.getPackageName());
            View button = accept == 0 ? null : activity.findViewById(accept);
            if (button != null) {
                System.out.println("Accepting the terms");
                button.performClick();
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    static void screenshot(Activity activity, String run) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", run.replace(' ', '-') + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen shown (" + run + "): " + activity.getClass().getName() + " -> " + out.getAbsolutePath());
    }
}
