/*
 * Tests BluetoothPlugin through PluginTestBase's host: call delivers a page's call and returns the
 * answer, lastCallbackId gives that call's callback id, page holds every line sent to the page,
 * and answer returns a callback's latest answer. From Java, the process-wide BleBridge object is
 * reached through INSTANCE and reset before each test, as in BleBridgeTest.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.callaria.superclass.bluetooth.BleBridge;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPluginTest extends PluginTestBase {
    @Before
    public void freshBridge() throws Exception {
        // BleBridge is process-wide: each test starts from an uninitialised bridge.
        Field initialized = BleBridge.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(BleBridge.INSTANCE, false);
        BleBridge.INSTANCE.clearCallbacks();
    }

    @Test
    public void connectionQueryAndStateStream() {
        host.load(new BluetoothPlugin(host));
        String connected = host.call("gtbluetooth", "isConnected", "[{\"deviceAddress\":\"00:11:22:33:AA:BB\"}]");
        // The bridge's data is itself a JSON string inside the answer, so its quotes appear
        // escaped: the page sees connected\":false.
        assertTrue(connected, connected.contains("\"status\":\"OK\"") && connected.contains("connected\\\":false"));

        host.call("gtbluetooth", "setStateCallback", "[]");
        String id = host.lastCallbackId();
        // Each rebooted mark sends one more answer to the same callback id, so two marks produce
        // two page lines for it.
        BleBridge.INSTANCE.markDeviceRebooted();
        BleBridge.INSTANCE.markDeviceRebooted();
        long answers = host.page.stream().filter(l -> l.contains("callback(\"" + id + "\"")).count();
        assertEquals(2, answers);
        // keepCallback true tells the page to keep the callback for further state events.
        assertTrue(host.answer(id).contains("\"keepCallback\":true"));
    }

    @Test
    public void bridgeErrorsAnswerError() {
        host.load(new BluetoothPlugin(host));
        // A write with only an address fails in the bridge with code 9. The plugin answers ERROR
        // with keepCallback false, ending that callback.
        String answer = host.call("gtbluetooth", "writeCharacteristic", "[{\"deviceAddress\":\"00:11:22:33:AA:BB\"}]");
        assertTrue(answer, answer.contains("\"status\":\"ERROR\"") && answer.contains("\"code\":9")
                && answer.contains("\"keepCallback\":false"));
    }
}
