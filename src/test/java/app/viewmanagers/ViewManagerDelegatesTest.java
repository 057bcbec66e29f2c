/*
 * Robolectric tests of the generated delegates that turn prop names and command names into calls
 * on a view manager interface. The ActivityIndicator test runs a real manager against a
 * ProgressBar and checks the view. The Cocos and shape tests use a proxy that records each call's
 * name and arguments, without the view, into calls. The expected lists show call order, an unknown
 * command that records nothing, null props replaced by defaults and a double prop turned into an
 * int.
 */
package app.viewmanagers;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host hands props and commands to the delegates, which route them to the view manager. */
@RunWith(RobolectricTestRunner.class)
public class ViewManagerDelegatesTest {
    /** The host's view manager for ActivityIndicator, as in the README. */
    static class IndicatorManager implements BaseViewManagerInterface<ProgressBar>, ActivityIndicatorViewManagerInterface<ProgressBar> {
        /**
         * The delegate is given this manager, so the props it receives come back to the setters
         * below.
         */
        final ActivityIndicatorViewManager<ProgressBar, IndicatorManager> delegate = new ActivityIndicatorViewManager<>(this);
        /**
         * setAnimating reads this flag, so it holds only when hidesWhenStopped was set first. In
         * the test it is set before animating false, which gives GONE. The reverse order would
         * leave the bar VISIBLE.
         */
        boolean hidesWhenStopped;

        public void setBackgroundColor(ProgressBar view, int color) { view.setBackgroundColor(color); }
        public void setOpacity(ProgressBar view, float opacity) { view.setAlpha(opacity); }
        public void setHidesWhenStopped(ProgressBar view, boolean hides) { hidesWhenStopped = hides; }
        public void setSize(ProgressBar view, String size) { view.setScaleX("large".equals(size) ? 2f : 1f); }
        public void setColor(ProgressBar view, Integer color) {
            // A null colour clears the tint instead of setting one.
            view.setIndeterminateTintList(color == null ? null : android.content.res.ColorStateList.valueOf(color));
        }
        public void setAnimating(ProgressBar view, boolean animating) {
            view.setVisibility(animating || !hidesWhenStopped ? View.VISIBLE : View.GONE);
        }
    }

    interface CocosManager extends BaseViewManagerInterface<View>, CocosViewManagerInterface<View> {}

    interface ShapeManager extends BaseViewManagerInterface<View>, ShapeViewManagerInterface<View> {}

    private final List<String> calls = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void activityIndicatorPropsReachTheView() {
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        IndicatorManager manager = new IndicatorManager();

        // Colours arrive as doubles, as JS numbers do. The tint check shows the delegate turned
        // this one back into the same int colour.
        manager.delegate.setProperty(bar, "color", (double) Color.GREEN);   // JS processColor('#00ff00')
        manager.delegate.setProperty(bar, "hidesWhenStopped", true);
        manager.delegate.setProperty(bar, "animating", false);
        manager.delegate.setProperty(bar, "backgroundColor", (double) Color.BLUE);

        assertEquals(Color.GREEN, bar.getIndeterminateTintList().getDefaultColor());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(Color.BLUE, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void cocosCommandsPassTheirArgumentsInOrder() {
        CocosViewManager<View, CocosManager> delegate = new CocosViewManager<>(recorder(CocosManager.class));

        // Arguments go to the manager in array order, as the recorded list shows.
        delegate.receiveCommand(view, "getUserInfoCallback", array("cb7", "{\"id\":1}"));
        // A command the delegate does not know records nothing and throws nothing.
        delegate.receiveCommand(view, "noSuchCommand", array());
        delegate.receiveCommand(view, "pause", array());
        // A null sourceURL is passed on as null, not replaced.
        delegate.setProperty(view, "sourceURL", null);

        assertEquals(Arrays.asList("getUserInfoCallback[cb7, {\"id\":1}]", "pause[]", "setSourceURL[null]"), calls);
    }

    @Test
    public void clearedShapePropsTakeTheirDefaults() {
        SvgShapeViewManager<View, ShapeManager> delegate = new SvgShapeViewManager<>(recorder(ShapeManager.class));

        // Cleared props take defaults: null strokeWidth and null fillRule each arrive as 1.
        delegate.setProperty(view, "strokeWidth", null);
        delegate.setProperty(view, "fillRule", null);
        // 1.9 arrives as 1, so the double is truncated, not rounded.
        delegate.setProperty(view, "clipRule", 1.9);
        delegate.setProperty(view, "opacity", 0.5);

        assertEquals(Arrays.asList("setStrokeWidth[1]", "setFillRule[1]", "setClipRule[1]", "setOpacity[0.5]"), calls);
    }

    private <M> M recorder(Class<M> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The copy skips the first argument, the view, so each entry reads name[other
            // arguments].
            calls.add(method.getName() + Arrays.toString(Arrays.copyOfRange(args, 1, args.length)));
            // Every recorded method is void, so returning null is all the proxy needs.
            return null;
        }));
    }

    /**
     * Values are answered by index from the given strings.
     */
    private static ReadableArray array(String... values) {
        return new ReadableArray() {
            public int size() { return values.length; }
            public String getString(int index) { return values[index]; }
        };
    }
}
