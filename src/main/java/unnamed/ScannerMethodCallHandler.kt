/*
 * Routes Flutter method-channel calls by name, either answering them directly or passing them on.
 * Torch and QR calls go to the controller returned by plugin.scannerController(), passing 0. When
 * that controller is null, the call is skipped. Scanner-type, start and close calls branch on the
 * device manufacturer. Xiaomi devices get a string reply here, and other devices are forwarded to
 * a DefaultMethodCallHandler built from the same context. Unknown method names get notImplemented.
 */
package unnamed

import android.content.Context
import android.os.Build

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.Locale

class ScannerMethodCallHandler(
    private val context: Context, private val plugin: ScannerPlugin
) : MethodChannel.MethodCallHandler {

    // Default handler for the calls that are not handled here
    private val fallbackHandler = DefaultMethodCallHandler(context)


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        when (call.method) {
            "toggleFlash" -> {
                // A missing isOn argument turns the torch off.
                val isOn = call.argument<Boolean>("isOn") ?: false
                plugin.scannerController()?.setTorch(0, isOn)
                // Success is reported even when the controller was null and the torch was never
                // set.
                result.success("Torch set to $isOn")
            }

            "getQrCode" -> {
                plugin.scannerController()?.showQrCode(0)
                result.success("Camera is showing in PlatformView")
            }


            "getTorchState" -> {
                // A null controller yields false, so the caller never receives null.
                result.success(plugin.scannerController()?.getTorchState(0) ?: false)

            }

            "getScannerType" -> {


                // Force it to lowercase for the comparison
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())

                // This is a substring match on the lowercased name, so "Xiaomi" becomes "xiaomi"
                // and selects bc_qr.
                if (manufacturer.contains("xiaomi")) {
                    result.success("bc_qr")
                } else {
                    result.success("barcode_scanner") // Fallback for other manufacturers
                }
            }


            "startBarcodeScanner" -> {
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                if (manufacturer.contains("xiaomi")) {
                    result.success("startBarcodeScanner - xiaomi logic")
                } else {

                    // Pass the call on to the default handler.
                    fallbackHandler.onMethodCall(call, result)

                }
            }

            "closeBarcodeScanner" -> {
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())

                if (manufacturer.contains("xiaomi")) {
                    result.success("startBarcodeScanner - xiaomi logic")

                } else {

                    // Pass the call on to the default handler.
                    fallbackHandler.onMethodCall(call, result)

                }


            }
            else -> result.notImplemented()
        }
    }
}
