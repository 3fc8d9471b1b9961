/*
 * Serves one file-picker request at a time for a Flutter method channel. openFilePicker stores the
 * call's result and options, asks for any missing read permissions, and then starts a system
 * picker. The host must route its activity and permission callbacks here, and they resume the flow
 * under REQUEST_CODE. A picked directory is answered as its URI string. Picked files are copied
 * into the cache folder and answered as maps, with loading events sent around the copy. A
 * cancelled pick is answered with null, and finishing with either success or error clears
 * pendingResult so a new request can start.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens the system picker for the activity and answers the pending call with what was picked: for
 * files a list of {name, path, size, identifier}, the file copied into the cache folder; for "dir"
 * the picked tree's URI. The read permissions the type needs are asked for first when missing.
 * While picked files are copied the event handler gets true, then false.
 */
public class FileManagementDelegate implements PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
    private static final String TAG = "FileManagementDelegate";
    /**
     * One code serves both the permission request and the picker intent. Both callbacks reject any
     * other code, so results meant for other plugins pass through.
     */
    static final int REQUEST_CODE = 0x4643;

    private final Activity activity;
    /**
     * Non-null only while a request is in flight. It acts as the busy flag and is answered once,
     * by finishWithSuccess or finishWithError.
     */
    private MethodChannel.Result pendingResult;
    private EventChannel.EventSink eventHandler;
    /**
     * The request's options are kept in fields because startPicker may run later, from
     * onRequestPermissionsResult.
     */
    private String type;
    private boolean allowMultiple;
    private String[] allowedExtensions;

    public FileManagementDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setEventHandler(EventChannel.EventSink eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void openFilePicker(String type, boolean allowMultiple, boolean allowFolders,
                               String[] allowedExtensions, MethodChannel.Result result) {
        // A second call while one is pending is refused at once. Replacing the first result
        // instead would leave it never answered.
        if (pendingResult != null) {
            result.error("already_active", "File picker is already active", null);
            return;
        }
        pendingResult = result;
        this.type = type;
        this.allowMultiple = allowMultiple;
        this.allowedExtensions = allowedExtensions;
        List<String> missing = new ArrayList<>();
        for (String permission : readPermissions(type)) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        startPicker();
    }

    /** Before Android 13 reading storage; from 13 on, reading the media kinds the type names. */
    private static String[] readPermissions(String type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        List<String> permissions = new ArrayList<>();
        if (type != null && type.contains("image/")) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (type != null && type.contains("video/")) {
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (type != null && type.contains("audio/")) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
        }
        return permissions.toArray(new String[0]);
    }

    private void startPicker() {
        Intent intent;
        // ACTION_OPEN_DOCUMENT_TREE returns a folder URI. The file options (multiple selection,
        // MIME types, extensions) do not apply to it.
        if ("dir".equals(type)) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            if (type != null && type.contains(",")) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, type.split(","));
            } else {
                intent.setType(type);
            }
            // Extensions are mapped to MIME types through MimeTypeMap and unknown ones are
            // dropped, so if none is known the array is empty. This extra replaces any list set
            // from a comma-separated type.
            if (allowedExtensions != null) {
                List<String> mimeTypes = new ArrayList<>();
                for (String extension : allowedExtensions) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (mimeType != null) {
                        mimeTypes.add(mimeType);
                    }
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingResult == null) {
            return false;
        }
        // Starts as false for an empty grant array, which Android delivers when the request is
        // interrupted, so that case counts as a denial. Otherwise every permission must be
        // granted.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startPicker();
        } else {
            finishWithError("read_external_storage_denied", "User did not allow reading external storage");
        }
        // Returning true tells the plugin registry that this result was handled.
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pendingResult == null) {
            return false;
        }
        // A cancelled pick or missing data completes the call with null, not an error.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finishWithSuccess(null);
            return true;
        }
        if ("dir".equals(type)) {
            Uri tree = data.getData();
            finishWithSuccess(tree != null ? tree.toString() : null);
            return true;
        }
        List<Uri> uris = new ArrayList<>();
        // Multiple selection arrives as ClipData, and a single pick only through getData, so both
        // are checked. If neither is present, an empty list is answered.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        sendEvent(true);
        try {
            List<Map<String, Object>> files = new ArrayList<>();
            Set<String> batchNames = new HashSet<>();
            for (Uri uri : uris) {
                // batchNames is shared across this batch so that copies with the same display name
                // get distinct file names.
                files.add(copyToCache(uri, batchNames));
            }
            sendEvent(false);
            finishWithSuccess(files);
        } catch (IOException e) {
            Log.e(TAG, "failed to read a picked file", e);
            sendEvent(false);
            finishWithError("unknown_path", "Failed to retrieve path: " + e.getMessage());
        }
        return true;
    }

    private Map<String, Object> copyToCache(Uri uri, Set<String> batchNames) throws IOException {
        String name = displayName(uri);
        File folder = FileCacheUtils.cacheFolder(activity.getApplicationContext());
        // Creates the cache folder when it is absent. If that fails, an IOException fails the
        // batch.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File copy = new File(folder, name);
        // A name repeated within a batch gets a counter prefix: picking two files named "a.jpg"
        // gives "a.jpg" and then "1_a.jpg", and a third gets "2_a.jpg". The set covers only this
        // batch, so a later pick writes over earlier copies that have the same name.
        for (int n = 1; !batchNames.add(copy.getName()); n++) {
            copy = new File(folder, n + "_" + name);
        }
        long size = 0;
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null for some providers, and that case is reported as an
            // IOException.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                // size counts the bytes actually copied, not a size column reported by the
                // provider.
                size += read;
            }
        }
        Map<String, Object> file = new HashMap<>();
        // "name" keeps the display name, while "path" carries any counter prefix added to the
        // copy.
        file.put("name", name);
        file.put("path", copy.getAbsolutePath());
        file.put("size", size);
        file.put("identifier", uri.toString());
        return file;
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                // getName() keeps only the last path segment of the display name, e.g.
                // "docs/a.pdf" becomes "a.pdf".
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no display name for " + uri, e);
        }
        // Fallback name: the URI's last segment, or "file" when the URI has no segments.
        return uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
    }

    private void sendEvent(boolean loading) {
        if (eventHandler != null) {
            eventHandler.success(loading);
        }
    }

    private void finishWithSuccess(Object value) {
        // pendingResult is cleared before the answer is sent, so the delegate is free again even
        // if the result call throws, and a late callback finds nothing pending.
        MethodChannel.Result result = pendingResult;
        pendingResult = null;
        result.success(value);
    }

    private void finishWithError(String code, String message) {
        MethodChannel.Result result = pendingResult;
        pendingResult = null;
        result.error(code, message, null);
    }
}
