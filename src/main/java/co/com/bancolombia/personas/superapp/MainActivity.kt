/*
 * Hosts the Flutter UI in a fragment activity and lets Dart decide whether a back press may go
 * back. It also starts the app state monitor, registers plugins on a second engine that is
 * destroyed with the activity, and passes each new intent to IntentHandler.
 */
package co.com.bancolombia.personas.superapp

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import unnamed.AppStateMonitor
import unnamed.IntentHandler

class MainActivity: FlutterFragmentActivity() {


    private val channelName = "co.com.bancolombia.personas.superapp/bc_app_back_pressed_button"

    private var extraEngine: FlutterEngine? = null



    /**
     * Uses the activity's own engine, not extraEngine; if there is none, the press is dropped.
     * Dart answers with sendResponseBackButton, and only a true routeCanPop runs the default back
     * action, with a missing value counting as false.
     */
    override fun onBackPressed() {
        flutterEngine?.dartExecutor?.binaryMessenger?.let {
            MethodChannel(it, channelName).invokeMethod("onBackPressed",null)
            MethodChannel(it, channelName)
                .setMethodCallHandler { call, result ->
                    if (call.method == "sendResponseBackButton") {
                        if (call.argument("routeCanPop") ?: false){
                            super.onBackPressed()
                        }
                        result.success(null)
                    } else {
                        result.notImplemented()
                    }
                }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches on the whole view tree are discarded while another visible window covers this
        // one.
        findViewById<ViewGroup>(android.R.id.content).rootView.filterTouchesWhenObscured = true
        AppStateMonitor.INSTANCE.start(applicationContext)
        val flutterEngine = FlutterEngine(this)
        extraEngine = flutterEngine
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }

    override fun onDestroy() {
        // Matches the engine created in onCreate, so a recreated activity does not keep the old
        // one alive.
        extraEngine?.destroy()
        extraEngine = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        IntentHandler.handle(intent)
    }
}
