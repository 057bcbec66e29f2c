/*
 * Boots the app under Robolectric with native graphics. A class-level hook starts DevServer before
 * anything else, so requests made while the Application starts reach it. The single test finds the
 * launcher activity from the manifest and builds it. It then prints every visible non-empty text
 * in its window, draws the decor view into a PNG under target, and polls the hybrid service for
 * the pages preloaded for two URLs. Nothing is asserted: the helpers only print.
 */
package com.callaria.superclass;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not a test of a job; run with {@code mvn -B test -Pstart}): boots the app from its
 * manifest, opens the launcher activity, prints what its screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Runs before the Application starts, so its start-time preloads go to the stand-in server. */
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        System.out.println("App server stand-in: " + com.callaria.superclass.devserver.DevServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Started application: " + app.getClass().getName());
        // setPackage limits the query to this app's own activities, so a launcher from another
        // installed package is never picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty result ends the run with a message instead of failing, so a manifest without a
        // launcher still passes.
        if (found.isEmpty()) {
            System.out.println("No launcher activity in the manifest.");
            return;
        }
        // When several activities match, only the first one returned is opened.
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
        // setClassName turns the query intent into an explicit one for the chosen class, so the
        // activity still sees the MAIN action and LAUNCHER category; setup takes it through
        // create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, main.setClassName(app, name)).setup().get();
        // Runs the tasks posted during start so that texts filled in later show up before printing
        // and drawing.
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher activity: " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        // Math.max(1, …) keeps the bitmap at least 1 x 1, because createBitmap rejects a zero
        // width or height, which a decor view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in target only when run
        // from the module root.
        File out = new File("target/start-screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        printPreload(discovery.preload.DiscoveryPreLoader.INSTANCE.buildDiscoveryUrl());
        printPreload(discovery.preload.PassExamPreLoader.INSTANCE.getPassExamUrl());
    }

    /** Prints the page the Application's start preloaded into the hybrid service for this URL. */
    private static void printPreload(String url) throws InterruptedException {
        // The service is looked up by its ARouter path and cast; the cast throws if that path
        // yields an object of another type.
        com.callaria.superclass.router.IHybridService service = (com.callaria.superclass.router.IHybridService)
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hybrid/hybrid_service").navigation();
        String page = null;
        // Polls up to 200 times at 50 ms, about ten seconds, stopping at the first non-null page;
        // if none arrives, the line prints null rather than failing.
        for (int i = 0; i < 200 && page == null; i++) {
            Thread.sleep(50);
            page = service.getCachedPage(url);
        }
        System.out.println("Preloaded " + url + " -> " + page);
    }

    /**
     * Depth-first walk of the view tree; the indent is passed on unchanged, so every text prints
     * at the same depth however deeply it is nested.
     */
    private static void printTexts(View view, String indent) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so texts inside
        // hidden or gone containers never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
