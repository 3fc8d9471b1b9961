package co.com.bancolombia.bc_push_plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

import unnamed.BcNotification
import com.google.gson.Gson as JsonMapper

/// A [BroadcastReceiver] that forwards a notification and the action taken on it
/// to the Flutter side
class ActionBroadcastReceiver : BroadcastReceiver() {

    companion object {

        /// Builds a Json string that includes the notification details and the user action
        /// and returns the string
        private fun buildPayload(
            notificationDetails: BcNotification,
            actionType: String
        ): String {
            val mapper = JsonMapper()
            val notificationJson = mapper.toJson(notificationDetails)
            // notificationData is already a JSON string, so the outer JSON carries it as a string
            // value, not as a nested object.
            val payload = mapOf(
                "actionType" to actionType,
                "notificationData" to notificationJson
            )
            return mapper.toJson(payload)
        }
    }

    /**
     * Every outcome of the Dart call destroys the engine, so each background engine lives only
     * until its one call is answered.
     */
    private class EngineResult(private val engine: FlutterEngine) : MethodChannel.Result {
        override fun success(result: Any?) {
            Log.i("ActionBroadcastReceiver", "Message handled successfully in background")
            engine.destroy()
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Log.e("ActionBroadcastReceiver", "Error handling message in background: $errorMessage")
            engine.destroy()
        }

        override fun notImplemented() {
            Log.e("ActionBroadcastReceiver", "Method not implemented")
            engine.destroy()
        }
    }

    /// Runs a background flutter engine and invokes the flutter handler
    private fun runBackgroundEngine(context: Context, payload: String) {
        // A new engine is started for every broadcast and is only freed when EngineResult receives
        // the reply.
        val engine = FlutterEngine(context)
        engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

        // Create MethodChannel to communicate with the Dart side
        val channel = MethodChannel(engine.dartExecutor.binaryMessenger, "bc_push_plugin")

        // Invoke the Dart method to handle the background message
        channel.invokeMethod(
            "handleBackgroundAction",
            payload,
            EngineResult(engine)
        )
    }

    /// Method called when this [BroadcastReceiver] is invoked
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here. A missing extra gives null and falls to the log branch below.
        val notificationDetails = intent!!.getSerializableExtra("NOTIFICATION_DATA") as BcNotification?
        val actionType = intent.getStringExtra("ACTION_TYPE")

        if (notificationDetails != null && actionType != null) {
            val payload = buildPayload(notificationDetails, actionType)
            // Only reached with both extras present. A null context throws here.
            runBackgroundEngine(context!!, payload)
        } else {
            Log.e("ActionBroadcastReceiver.onReceive", "notificationDetails and/or actionType may be null")
        }
    }

}
