package net.teldalix.dsb.device_protector.emulatorstate.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import com.zallador.talsec_security.security.NativeChecks;
import net.teldalix.dsb.device_protector.device_state.detection.NativeDetectionShadows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SdkManager;

/** The emulator detections on the host's state, with the settings of an unlicensed SDK (no cached licence). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.teldalix.dsb", shadows = {NativeDetectionShadows.EmulatorPaths.class,
        NativeDetectionShadows.EmulatorProperties.class, NativeDetectionShadows.EmulatorGeneral.class})
public class EmulatorDetectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chainRunsOnTheHostState() {
        assertEquals(0, SdkManager.getInstance(context).getConfig().getEmulatorPaths().length);
        EmulatorDetectionAbstract chain = EmulatorDetectionAbstract.chain(new PathEmulatorDetection(context),
                EmulatorDetectionAbstract.chain(new SystemPropertiesEmulatorDetection(context),
                        new GeneralEmulatorDetection(context, new String[0], new String[0])));
        boolean emulator = chain.detect();
        System.out.println("emulator detections on this host: " + (emulator ? "emulator" : "device"));
        // without a licence the path and property lists are empty, so only the general checks can find one
        assertFalse(new PathEmulatorDetection(context).detect());
        assertFalse(new SystemPropertiesEmulatorDetection(context).detect());
        assertEquals(NativeChecks.isEmulator(), emulator);
    }
}
