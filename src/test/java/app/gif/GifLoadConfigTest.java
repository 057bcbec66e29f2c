package app.gif;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifLoadConfigTest {
    @Test
    public void clearingTheInstanceResetsTheState() {
        GifLoadConfig.getInstance().setState(2);
        assertEquals(2, GifLoadConfig.getInstance().getState());

        GifLoadConfig.getInstance().clearInstance();

        assertEquals(-1, GifLoadConfig.getInstance().getState());
    }
}
