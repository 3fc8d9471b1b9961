package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ServiceManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile ServiceManager instance;
    public final ConfigStore analyticsCore;
    public final ServiceRegistry registry;

    public ServiceManager(Context context, EventLogger logger) {
        NetworkController networkController = SecurityConfigManager.getController(context);
        // The context holder must exist before the client builder and the ConfigStore, because
        // both draw from its component.
        ContextHolder runtimeContext = new ContextHolder(context);

        ClientBuilder httpClientBuilder = ClientBuilder.create(
                runtimeContext,
                context,
                networkController.getOptions()
        );

        analyticsCore = new ConfigStore(
                runtimeContext.getComponent()
        );

        registry = new ServiceRegistry(
                context,
                analyticsCore.getHandle(),
                runtimeContext.getComponent().getSettings(),
                httpClientBuilder,
                networkController,
                logger
        );
    }

    public static ServiceManager getInstance(Context context, EventLogger logger) {
        Long expirationTime = ExpiryHolder.expiresAt;

        // After the expiry time this returns null on every call, even if an instance was already
        // built.
        if (expirationTime != null && System.currentTimeMillis() > expirationTime) {
            return null;
        }

        if (instance == null) {
            synchronized (ServiceManager.class) {
                // The first caller's context and logger build the singleton. Arguments passed on
                // later calls are ignored.
                if (instance == null) {
                    instance = new ServiceManager(context, logger);
                    instance.registry.start();
                }
            }
        }

        return instance;
    }

    public PendingResult<String> fetchString(String tag) {
        ServiceRegistry manager = registry;
        return manager != null ? manager.values.getString(tag) : null;
    }

    public ConfigValue fetchConfig(String tag) {
        ServiceRegistry manager = registry;
        return manager != null ? manager.configs.get(tag) : null;
    }

    public PendingResult<Integer> fetchCount() {
        ServiceRegistry manager = registry;
        return manager != null ? manager.values.getCount() : null;
    }
}
