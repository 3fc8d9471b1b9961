package unnamed

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The scanner calls for devices other than Xiaomi ("barcode_scanner" type): starting and closing only
 * acknowledge, as the Xiaomi branch does; other methods are not implemented.
 */
class DefaultMethodCallHandler(private val context: Context) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startBarcodeScanner", "closeBarcodeScanner" -> result.success("${call.method} - default logic")
            else -> result.notImplemented()
        }
    }
}
