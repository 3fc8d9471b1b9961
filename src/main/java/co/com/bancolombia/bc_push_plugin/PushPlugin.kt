package co.com.bancolombia.bc_push_plugin

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.EventChannel.StreamHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

import org.json.JSONObject

import unnamed.BcNotification
import com.google.gson.Gson as JsonMapper
import unnamed.MessageStream
import unnamed.NotificationFactory
import unnamed.Response

/** PushPlugin */
class PushPlugin : FlutterPlugin, MethodCallHandler, StreamHandler {

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private var channel: MethodChannel? = null

    /**
     * Everything but the method channel lives in the companion and is shared by every plugin
     * instance. Each onAttachedToEngine call overwrites appContext, so the engine attached last wins.
     */
    companion object {
        // Used to send token to flutter
        private var eventSink: EventSink? = null;

        /// Application context used to show notifications
        private var appContext: Context? = null;

        // [MessageStream] is a singleton and is used to connect events to [EventChannel] so messages can flow from Native to Flutter
        private val messageStream =
            MessageStream()

        fun getMessageStream(): MessageStream {
            return messageStream
        }

        /**
         * The token goes out on the bc_push_token event channel, not as a method reply. If no
         * listener is attached, the result is dropped.
         */
        private fun handleTokenTask(task: Response<*>) {
            if (!task.isSuccessful) {
                eventSink?.error("Error", "Get Token Failed", null);
            } else {
                eventSink?.success(task.result);
            }
        }
    }

    /**
     * Called after the creation of the Flutter Engine, configures here channel
     */
    override fun onAttachedToEngine(
        flutterPluginBinding: FlutterPluginBinding
    ) {
        // Initialize channel to send / receive messages to Flutter side
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "bc_push_plugin")
        channel!!.setMethodCallHandler(this)
        appContext = flutterPluginBinding.applicationContext

        EventChannel(
            flutterPluginBinding.binaryMessenger,
            "bc_push_message"
        ).setStreamHandler(
            messageStream
        )

        EventChannel(
            flutterPluginBinding.binaryMessenger,
            "bc_push_token"
        ).setStreamHandler(
            this
        )
    }

    /**
     * Supported calls in Android
     * - token -> Invokes FirebaseMessaging.getToken Method.
     * - showNotification -> Displays a notification in the device
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
           "token" -> {
                // The method replies at once. The token itself arrives later on bc_push_token.
                requestToken()
                result.success("tokenRequested")
            }
            "showNotification" -> {
                // Arguments must be a Map, or the cast throws. The map is sent through JSON to
                // build the BcNotification.
                val args = JSONObject(call.arguments as Map<*, *>)
                val bcNotification = JsonMapper().fromJson(args.toString(), BcNotification::class.java)
                // appContext is set in onAttachedToEngine.
                NotificationFactory().show(appContext, bcNotification)
                result.success("notificationShowed")
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Requests an FCM token and subscribes the handler handleTokenTask.
     * @see handleTokenTask
     */
    private fun requestToken() {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { handleTokenTask(it) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Only the method handler is cleared. The event channels and the companion state remain.
        channel?.setMethodCallHandler(null)
    }

    override fun onListen(arguments: Any?, events: EventSink?) {
        // One sink is held at a time, so a new listener replaces the previous one.
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}
