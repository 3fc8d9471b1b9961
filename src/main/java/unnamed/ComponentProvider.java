/*
 * Declares one accessor for each shared service a component uses (configuration, HTTP client,
 * storage, job scheduler, network, identity, cache), plus initialize and shutdown.
 */
package unnamed;

import android.app.job.JobScheduler;

import com.selrelix.didm_auth.common.connection.HttpClient;

public interface ComponentProvider {
    ConfigStore getConfig();

    HttpClient getClient();

    StorageService getStorage();

    JobScheduler getScheduler();

    void initialize();

    NetworkService getNetwork();

    IdentityProvider getIdentity();

    CacheService getCache();

    void shutdown();
}
