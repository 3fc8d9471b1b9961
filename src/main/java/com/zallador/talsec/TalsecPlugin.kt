/*
 * Connects a Flutter plugin to native monitors. On engine attach it registers the event, method
 * and threat channel handlers. On activity attach it hands the activity to ActivityTracker and
 * observes the activity's lifecycle. Resume and pause events go to ActivityTracker,
 * AppStateMonitor and the threat handler, and a pause also sends a background-state broadcast
 * within the app. Activity detach removes the observer and clears the tracked activity, while
 * engine detach unregisters the handlers and stops AppStateMonitor.
 */
package com.zallador.talsec

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter
import unnamed.ActivityTracker
import unnamed.AppStateMonitor
import unnamed.EventChannelHandler
import unnamed.MethodChannelHandler
import unnamed.ThreatChannelHandler

class TalsecPlugin : FlutterPlugin, ActivityAware, LifecycleEventObserver {

    private var appContext: Context? = null
    private var activityLifecycle: Lifecycle? = null

    private val methodChannelHandler = MethodChannelHandler()
    private val eventChannelHandler = EventChannelHandler()
    private val threatChannelHandler = ThreatChannelHandler()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // appContext is set only in onAttachedToEngine, so lifecycle events before that
                // are ignored.
                appContext?.apply {
                    ActivityTracker.INSTANCE.onResume()
                    AppStateMonitor.INSTANCE.onResume()
                    threatChannelHandler.onResume()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                appContext?.apply {
                    ActivityTracker.INSTANCE.onPause()
                    AppStateMonitor.INSTANCE.onPause()
                    threatChannelHandler.onPause()

                    // setPackage limits the broadcast to this app's own package; the broadcast
                    // carries ACTION_STATE set to BG.
                    val intent = Intent()
                    intent.setAction("com.google.NotificationService")
                    intent.setPackage(packageName)
                    intent.putExtra("ACTION_STATE", "BG")

                    sendBroadcast(intent)
                }
            }
            else -> {}
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        ActivityTracker.INSTANCE.apply {
            attachContext(binding.activity.applicationContext)
            setActivity(binding.activity)
        }

        activityLifecycle = FlutterLifecycleAdapter.getActivityLifecycle(binding)
        // Adding an observer to a lifecycle that is already resumed replays ON_RESUME to it at
        // once, so resume handling runs on attach.
        activityLifecycle?.addObserver(this)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = flutterPluginBinding.binaryMessenger
        appContext = flutterPluginBinding.applicationContext

        // Get the application context and pass it to the event channel handler
        val context = flutterPluginBinding.applicationContext
        eventChannelHandler.register(messenger, context)
        methodChannelHandler.register(messenger)
        threatChannelHandler.register(messenger)
    }

    override fun onDetachedFromActivity() {
        // Removing the observer keeps the departing activity's lifecycle from still calling this
        // plugin; the reattach path adds it again.
        activityLifecycle?.removeObserver(this)

        ActivityTracker.INSTANCE.setActivity(null)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activityLifecycle?.removeObserver(this)

        ActivityTracker.INSTANCE.setActivity(null)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventChannelHandler.unregister()
        methodChannelHandler.unregister()
        threatChannelHandler.unregister()

        // Stops the monitor that MainActivity starts in onCreate.
        AppStateMonitor.INSTANCE.stop(binding.applicationContext)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Unlike onAttachedToActivity, only the activity is set here; attachContext is not called
        // again.
        ActivityTracker.INSTANCE.setActivity(binding.activity)

        activityLifecycle = FlutterLifecycleAdapter.getActivityLifecycle(binding)
        activityLifecycle?.addObserver(this)
    }
}
