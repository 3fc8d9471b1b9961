/*
 * Turns a broadcast carrying Firebase message extras into a BcNotification and hands it to Dart.
 * onReceive checks the context, the extras and the message id, copies the title and body, and
 * stores the data map as a JSON string. If the device is unlocked and the app's process is in the
 * foreground, the JSON goes to the running app through the shared message stream. Otherwise a new
 * FlutterEngine is started for the call, and EngineResult destroys that engine once Dart replies.
 */
package co.com.bancolombia.bc_push_plugin

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.firebase.messaging.RemoteMessage

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

import unnamed.BcNotification
import com.google.gson.Gson as JsonMapper

/// A [BroadcastReceiver] that is invoked when a message is received
class MessagingBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Sends through the MessageStream held in PushPlugin's companion, which PushPlugin
         * registers as the handler of the "bc_push_message" event channel.
         */
        private fun forwardToDart(bcNotification: BcNotification) {
            val messageStream = PushPlugin.getMessageStream()
            val json = JsonMapper().toJson(bcNotification)
            messageStream.send(json)
        }
    }

    /**
     * Every outcome destroys the engine, so each background engine lives only until Dart answers
     * the one call made on it.
     */
    private class EngineResult(private val engine: FlutterEngine) : MethodChannel.Result {
        override fun success(result: Any?) {
            Log.i("MessagingBroadcastReceiver", "Message handled successfully in background")
            engine.destroy()
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Log.e("MessagingBroadcastReceiver", "Error handling message in background: $errorMessage")
            engine.destroy()
        }

        override fun notImplemented() {
            Log.e("MessagingBroadcastReceiver", "Method not implemented")
            engine.destroy()
        }
    }

    // Runs a background flutter engine and invokes the flutter handler, used when the app is not in the foreground
    private fun invokeBackgroundHandler(context: Context, payload: String) {
        // A separate engine is created for each broadcast that reaches the background path. The
        // default Dart entrypoint is started before the channel is created and invoked.
        val engine = FlutterEngine(context)
        engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

        // Create MethodChannel to communicate with the Dart side
        val channel = MethodChannel(engine.dartExecutor.binaryMessenger, "bc_push_plugin")

        // Invoke the Dart method to handle the background message
        channel.invokeMethod(
            "handleBackgroundMessage",
            payload,
            EngineResult(engine)
        )
    }

    // Returns true when the device is unlocked and the app's process runs in the foreground.
    // Returns false while the keyguard is locked.
    private fun isApplicationInForegroundProcess(context: Context): Boolean {
        val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A locked keyguard counts as background even when the process itself is in the
        // foreground.
        if (myKM.isKeyguardLocked) {
            return false
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list also takes the background path.
            val runningProcesses = am.runningAppProcesses ?: return false

            val packageName = context.packageName

            for (processInfo in runningProcesses) {
                // The process name must equal the package name, so only the app's default process
                // can match.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName == packageName
                ) {
                    return true
                }
            }

        }

        return false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            Log.e("MessagingBroadcastReceiver", "broadcast received but context is null")
            return
        }
        val extras = intent?.extras ?: run {
            Log.e("MessagingBroadcastReceiver", "broadcast received but intent contained no extras to process RemoteMessage")
            return
        }
        val remoteMessage = RemoteMessage(extras)
        // A message without an id is logged and dropped, with no delivery to Dart.
        if (remoteMessage.messageId == null) {
            Log.e("MessagingBroadcastReceiver", "broadcast received but remoteMessage.messageId is null")
            return
        }
        val bcNotification = BcNotification()
        remoteMessage.notification?.let {
            bcNotification.title = it.title
            bcNotification.body = it.body
        }
        // Storing the data map as a JSON string means the serialized notification carries JSON
        // nested as a string value.
        bcNotification.data = JsonMapper().toJson(remoteMessage.data)
        if (isApplicationInForegroundProcess(context)) {
            // forwardToDart runs on the main looper, the thread where Flutter channel messages are
            // sent.
            Handler(Looper.getMainLooper()).post {
                forwardToDart(bcNotification)
            }
        } else {
            val payload = JsonMapper().toJson(bcNotification)
            invokeBackgroundHandler(context, payload)
        }
    }
}
