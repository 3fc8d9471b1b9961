package unnamed;

import android.util.Log;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the Dart side's monitoring calls to the Dynatrace agent. Open actions are kept under the key
 * Dart gives them in enterAction, until leaveAction. A required argument that is missing is answered
 * with the error "dynatrace_missing_argument".
 */
public class DynatraceCallHandler implements MethodChannel.MethodCallHandler {
    private static final String TAG = "DynatraceCallHandler";
    private final PluginBindingHolder holder;
    private final Map<String, DTXAction> actions = new HashMap<>();

    public DynatraceCallHandler(PluginBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.d(TAG, call.method + "() api call");
        switch (call.method) {
            case "start": {
                Map<String, Object> configuration = call.arguments();
                Dynatrace.startup(holder.getApplicationContext(),
                        configuration != null ? configuration : new HashMap<>());
                result.success(null);
                break;
            }
            case "enterAction": {
                String name = call.argument("name");
                String key = call.argument("key");
                if (name == null || key == null) {
                    missing(result, name == null ? "name" : "key");
                    return;
                }
                actions.put(key, Dynatrace.enterAction(name));
                result.success(null);
                break;
            }
            case "reportStringValue": {
                String key = call.argument("key");
                String valueName = call.argument("valueName");
                if (key == null || valueName == null) {
                    missing(result, key == null ? "key" : "valueName");
                    return;
                }
                DTXAction action = actions.get(key);
                if (action == null) {
                    noAction(result, key);
                    return;
                }
                action.reportValue(valueName, call.argument("value"));
                result.success(null);
                break;
            }
            case "leaveAction": {
                String key = call.argument("key");
                if (key == null) {
                    missing(result, "key");
                    return;
                }
                DTXAction action = actions.remove(key);
                if (action == null) {
                    noAction(result, key);
                    return;
                }
                action.leaveAction();
                result.success(null);
                break;
            }
            case "identifyUser": {
                String user = call.argument("user");
                if (user == null) {
                    missing(result, "user");
                    return;
                }
                Dynatrace.identifyUser(user);
                result.success(null);
                break;
            }
            case "reportError": {
                String errorName = call.argument("errorName");
                Number errorCode = call.argument("errorCode");
                if (errorName == null || errorCode == null) {
                    missing(result, errorName == null ? "errorName" : "errorCode");
                    return;
                }
                Dynatrace.reportError(errorName, errorCode.intValue());
                result.success(null);
                break;
            }
            case "endSession":
                Dynatrace.endVisit();
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    private static void missing(MethodChannel.Result result, String argument) {
        result.error("dynatrace_missing_argument", "Missing argument: " + argument, null);
    }

    private static void noAction(MethodChannel.Result result, String key) {
        result.error("dynatrace_no_action", "No open action for key " + key, null);
    }
}
