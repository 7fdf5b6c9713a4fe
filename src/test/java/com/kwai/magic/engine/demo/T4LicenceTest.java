/*
 * Checks that the licence gate refuses in three setups and that engine() then returns null each
 * time. licence() sets up SloManager with the host from the app.licence.base property. It then
 * builds a licensing manager whose listener writes "success", or "failure: " plus the message,
 * into an AtomicReference. The tests poll that reference while idling the main looper, then assert
 * on it and on engine().
 */
package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.kwai.magicengine.MagicEngine;
import com.kwai.magicengine.MagicEngineDefines;
import com.nortevia.licensing.SLLicensingManager;
import com.nortevia.licensing.model.LicensingInitListener;
import com.nortevia.licensing.util.SpUtils;
import com.nortevia.slo.InitParams;
import com.nortevia.slo.SloManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stub.backend.Backend;

/** T4's licence gate: the licence server refuses, and no engine is made, a cached licence included. */
@RunWith(RobolectricTestRunner.class)
public class T4LicenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SLLicensingManager licence(AtomicReference<String> outcome) {
        SloManager.get().init(new InitParams() {
            public String getVersion() { return "2022-02-10"; }
            // Read from the system property when getHost is called, so
            // unreachableServerIsReportedAsAFailure can point it elsewhere before calling
            // licence().
            public String getHost() { return System.getProperty("app.licence.base"); }
            public String getAccessKey() { return "YOUR_ACCESS_KEY"; }
            public String getSecretKey() { return "YOUR_SECRET_KEY"; }
        });
        // The outcome lives in an AtomicReference so a value written by the listener is visible to
        // the polling test thread.
        return new SLLicensingManager(context, "key", "y-tech", new LicensingInitListener() {
            public void onSuccess() { outcome.set("success"); }
            public void onFailure(Throwable t) { outcome.set("failure: " + t.getMessage()); }
        });
    }

    private Object engine() {
        // A 720×1280 camera config with the files directory as asset directory; the tests expect
        // createSyncMagicEngine to return null after a refused licence.
        MagicEngineDefines.EngineConfig config = new MagicEngineDefines.EngineConfig();
        config.assetDir = context.getFilesDir().getAbsolutePath();
        config.width = 720;
        config.height = 1280;
        config.businessType = MagicEngineDefines.BusinessType.Camera;
        return MagicEngine.createSyncMagicEngine(context, config);
    }

    @Test
    public void serverRefusesAndNoEngineIsCreated() throws Exception {
        Backend.start();
        AtomicReference<String> outcome = new AtomicReference<>();
        SLLicensingManager manager = licence(outcome);
        // Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each
        // round so callbacks posted to it run. The loop ends early once the listener has written
        // an outcome.
        for (int i = 0; i < 100 && outcome.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(outcome.get(), outcome.get().startsWith("failure") && outcome.get().contains("not valid"));
        assertEquals(100, manager.verify("try-on"));
        assertNull(engine());
    }

    @Test
    public void unreachableServerIsReportedAsAFailure() throws Exception {
        Backend.start();
        // nothing listens on port 1, as on a phone without network
        System.setProperty("app.licence.base", "http://127.0.0.1:1/licence");
        AtomicReference<String> outcome = new AtomicReference<>();
        licence(outcome);
        for (int i = 0; i < 100 && outcome.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // String.valueOf keeps the message and the check working when the loop ended with no
        // outcome and outcome.get() is null.
        assertTrue(String.valueOf(outcome.get()), String.valueOf(outcome.get()).startsWith("failure"));
        assertNull(engine());
    }

    @Test
    public void cachedLicenceIsNotAcceptedEither() {
        Backend.start();
        // Stores a licence under y-tech-lic.dat before the manager is built, so the manager starts
        // with a cached copy.
        SpUtils.saveString(context, "y-tech-lic.dat", "{\"License\":\"copied\"}");
        AtomicReference<String> outcome = new AtomicReference<>();
        SLLicensingManager manager = licence(outcome);
        // the Java side reports the cached copy at once; the validator does not accept it
        assertEquals("success", outcome.get());
        assertNotEquals(0, manager.verify("try-on"));
        assertNull(engine());
    }
}
