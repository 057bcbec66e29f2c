package app.recycler;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPoolHolderTest {
    @Test
    public void aRecycledRowIsSharedThroughOnePoolOnly() {
        RecyclerView.ViewHolder row = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {};

        SharedPoolHolder.Companion.getInstance().getRecycledPool().putRecycledView(row);

        assertNull(SharedPoolHolderB.Companion.getInstance().getRecycledPool().getRecycledView(row.getItemViewType()));
        assertSame(row, SharedPoolHolder.Companion.getInstance().getRecycledPool().getRecycledView(row.getItemViewType()));
    }
}
