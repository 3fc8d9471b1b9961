package unnamed;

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
