/*
 * Tests the connection lifecycle of the SDK singleton: no context, display off, connected traffic,
 * reconnection as another user after the binder dies, callbacks registered before connecting, a
 * missing service with retry, non-success answers and pooled commands. Setup connects and
 * disconnects so each test starts unbound with the context set and an empty request log. The calls
 * list records callback events in order, so assertions can check both when and in what order
 * callbacks fire.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;

import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.internal.command.system.CmdReboot;
import com.renvivex.sdk.internal.command.system.CmdSystem;
import com.renvivex.sdk.internal.command.system.SDKSystemType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import host.Display;

@RunWith(RobolectricTestRunner.class)
public class OpenSDKTest {
    private final Display display = new Display();
    private final Context app = RuntimeEnvironment.getApplication();
    private final OpenSDK sdk = OpenSDK.getInstance();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // The SDK is a process-wide singleton: start each test unbound.
        display.on();
        sdk.connect(app);
        sdk.disconnect();
        // Clears setup's own traffic so the assertions see only requests from the test.
        display.received.clear();
    }

    @After
    public void tearDown() {
        // Turns the display back on in case a test switched it off, so the teardown disconnect
        // runs against a display that is on.
        display.on();
        sdk.disconnect();
    }

    @Test
    public void withoutTheDisplayConnectCallsBackAtOnceAndCommandsAreNotConnected() throws Exception {
        // as before any connect
        Field context = OpenSDK.class.getDeclaredField("mContext");
        context.setAccessible(true);
        // A null context reproduces the state before any connect.
        context.set(sdk, null);
        // postCommand returns false and the callback receives SDK_NOT_CONNECTED straight away,
        // which is why it comes first in calls.
        assertFalse(sdk.postCommand(new CmdReboot(), response -> calls.add(response.getStatus().name())));
        display.off();
        // With the display off, connect calls back without the looper idling.
        sdk.connect(app, () -> calls.add("connected"));
        assertEquals(Arrays.asList("SDK_NOT_CONNECTED", "connected"), calls);
        assertEquals(SDKResponse.Status.SDK_NOT_CONNECTED, sdk.sendCommand(new CmdReboot()).getStatus());
        // None of these attempts reached the display.
        assertTrue(display.received.isEmpty());
    }

    @Test
    public void connectedCommandsReachTheDisplayAndTheirAnswersComeBack() {
        sdk.connect(app, () -> calls.add("connected"));
        // The token request with the package name goes out during connect itself.
        assertTrue(display.received.contains("getToken " + app.getPackageName()));
        // The connected callback arrives only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("connected"), calls);
        display.answer("CmdGetTouchVersion", "{\"result\":\"T-2.1\"}");
        // getParamsJson returns the display's answer text unchanged.
        assertEquals("{\"result\":\"T-2.1\"}", sdk.sendCommand(new CmdGetTouchVersion()).getParamsJson());
        // The callback has already run when postCommand returns, with status SUCCESS and the
        // command's name.
        assertTrue(sdk.postCommand(new CmdReboot(), response -> calls.add(response.getStatus() + " " + response.getResponseName())));
        assertEquals("SUCCESS CmdReboot", calls.get(1));
        // Order: token, watchdog bind, then each command with empty params written as {}.
        assertEquals(Arrays.asList("getToken " + app.getPackageName(), "bindWatchDog " + app.getPackageName(),
                "CmdGetTouchVersion {}", "CmdReboot {}"), display.received);
    }

    @Test
    public void aConnectionAsAnotherUserKeepsThatUserWhenTheServiceComesBack() throws Exception {
        sdk.connectAsUser(app, UserHandle.of(10));
        shadowOf(Looper.getMainLooper()).idle();
        Field death = OpenSDK.class.getDeclaredField("mDeathRecipient");
        death.setAccessible(true);
        ((IBinder.DeathRecipient) death.get(sdk)).binderDied();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.isConnected());
        String token = "getToken " + app.getPackageName() + ":10";
        // Two token requests, both with the :10 suffix, show that the reconnect kept the user.
        assertEquals(Arrays.asList(token, token), display.received.stream().filter(r -> r.startsWith("getToken")).collect(Collectors.toList()));
    }

    @Test
    public void aCallbackRegisteredBeforeConnectingIsRegisteredOnceConnectedAndDisconnectDropsTheService() throws Exception {
        LibMcuCallback callback = new LibMcuCallback.Stub() {
            @Override
            public void onCall(String json) {
                calls.add(json);
            }
        };
        sdk.registerCallback(OSEvent.PowerOn.class, callback);
        // push returns how many callbacks received the event: none before connecting.
        assertEquals(0, display.push("PowerOn", "{}"));
        sdk.connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        // After connecting, the callback registered earlier receives the event exactly once.
        assertEquals(1, display.push("PowerOn", "{\"on\":true}"));
        assertEquals(Arrays.asList("{\"on\":true}"), calls);

        sdk.disconnect();
        assertFalse(sdk.isConnected());
        assertTrue(display.received.contains("unbindWatchDog " + app.getPackageName()));
        // After disconnect the status is SERVICE_NOT_FOUND, not SDK_NOT_CONNECTED.
        assertEquals(SDKResponse.Status.SERVICE_NOT_FOUND, sdk.sendCommand(new CmdReboot()).getStatus());
        // Unregistering keeps this callback out of the singleton for later tests.
        sdk.unregisterCallback(OSEvent.PowerOn.class, callback);
    }

    @Test
    public void withoutTheServiceCommandsFindNoServiceUntilARetryConnects() {
        // The "opensdk" service is reported missing, so connect cannot bind.
        ShadowServiceManager.setServiceAvailability("opensdk", false);
        sdk.connect(app, () -> calls.add("connected"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sdk.isConnected());
        assertEquals(SDKResponse.Status.SERVICE_NOT_FOUND, sdk.sendCommand(new CmdReboot()).getStatus());
        assertTrue(calls.isEmpty());

        ShadowServiceManager.setServiceAvailability("opensdk", true);
        // Idling for one second runs the retry, which now finds the service and fires the
        // connected callback once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sdk.isConnected());
        assertEquals(Arrays.asList("connected"), calls);
    }

    @Test
    public void anAnswerWhoseStatusIsNotSuccessGivesTheDefaultInstance() {
        sdk.connect(app);
        // Despite the result of 4 in paramsJson, the HANDLER_NOT_FOUND status makes the getter
        // return the default 0.
        display.answer("CmdGetMaxSupportedPowerControlTaskNumber", "{\"status\":\"HANDLER_NOT_FOUND\",\"paramsJson\":\"{\\\"result\\\":4}\"}");
        assertEquals(0, SDKSystemHelper.I.getMaxSupportedPowerControlTaskNumber());
    }

    @Test
    public void aPooledCommandIsRecycledAfterSending() {
        sdk.connect(app);
        CmdSystem command = CmdSystem.obtain(SDKSystemType.REPLACE_BOOT_LOGO, "/sdcard/logo.png");
        sdk.sendCommand(command);
        assertEquals("/sdcard/logo.png", display.request("CmdSystem").getString("data"));
        // After sending, the pooled command's type and data are cleared.
        assertNull(command.getType());
        assertNull(command.getData());
        SDKSystemHelper.I.isUnknownSourceEnabled();
        // A later pooled command sends only its type, with no leftover data field.
        assertEquals("{\"type\":\"GET_UNKNOWN_SOURCE_STATUS\"}", display.request("CmdSystem").toJSONString());
    }
}
