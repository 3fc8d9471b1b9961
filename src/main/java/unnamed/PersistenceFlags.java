/*
 * Normalizes a persistence value: only the low eight bits count, and only 1 or 2 pass through,
 * while any other result becomes 1, logging a warning for a nonzero invalid value when
 * warnOnInvalid is set.
 */
package unnamed;

public final class PersistenceFlags {
    public static int normalizePersistence(int value, boolean warnOnInvalid) {
        // For example, 0x102 masks to 2 and is returned, while 3 masks to 3 and gives 1.
        int flag = value & 255;
        if (flag != 1 && flag != 2) {
            if (flag != 0 && warnOnInvalid) {
                AppCenterLog.warn("AppCenter", "Invalid value=" + flag + " for persistence flag, using NORMAL as a default.");
            }
            return 1;
        }
        return flag;
    }
}
