/*
 * Bridges Flutter calls on the "bc_file_management" method channel to a FileManagementDelegate
 * that opens a file picker. onAttachedToEngine must run before onAttachedToActivity, because the
 * engine binding it stores is read when setupChannels builds the channels, the delegate and the
 * result listeners. Detaching from the activity, including for configuration changes, runs
 * teardown, and reattaching builds everything again. onMethodCall turns the method name into a
 * MIME type with mapFileType and passes it to the delegate with the selection flags, wrapping the
 * reply in MainThreadResult. The event channel hands its sink to the delegate while a Dart
 * listener is attached.
 */
package co.com.bancolombia.bc_file_management;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;

import unnamed.FileCacheUtils;
import unnamed.FileManagementDelegate;

public class BcFileManagementPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin,  ActivityAware {

    /**
     * fileType, allowFolders and allowMultiple are static, so every plugin instance shares them
     * and they keep their values from one call to the next.
     */
    private static String fileType;
    private Activity activity;
    private Application application;
    private BcFileManagementPlugin.LifeCycleObserver lifeCycleObserver;
    private MethodChannel methodChannel;
    private FileManagementDelegate fileManager;
    private static boolean allowFolders;
    private static boolean allowMultiple;
    private ActivityPluginBinding activityBinding;
    private FlutterPlugin.FlutterPluginBinding pluginBinding;

    private void setupChannels(BinaryMessenger messenger,
                               Application application,
                               Activity activity,
                               PluginRegistry.Registrar registrar,
                               ActivityPluginBinding activityBinding) {
        this.activity = activity;
        this.application = application;
        // A new delegate is made on each activity attachment, and it is the one registered below
        // as both the activity-result and the permission-result listener, so a picker's outcome
        // comes back through this same object.
        fileManager = new FileManagementDelegate(activity);

        methodChannel = new MethodChannel(messenger, "bc_file_management");
        methodChannel.setMethodCallHandler(this);

        final EventChannel eventChannel = new EventChannel(messenger, "bc_file_management_event");
        eventChannel.setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        // The sink is held by the delegate only while Dart listens; onCancel sets
                        // it back to null, so between listens the delegate has no sink.
                        fileManager.setEventHandler(events);
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        fileManager.setEventHandler(null);
                    }
                });

        lifeCycleObserver = new BcFileManagementPlugin.LifeCycleObserver(activity);

        // Only the V1 branch registers the lifecycle observer with the Application.
        // onAttachedToActivity always passes a null registrar, so within this class the V2 branch
        // is the one taken.
        if (registrar != null) {
            // V1 embedding setup for activity listeners.
            application.registerActivityLifecycleCallbacks(lifeCycleObserver);

            registrar.addActivityResultListener(fileManager);
            registrar.addRequestPermissionsResultListener(fileManager);
        } else {
            // V2 embedding setup for activity listeners.
            activityBinding.addActivityResultListener(fileManager);
            activityBinding.addRequestPermissionsResultListener(fileManager);
        }
    }

    private void teardown() {
        // Listeners are removed from the same binding they were added to, before that binding is
        // dropped, so the old delegate stops receiving results.
        activityBinding.removeActivityResultListener(fileManager);
        activityBinding.removeRequestPermissionsResultListener(fileManager);
        activityBinding = null;

        fileManager.setEventHandler(null);
        fileManager = null;
        // Clearing the handler stops the channel from dispatching further calls to this instance.
        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
        application = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        activityBinding = activityPluginBinding;
        // pluginBinding comes from onAttachedToEngine. The application context is cast to
        // Application before being passed on.
        setupChannels(pluginBinding.getBinaryMessenger(),
                (Application) pluginBinding.getApplicationContext(),
                activityBinding.getActivity(),
                null,
                activityBinding);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result rawResult) {
        // With no activity there is nothing to host the picker, so the call fails at once through
        // the raw result, on the calling thread.
        if (activity == null) {
            rawResult.error("no_activity", "BcFileManagement plugin requires a foreground activity", null);
            return;
        }
        // Every later reply goes through MainThreadResult, so the delegate may answer from any
        // thread.
        final MethodChannel.Result result = new MainThreadResult(rawResult);

        // arguments is only read for picker calls. If it is null, or if it lacks
        // "allowMultipleSelection", the boolean unboxing below throws NullPointerException.
        HashMap arguments = (HashMap<String, Object>) call.arguments;
        // "clear" is handled before mapping because it is not a picker type and needs no
        // arguments. Its reply is whatever FileCacheUtils.clearCache returns.
        if(call.method != null && call.method.equals("clear")){
            result.success(FileCacheUtils.clearCache(activity.getApplicationContext()));
            return;
        }

        fileType = mapFileType(call.method);

        if (fileType == null) {
            result.error("BcFileManagement", "fileType null", null);
            return;
        }else if (fileType != "dir") {
            // For "dir" the flag is not read, so allowMultiple keeps the value from the last
            // picker call, or false if there has been none.
            allowMultiple = (boolean) arguments.get("allowMultipleSelection");
        }
        if (fileType != "custom") {
            fileManager.openFilePicker(fileType, allowMultiple, allowFolders, null, result);
        } else {
            result.error("BcFileManagement",
                    "Unsupported filter. Make sure that you are only using the extension without the dot, (ie., jpg instead of .jpg). This could also have happened because you are using an unsupported file extension.  If the problem persists, you may want to consider using FileType.all instead.",
                    null);
        }

    }

    /**
     * Wraps a Result so that success, error and notImplemented are each posted to the main looper
     * rather than run on the caller's thread. Flutter expects channel replies on the platform
     * thread.
     */
    private static class MainThreadResult implements MethodChannel.Result {
        private final MethodChannel.Result result;
        private final Handler mainHandler;

        MainThreadResult(MethodChannel.Result result) {
            this.result = result;
            // Binding the Handler to Looper.getMainLooper() lets the wrapper be built on any
            // thread and still deliver on the main one.
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void success(final Object arg) {
            mainHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            result.success(arg);
                        }
                    });
        }

        @Override
        public void error(final String errorCode, final String msg, final Object arg) {
            mainHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            result.error(errorCode, msg, arg);
                        }
                    });
        }

        @Override
        public void notImplemented() {
            mainHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            result.notImplemented();
                        }
                    });
        }
    }

    /**
     * Only onActivityDestroyed acts: when the activity this observer was built for is destroyed,
     * the observer unregisters itself from the Application so it does not outlive that activity.
     * onStop and onDestroy on the DefaultLifecycleObserver side forward to the matching activity
     * callbacks.
     */
    private class LifeCycleObserver implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
        private final Activity thisActivity;

        LifeCycleObserver(Activity activity) {
            this.thisActivity = 	activity;
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            onActivityStopped(thisActivity);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            onActivityDestroyed(thisActivity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The identity comparison limits this to the tracked activity, so the destruction of
            // any other activity is ignored. The application context is cast to Application, so it
            // must be one.
            if (thisActivity == activity && activity.getApplicationContext() != null) {
                ((Application) activity.getApplicationContext())
                        .unregisterActivityLifecycleCallbacks(
                                this);
            }
        }
    }

    private static String mapFileType(String item) {
        switch (item) {
            case "custom":
            case "any":
                return "*/*";
            case "audio":
                return "audio/*";
            case "image":
                return "image/*";
            case "video":
                return "video/*";

            case "media":
                return "image/*,video/*";
            case "dir":
                return "dir";
            default:
                return null;
        }
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Only the binding is kept at this point. The channels are built later, when an activity
        // attaches, because the delegate needs the activity.
        this.pluginBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        teardown();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change gets the full teardown, and
        // onReattachedToActivityForConfigChanges rebuilds through onAttachedToActivity, so each
        // change creates a new channel and a new delegate.
        onDetachedFromActivity();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        this.pluginBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }
}
