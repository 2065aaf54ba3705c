package com.renvivex.sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Display;

/** Shared setup of the SDK helper tests: the stand-in display on and the SDK connected to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ConnectedDisplay {
    protected final Display display = new Display();

    @Before
    public void connect() {
        // The display must be on before connecting, or there is nothing to bind to.
        display.on();
        OpenSDK.getInstance().connect(RuntimeEnvironment.getApplication());
    }

    @After
    public void disconnect() {
        // Leaves the singleton unbound for the next test class.
        OpenSDK.getInstance().disconnect();
    }
}
