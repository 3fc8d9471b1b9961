/*
 * Tests the QR scanner plugin by putting a generated PNG in front of the simulated camera through
 * the camera.image system property. It then creates the camera_view platform view with id 0,
 * listens on its event channel, and calls plugin methods through the console. Decoded text appears
 * as a "dart <- camera_view/event_0 event" line. @After clears the property so no test sees an
 * earlier scene.
 */
package co.com.bancolombia.personas.superapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The QR scanner (unnamed.ScannerPlugin: channel bc_qr_plugin, view type camera_view) from the start. */
@RunWith(RobolectricTestRunner.class)
public class ScannerPluginTest {
    private static final String QR = "bc_qr_plugin ";
    /**
     * The id 0 matches the event_0 suffix of the channel in LISTEN.
     */
    private static final String CREATE = "flutter/platform_views create {\"id\":0,\"viewType\":\"camera_view\"}";
    private static final String LISTEN = "camera_view/event_0 listen";

    @After
    public void clearScene() {
        System.clearProperty("camera.image");
    }

    /** Puts a picture in front of the camera: a QR code of text, or a blank page for null. */
    private static void scene(String text) throws Exception {
        // With null, a 40x40 matrix with no bit set is used, giving a plain white page. Otherwise
        // the QR code is encoded at the smallest size the writer produces.
        BitMatrix matrix = text == null ? new BitMatrix(40) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        // The picture adds a 4-module white border on each side and draws every module as 4x4
        // pixels. A 40-module matrix gives (40 + 8) * 4 = 192 pixels a side.
        BufferedImage picture = new BufferedImage((matrix.getWidth() + 8) * 4, (matrix.getHeight() + 8) * 4,
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // Maps a pixel back to its module. For example, x = 20 gives 20 / 4 - 4 = 1, and
                // pixels in the border give a value below 0 or past the width, which stay white.
                int mx = x / 4 - 4;
                int my = y / 4 - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                picture.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        // The temp file is removed when the JVM exits.
        File file = File.createTempFile("scene", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        // Only the file path is passed, through a property that clearScene removes.
        System.setProperty("camera.image", file.getPath());
    }

    @Test
    public void theQrInFrontOfTheCameraReachesTheEventChannelAndTheFlashToggles() throws Exception {
        scene("https://pagos.example/qr?ref=ABC123");
        // The order matters: the torch state is read before and after each toggle, and getQrCode
        // comes after the view and its listener exist.
        String out = StartConsole.run(CREATE, LISTEN, QR + "getTorchState", QR + "toggleFlash {\"isOn\":true}", QR + "getTorchState",
                QR + "getQrCode", QR + "getScannerType", QR + "startBarcodeScanner", QR + "closeBarcodeScanner",
                QR + "toggleFlash", QR + "getTorchState");
        // The adjacent lines are matched as one block, which proves their order, including that
        // the event arrives right after getQrCode.
        assertTrue(out, out.contains(QR + "getTorchState -> success false\n" + QR + "toggleFlash -> success \"Torch set to true\"\n"
                + QR + "getTorchState -> success true\n" + QR + "getQrCode -> success \"Camera is showing in PlatformView\"\n"
                + "dart <- camera_view/event_0 event \"https://pagos.example/qr?ref=ABC123\"\n"));
        assertTrue(out, out.contains(QR + "getScannerType -> success \"barcode_scanner\""));
        assertTrue(out, out.contains(QR + "startBarcodeScanner -> success \"startBarcodeScanner - default logic\""));
        assertTrue(out, out.contains(QR + "closeBarcodeScanner -> success \"closeBarcodeScanner - default logic\""));
        // toggleFlash without arguments turns the torch back off.
        assertTrue(out, out.contains(QR + "toggleFlash -> success \"Torch set to false\"\n" + QR + "getTorchState -> success false"));
    }

    @Test
    public void noCodeNoViewAndXiaomi() throws Exception {
        scene(null);
        // The flash is toggled before any view exists: the reply says true but the torch state
        // stays false.
        String blank = StartConsole.run(QR + "toggleFlash {\"isOn\":true}", QR + "getTorchState", CREATE, LISTEN, QR + "getQrCode");
        assertTrue(blank, blank.contains(QR + "toggleFlash -> success \"Torch set to true\"\n" + QR + "getTorchState -> success false"));
        // A blank page produces no scan event.
        assertFalse(blank, blank.contains("dart <- camera_view/event_0 event \""));

        // Later calls in this test see the manufacturer as Xiaomi.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        String xiaomi = StartConsole.run(QR + "getScannerType", QR + "startBarcodeScanner", QR + "closeBarcodeScanner");
        assertTrue(xiaomi, xiaomi.contains(QR + "getScannerType -> success \"bc_qr\""));
        assertTrue(xiaomi, xiaomi.contains(QR + "startBarcodeScanner -> success \"startBarcodeScanner - xiaomi logic\""));
        // On this path, closeBarcodeScanner replies with the start message; the assertion matches
        // it as returned.
        assertTrue(xiaomi, xiaomi.contains(QR + "closeBarcodeScanner -> success \"startBarcodeScanner - xiaomi logic\""));
    }
}
