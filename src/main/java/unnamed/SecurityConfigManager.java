/*
 * Loads, checks and serves an encrypted application configuration, and exits the app when no
 * usable configuration can be built. A Base64 blob, taken first from shared preferences and
 * otherwise from a bundled asset, is unwrapped by decodeBlob, parsed and checksum-verified by
 * parseConfig, and held in the config field of a lazily created singleton. updateConfig runs a new
 * blob through the same steps, checks its namespace, swaps it in, and persists the raw blob so the
 * next start loads it again. The nested provider classes expose config values to callers, and each
 * falls back to DefaultValues or a fixed value when the config or the field is missing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zallador.talsec_security.security.FullNatives;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holder of the current AppConfig; getInstance builds it, updateConfig replaces its
 * config, and the ConfigSource getters hand out views over that config.
 */
public class SecurityConfigManager implements ConfigSource {
    public static final String ASSET_NAME = StringCodec.decode(StringCodec.unpack(""));
    public static final String CONFIG_KEY = StringCodec.decode(StringCodec.unpack(""));
    public static final String SECRET_PREFIX = StringCodec.decodeInline("");
    /**
     * Repeating key used by xorDecode; byte i of the native output is combined with XOR_KEY[i %
     * XOR_KEY.length].
     */
    public static final byte[] XOR_KEY = {};

    static {
        // Runs once, when the class is initialized; if the library is not found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary(StringCodec.decode(StringCodec.unpack("")));
    }

    /**
     * These three providers are created once and read the enclosing manager's config on every
     * call, so they reflect later setConfig calls. The key-info, metadata and flags providers, by
     * contrast, are built per call from a snapshot.
     */
    public final ConfigSource.PathsSource pathsSource = new PathsProvider();
    public final ConfigSource.IntegerSource integerSource = new IntegerProvider();
    public final ConfigSource.InfoSource infoSource = new InfoProvider();
    public final Context context;
    public AppConfig config;

    /**
     * The singleton built by getInstance passes null here, so getAppId returns null for it.
     */
    public final String appId;

    /**
     * Tries the stored blob first, then the asset. Only a ConfigException from the stored path
     * triggers the fallback; any other exception propagates to the caller. A failing stored blob
     * is not removed, so it is retried on every load.
     */
    public static AppConfig loadConfig(Context context) throws ConfigException {
        String stored = loadStoredConfig(context);
        // A missing preference yields the default passed in loadStoredConfig, and an empty string
        // is treated the same as absent.
        if (stored != null && !stored.isEmpty()) {
            try {
                StringCodec.decodeInline("");
                StringCodec.decode(StringCodec.unpack(""));
                return parseConfig(
                        decodeBlob(stored)
                );
            } catch (ConfigException e) {
                // 存储配置解析失败，使用资产配置
                SecurityLog.log("", "");
            }
        }
        // Asset errors are not caught here and reach the caller; getInstance turns them into an
        // app exit.
        return parseConfig(
                decodeBlob(readAsset(context))
        );

    }

    /**
     * Unwraps three layers. The outer Base64 string becomes a JSON object with two Base64 fields.
     * The first field decodes to another JSON object whose two Base64 fields give payload and
     * context. The second field gives middleLayer. All four byte arrays go to FullNatives.a.y, and
     * its output goes to xorDecode.
     */
    public static byte[] decodeBlob(String blob) throws ConfigException {
        try {
            byte[] layerBytes = Base64.decode(blob, Base64.NO_WRAP);
            JSONObject mainJson = new JSONObject(new String(layerBytes, StandardCharsets.UTF_8));
            byte[] handle = Base64.decode(mainJson.getString(StringCodec.decodeInline("")), Base64.NO_WRAP);
            byte[] middleLayer = Base64.decode(mainJson.getString(StringCodec.decode(StringCodec.unpack(""))), Base64.NO_WRAP);

            // The bytes in handle are used twice: they are parsed as JSON here, and they are also
            // passed raw to the native call.
            JSONObject middleJson = new JSONObject(new String(handle, StandardCharsets.UTF_8));
            byte[] payload = Base64.decode(middleJson.getString(StringCodec.decode(StringCodec.unpack(""))), Base64.NO_WRAP);
            byte[] context = Base64.decode(middleJson.getString(StringCodec.decode(StringCodec.unpack(""))), Base64.NO_WRAP);

            // 先由 native 层解密，再做异或还原
            byte[] decoded = FullNatives.a.y(handle, middleLayer, payload, context);

            return xorDecode(decoded);
        } catch (JSONException | IllegalArgumentException e) {
            // Malformed Base64 throws IllegalArgumentException, and a missing field or invalid
            // JSON throws JSONException. Both are wrapped with their cause, so callers only need
            // to handle ConfigException.
            throw new ConfigException(StringCodec.decodeInline(""), e);
        }
    }

    /**
     * A null or zero-length input is rejected before the loop, so the loop never runs on an empty
     * buffer. The result has the same length as the input.
     */
    public static byte[] xorDecode(byte[] data) throws ConfigException {
        if (data == null || data.length == 0) {
            throw new ConfigException(StringCodec.decodeInline(""));
        }

        byte[] result = new byte[data.length];
        // The key index wraps around, so for a key of length k the byte at index i uses key[i %
        // k]. For example, with k = 4 the byte at index 9 uses key[1].
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }

        return result;
    }

    /**
     * The parsed config's namespace must be non-null, because equals is called on it. A mismatch
     * rejects the blob before updateConfig changes any state.
     */
    public static void verifyNamespace(AppConfig config, String namespace) throws ConfigException {
        if (!config.namespace.equals(namespace)) {
            throw new ConfigException(StringCodec.decodeInline(""));
        }
    }

    /**
     * Expects the input to be laid out as payload, then 4 bytes fed into the CRC, then 4 check
     * bytes. For example, a 20-byte input gives payload 0..11, crcBytes 12..15 and checkBytes
     * 16..19. Inputs shorter than 8 bytes make Arrays.copyOfRange throw IllegalArgumentException,
     * which this method does not wrap.
     */
    public static AppConfig parseConfig(byte[] data) throws ConfigException {
        try {
            if (data == null) {
                throw new ConfigException(StringCodec.decodeInline(""));
            }

            // 提取 payload（去掉末尾 8 字节校验数据）
            byte[] payload = Arrays.copyOfRange(data, 0, data.length - 8);
            // Decodes the payload with the platform default charset, while verifyChecksum
            // re-encodes the string as UTF-8. The checksum therefore matches the original bytes
            // only when that round trip reproduces them.
            String payloadStr = new String(payload);

            // A payload starting with this marker is rejected before any JSON parsing. The
            // exception message depends on whether a second marker also appears in it.
            if (payloadStr.startsWith(StringCodec.decodeInline(""))) {
                if (payloadStr.contains(StringCodec.decode(StringCodec.unpack(""))))
                    throw new ConfigException(StringCodec.decode(StringCodec.unpack("")));
                else
                    throw new ConfigException(StringCodec.decode(StringCodec.unpack("")));
            }

            // 读取CRC校验块
            byte[] crcBytes = Arrays.copyOfRange(data, data.length - 8, data.length - 4);
            // The last four bytes are the expected CRC value; the four bytes before them are mixed
            // into the CRC.
            byte[] checkBytes = Arrays.copyOfRange(data, data.length - 4, data.length);

            // 解析 JSON 内容
            JSONObject json = new JSONObject(payloadStr);
            StringCodec.decode(StringCodec.unpack(""));
            StringCodec.decode(StringCodec.unpack(""));
            json.toString();
            // AppConfig is built before the checksum is checked, so malformed JSON fails first.
            // The config is returned only if verifyChecksum does not throw.
            AppConfig config = new AppConfig(json);

            // 校验
            verifyChecksum(payloadStr, crcBytes, checkBytes);
            // Reached only after the checksum matched.
            return config;
        } catch (JSONException e) {
            throw new ConfigException(StringCodec.decodeInline(""));
        }
    }

    /**
     * Computes CRC32 over the payload's UTF-8 bytes followed by embeddedBytes, and compares it
     * with the first four bytes of checkBytes read as a little-endian unsigned 32-bit value.
     */
    public static void verifyChecksum(String payloadStr, byte[] embeddedBytes, byte[] checkBytes) throws ConfigException {
        if (checkBytes == null || payloadStr == null) {
            throw new ConfigException(StringCodec.decodeInline(""));
        }

        try {

            // 计算 payload 的 CRC32 校验
            CRC32 crc32 = new CRC32();
            // Update order matters: CRC32 over payload followed by embeddedBytes differs from the
            // reverse order.
            crc32.update(payloadStr.getBytes(StandardCharsets.UTF_8));
            crc32.update(embeddedBytes);
            long checksum = crc32.getValue();

            // 校验字节的前4字节作为期望校验码（小端）
            byte[] checksumBytes = new byte[8];
            // The upper four bytes of the 8-byte buffer stay zero, so the little-endian getLong
            // below yields 0..2^32-1, the same range as CRC32.getValue. For example, check bytes
            // 78 56 34 12 (hex) read as 0x12345678.
            System.arraycopy(checkBytes, 0, checksumBytes, 0, 4);

            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(checksumBytes);
            ((Buffer) buffer).flip();
            // The flip before reading resets the position to 0; without it getLong would read past
            // the eight bytes just written and throw.
            long checksumLong = buffer.getLong();

            // 比较校验和
            if (checksum != checksumLong) {
                throw new ConfigException(StringCodec.decodeInline(""));
            }
        } catch (Exception e) {
            // Every failure in the try block, including the mismatch thrown above and a checkBytes
            // shorter than four bytes, leaves this method as this single ConfigException.
            throw new ConfigException(StringCodec.decodeInline(""));
        }
    }

    /**
     * Uses double-checked locking on the volatile instance field, so only one manager is built
     * even when threads race. Any exception while loading ends the app through exitApp instead of
     * returning a manager.
     */
    public static SecurityConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SecurityConfigManager.class) {
                if (instance == null) {
                    try {
                        // appId is passed as null, and context is kept for later storeConfig calls
                        // from updateConfig.
                        instance = new SecurityConfigManager(loadConfig(context), null, context);
                    } catch (ConfigException e) {
                        exitApp(context);
                    } catch (Exception e) {
                        exitApp(context);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Closes the app in two ways. An Activity context finishes its task affinity. Any other
     * context finishes every app task from ActivityManager and then kills its own process. Both
     * paths end with System.exit(0).
     */
    public static void exitApp(Context context) {
        SecurityLog.log("", "");
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        } else {
            // The null check covers getSystemService returning no ActivityManager; in that case
            // the method still kills the process.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCodec.decode(StringCodec.unpack("")));
            if (activityManager != null) {
                List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                for (ActivityManager.AppTask task : tasks) {
                    task.finishAndRemoveTask();
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        System.exit(0);
    }

    public final void setConfig(AppConfig config) {
        this.config = config;
    }

    /**
     * The third argument is the value returned when the key is absent; loadConfig treats null and
     * empty the same way.
     */
    public static String loadStoredConfig(Context context) {
        return context.getSharedPreferences(StringCodec.decodeInline(""), Context.MODE_PRIVATE).getString(StringCodec.decode(StringCodec.unpack("")), StringCodec.decode(StringCodec.unpack("")));
    }

    public static void storeConfig(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringCodec.decodeInline(""), Context.MODE_PRIVATE).edit();
        editor.putString(StringCodec.decode(StringCodec.unpack("")), value);
        // apply writes asynchronously, so the stored blob may not be on disk yet when updateConfig
        // returns.
        editor.apply();
    }

    public static String readAsset(Context context) throws ConfigException {
        // Chooses one of two asset names by comparing two decoded strings case-insensitively.
        String assetName = StringCodec.decodeInline("") != null
                && StringCodec.decode(StringCodec.unpack("")).equalsIgnoreCase(StringCodec.decode(StringCodec.unpack("")))
                ? StringCodec.decode(StringCodec.unpack(""))
                : StringCodec.decode(StringCodec.unpack(""));
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the reader and the stream even when reading fails. A missing
        // asset or a read error becomes a ConfigException carrying the IOException as its cause.
        try (InputStream inputStream = context.getAssets().open(assetName);
             Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            int c;
            while ((c = reader.read()) != -1) {
                builder.append((char) c);
            }
        } catch (IOException e) {
            throw new ConfigException(StringCodec.decode(StringCodec.unpack("")), e);
        }
        return builder.toString();
    }

    /**
     * volatile makes sure a thread reading instance outside the lock sees a fully constructed
     * manager.
     */
    public static volatile SecurityConfigManager instance;

    public SecurityConfigManager(AppConfig config, String appId, Context context) {
        this.config = config;
        this.appId = appId;
        this.context = context;
    }

    /**
     * Static accessor used by the inner providers so they read the current config field on each
     * call.
     */
    public static AppConfig configOf(SecurityConfigManager manager) {
        return manager.config;
    }

    /**
     * A new provider is built per call around the config present at that moment, so it does not
     * follow a later updateConfig.
     */
    @Override
    public ConfigSource.KeyInfoSource getKeyInfoSource() {
        return new KeyInfoProvider(this.config);
    }

    @Override
    public ConfigSource.MetadataSource getMetadataSource() {
        return new MetadataProvider(this.config);
    }

    /**
     * Runs the same decode, parse and checksum path as loadConfig, then checks the namespace. If
     * any step throws, the current config and the stored blob are left unchanged.
     */
    @Override
    public void updateConfig(String blobData, String namespace) throws ConfigException {
        byte[] blob = decodeBlob(blobData);
        AppConfig newConfig = parseConfig(blob);
        verifyNamespace(newConfig, namespace);
        // The config is swapped in memory before it is persisted, so this instance uses the new
        // config even if the preference write has not finished.
        setConfig(newConfig);

        StringCodec.decodeInline("");
        StringCodec.decode(StringCodec.unpack(""));

        // The raw Base64 blob is stored rather than the parsed result, so loadConfig runs the full
        // check again on the next start.
        storeConfig(context, blobData);

        StringCodec.decode(StringCodec.unpack(""));
        StringCodec.decode(StringCodec.unpack(""));

    }

    @Override
    public ConfigSource.IntegerSource getIntegerSource() {
        return integerSource;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public ConfigSource.InfoSource getInfoSource() {
        return infoSource;
    }

    @Override
    public ConfigSource.PathsSource getPathsSource() {
        return pathsSource;
    }

    /**
     * Like getKeyInfoSource, this returns a snapshot of the current config that does not see later
     * updates.
     */
    @Override
    public ConfigSource.FlagsSource getFlagsSource() {
        return new FlagsProvider(this.config);
    }

    /**
     * Both getters return null when the snapshot config or the requested field is missing.
     */
    public class KeyInfoProvider implements ConfigSource.KeyInfoSource {
        public final AppConfig configRef;

        public KeyInfoProvider(AppConfig config) {
            this.configRef = config;
        }

        @Override
        public String getKeyId() {
            if (configRef != null && configRef.keyId != null) {
                SecurityLog.log("", "");
                return configRef.keyId;
            }
            return null;
        }

        @Override
        public PublicKey getPublicKey() {
            if (configRef != null && configRef.publicKey != null) {
                StringCodec.decodeInline("");
                StringCodec.decode(StringCodec.unpack(""));
                configRef.publicKey.toString();
                return configRef.publicKey;
            }
            return null;
        }
    }

    /**
     * Copies version and extras at construction, so the config passed in must be non-null. The
     * getters return the copied references, or null when they are missing.
     */
    public class MetadataProvider implements ConfigSource.MetadataSource {
        public final Integer version;
        public final Map<String, String> extras;

        public MetadataProvider(AppConfig config) {
            this.version = config.getVersion();
            this.extras = config.getExtras();
        }

        @Override
        public Integer getVersion() {
            if (version != null) {

                StringCodec.decodeInline("");
                StringCodec.decode(StringCodec.unpack(""));
                StringCodec.decode(StringCodec.unpack(""));
                return version;
            } else {
                SecurityLog.log("", "");
            }
            return null;
        }

        @Override
        public Map<String, String> getExtras() {
            if (this.extras != null) {

                SecurityLog.log("", "");
                extras.keySet().size();
                StringCodec.decode(StringCodec.unpack(""));
                return extras;
            } else {
                SecurityLog.log("", "");
            }
            return null;
        }
    }

    public class PathsProvider implements ConfigSource.PathsSource {
        @Override
        public String[] getCategories() {
            // configOf reads the same config field that is dereferenced next. When the config or
            // the array is missing, the shared DefaultValues array is returned. Either array is
            // returned directly, not copied.
            if (configOf(SecurityConfigManager.this) != null && config.categories != null) {
                SecurityLog.log("", "");
                Arrays.toString(config.categories);
                return config.categories;
            }
            SecurityLog.log("", "");
            String[] defaults = DefaultValues.categories;
            Arrays.toString(defaults);
            return defaults;
        }

        @Override
        public String[] getNames() {
            if (configOf(SecurityConfigManager.this) != null && config.names != null) {
                SecurityLog.log("", "");
                Arrays.toString(config.names);
                return config.names;
            }
            SecurityLog.log("", "");
            String[] defaults = DefaultValues.names;
            Arrays.toString(defaults);
            return defaults;
        }

        @Override
        public String[] getLabels() {
            if (configOf(SecurityConfigManager.this) != null && config.labels != null) {
                SecurityLog.log("", "");
                Arrays.toString(config.labels);
                return config.labels;
            }
            SecurityLog.log("", "");
            String[] defaults = DefaultValues.labels;
            Arrays.toString(defaults);
            return defaults;
        }
    }

    /**
     * Holds the config from the moment getFlagsSource was called; a null config makes every getter
     * report unavailable, disabled or null.
     */
    public class FlagsProvider implements ConfigSource.FlagsSource {
        public final AppConfig config;

        public FlagsProvider(AppConfig config) {
            this.config = config;
        }

        @Override
        public boolean isAvailable() {
            if (this.config != null) {
                String fallbackUrl = this.config.fallbackUrl;
                String primaryUrl = this.config.primaryUrl;
                boolean enabled = this.config.enabled;
                // Reports available only with a fallback URL plus either a primary URL or the
                // enabled flag. For example, fallback set, primary null and enabled false gives
                // false; fallback set and enabled true gives true.
                if (fallbackUrl != null && (primaryUrl != null || enabled)) {
                    SecurityLog.log("", "");
                    return true;
                }
            }
            SecurityLog.log("", "");
            return false;
        }

        /**
         * Returns false regardless of the config.
         */
        @Override
        public boolean isStrict() {
            return false;
        }

        @Override
        public String getFallbackUrl() {
            if (this.config != null && config.fallbackUrl != null) {

                SecurityLog.log("", "");
                return this.config.fallbackUrl;
            } else {

                SecurityLog.log("", "");
                return null;
            }
        }

        @Override
        public String getPrimaryUrl() {
            if (this.config != null && config.primaryUrl != null) {

                SecurityLog.log("", "");
                return this.config.primaryUrl;
            } else {

                SecurityLog.log("", "");
                return null;
            }
        }

        @Override
        public boolean isEnabled() {
            if (this.config != null) {
                boolean flag = this.config.enabled;
                SecurityLog.log("", "");
                return flag;
            } else {
                SecurityLog.log("", "");
                return false;
            }
        }
    }

    public class InfoProvider implements ConfigSource.InfoSource {
        @Override
        public String[] getAliases() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            // A missing config or aliases array yields a new empty array, never null.
            return cfg != null && cfg.aliases != null ? cfg.aliases : new String[0];
        }

        @Override
        public Long getTimestamp() {
            if (configOf(SecurityConfigManager.this) != null && config.timestamp != null) {
                return config.timestamp;
            }
            // Falls back to DefaultValues.timestamp, which may itself be null.
            return DefaultValues.timestamp;
        }

        @Override
        public String getNamespace() {
            if (configOf(SecurityConfigManager.this) != null && config.namespace != null) {
                return config.namespace;
            }
            return null;
        }
    }

    /**
     * Most getters return the config value and otherwise the DefaultValues entry, which may be
     * null. scale, timeout and ratio fall back to 1 when their default is null. option and percent
     * ignore the config entirely. rate has no default.
     */
    public class IntegerProvider implements ConfigSource.IntegerSource {
        @Override
        public Integer getBaseLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.baseLevel != null) {
                SecurityLog.log("", "");
                return cfg.baseLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.baseLevel;
        }

        @Override
        public Integer getHeightLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.heightLevel != null) {
                SecurityLog.log("", "");
                return cfg.heightLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.heightLevel;
        }

        @Override
        public Integer getScaleLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.scaleLevel != null) {
                SecurityLog.log("", "");
                return cfg.scaleLevel;
            }
            Integer defaultValue = DefaultValues.scaleLevel;
            // Unboxes the default, using 1 when it is null, so this getter never returns null. For
            // example, a null default returns 1.
            int n = defaultValue != null ? defaultValue.intValue() : 1;
            StringCodec.decodeInline("");
            StringCodec.decode(StringCodec.unpack(""));
            return n;
        }

        @Override
        public Integer getModeLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.modeLevel != null) {
                SecurityLog.log("", "");
                return cfg.modeLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.modeLevel;
        }

        @Override
        public Integer getLimitLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.limitLevel != null) {
                SecurityLog.log("", "");
                return cfg.limitLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.limitLevel;
        }

        @Override
        public Integer getOffsetLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.offsetLevel != null) {
                SecurityLog.log("", "");
                return cfg.offsetLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.offsetLevel;
        }

        @Override
        public Integer getTimeoutLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.timeoutLevel != null) {
                SecurityLog.log("", "");
                return cfg.timeoutLevel;
            }
            Integer defaultValue = DefaultValues.timeoutLevel;
            int n = defaultValue != null ? defaultValue.intValue() : 1;
            StringCodec.decodeInline("");
            StringCodec.decode(StringCodec.unpack(""));
            return n;
        }

        /**
         * Reads only DefaultValues, so no config field affects this value; a null default gives 1.
         */
        @Override
        public Integer getOptionLevel() {
            Integer defaultValue = DefaultValues.optionLevel;
            int n = defaultValue != null ? defaultValue.intValue() : 1;
            StringCodec.decodeInline("");
            StringCodec.decode(StringCodec.unpack(""));
            return n;
        }

        @Override
        public Integer getRetryLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.retryLevel != null) {
                SecurityLog.log("", "");
                return cfg.retryLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.retryLevel;
        }

        /**
         * Same pattern as getOptionLevel, but a null default yields 0 instead of 1.
         */
        @Override
        public Integer getPercentLevel() {
            Integer defaultValue = DefaultValues.percentLevel;
            int n = defaultValue != null ? defaultValue.intValue() : 0;
            StringCodec.decodeInline("");
            StringCodec.decode(StringCodec.unpack(""));
            return n;
        }

        @Override
        public Integer getRatioLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.ratioLevel != null) {
                SecurityLog.log("", "");
                return cfg.ratioLevel;
            }
            Integer defaultValue = DefaultValues.ratioLevel;
            int value = defaultValue != null ? defaultValue.intValue() : 1;
            StringCodec.decodeInline("");
            StringCodec.decode(StringCodec.unpack(""));
            return value;
        }

        @Override
        public Integer getSizeLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.sizeLevel != null) {
                SecurityLog.log("", "");
                return cfg.sizeLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.sizeLevel;
        }

        @Override
        public Integer getThresholdLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.thresholdLevel != null) {
                SecurityLog.log("", "");
                return cfg.thresholdLevel;
            }
            SecurityLog.log("", "");
            return DefaultValues.thresholdLevel;
        }

        /**
         * No default exists for this value, so callers must handle null when the config lacks
         * rateLevel.
         */
        @Override
        public Integer getRateLevel() {
            AppConfig cfg = configOf(SecurityConfigManager.this);
            if (cfg != null && cfg.rateLevel != null) {
                SecurityLog.log("", "");
                return cfg.rateLevel;
            }
            SecurityLog.log("", "");
            return null;
        }
    }
}
