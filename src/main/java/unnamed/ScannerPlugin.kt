package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selralin.co.bc_qr_plugin.CameraPreviewPlatformView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * The QR scanner plugin: method channel "bc_qr_plugin" (ScannerMethodCallHandler) and the platform view type
 * "camera_view" (CameraPreviewPlatformView, whose events go out on "camera_view/event_<id>").
 */
class ScannerPlugin : FlutterPlugin {
    private var channel: MethodChannel? = null
    private var controller: ScannerController? = null
    private val views = HashMap<Int, CameraPreviewPlatformView>()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also {
            it.setMethodCallHandler(ScannerMethodCallHandler(binding.applicationContext, this))
        }
        binding.platformViewRegistry.registerViewFactory(VIEW_TYPE, object : PlatformViewFactory() {
            override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
                val view = CameraPreviewPlatformView(context, binding.binaryMessenger, viewId)
                views[viewId] = view
                return object : PlatformView {
                    override fun getView(): View = view.view

                    override fun dispose() {
                        views.remove(viewId)
                        view.dispose()
                    }
                }
            }
        })
        controller = ScannerController()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        controller = null
    }

    /** Null while the plugin is not attached to an engine. */
    fun scannerController(): ScannerController? = controller

    /**
     * Acts on the camera view with the given id; a view id with no view is ignored (getTorchState gives null).
     */
    inner class ScannerController {
        fun setTorch(viewId: Int, enabled: Boolean) {
            views[viewId]?.setTorchEnabled(enabled)
        }

        fun getTorchState(viewId: Int): Boolean? = views[viewId]?.isTorchOn()

        /** Puts the view's camera preview on screen, over the activity it was made in. */
        fun showQrCode(viewId: Int) {
            val preview = views[viewId]?.view ?: return
            if (preview.parent == null) {
                (preview.context as? Activity)?.addContentView(
                    preview, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
            preview.visibility = View.VISIBLE
        }
    }

    companion object {
        const val CHANNEL = "bc_qr_plugin"
        const val VIEW_TYPE = "camera_view"
    }
}
