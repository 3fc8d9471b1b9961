package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/** A security module's initialiser: its parameters, callback and start policy (worked out when first needed). */
public abstract class BaseInitializer {
    public final ModuleParams params;
    public final ModuleCallback callback;
    public Supplier<InitPolicy> policy;

    public BaseInitializer(ModuleParams params, ModuleCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public abstract boolean isEnabled();

    public abstract void onInitialize(Context context);

    public final void setPolicy(Supplier<InitPolicy> policy) {
        this.policy = policy;
    }

    /** A supplier that runs the given one once, on its first get, and keeps the result. */
    public static <T> Supplier<T> defer(Supplier<T> supplier) {
        return new Supplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = supplier.get();
                    done = true;
                }
                return value;
            }
        };
    }

    public final void setProperty(String key, String value) {
        System.setProperty(key, value);
    }
}
