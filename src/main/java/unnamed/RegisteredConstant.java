/*
 * Base class for constants made of a string key and label, which records every instance in one
 * static set as it is constructed.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class RegisteredConstant {

    /**
     * Entries are never removed, so each constant stays reachable; equality is by identity because
     * equals is not overridden.
     */
    private static final Set<RegisteredConstant> instances = new HashSet<>();

    private final String key;
    private final String label;

    RegisteredConstant(String key, String label) {
        this.key = key;
        this.label = label;
        instances.add(this);
    }

    public static class PrimaryConstant extends RegisteredConstant {
        PrimaryConstant(String key, String label) {
            super(key, label);
        }
    }

    public static class SecondaryConstant extends RegisteredConstant {
        SecondaryConstant(String key, String label) {
            super(key, label);
        }
    }
}
