/*
 * Shows the everyday exercise dialog on a plain resumed activity and checks that clicking its view
 * with id HybridResources.Id.dismissButton closes it. The dialog is checked as showing straight
 * after exerciseEverdayDialog returns, with no looper idling.
 */
package com.callaria.superclass.base.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.callaria.superclass.hybrid.HybridResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HyDialogUtilsTest {
    @Test
    public void exerciseDialogShowsAndItsButtonDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = HyDialogUtils.exerciseEverdayDialog(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(HybridResources.Id.dismissButton).performClick();
        assertFalse(dialog.isShowing());
    }
}
