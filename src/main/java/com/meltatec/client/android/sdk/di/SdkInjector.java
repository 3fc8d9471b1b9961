/*
 * Builds the SDK's services on demand and gives every caller the same instance for as long as it
 * uses one injector. Each service sits behind a Kotlin Lazy whose initializer is a provider
 * function: the first provide call runs the initializer, and later calls return the stored object.
 * Dependency-free providers are shared stateless singletons, while the inner providers read
 * sibling Lazy fields of the enclosing injector, so resolving one service can first build a chain
 * of its dependencies. The context ID cache and the focus manager bypass this and come from static
 * INSTANCE fields instead.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.collection.collectors.application.InstalledApplicationsRepository;
import com.meltatec.client.android.sdk.collection.collectors.elements.ElementInfoService;
import com.meltatec.client.android.sdk.collection.collectors.elements.ReactNativeWorkaroundService;
import com.meltatec.client.android.sdk.common.collection.CollectorRepository;
import com.meltatec.client.android.sdk.common.collection.CollectorService;
import com.meltatec.client.android.sdk.common.collection.DataQueueFactory;
import com.meltatec.client.android.sdk.common.collection.DataQueueRepository;
import com.meltatec.client.android.sdk.common.collection.DataQueueService;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchSettings;
import com.meltatec.client.android.sdk.common.collection.focusManager.FocusManagerImpl;
import com.meltatec.client.android.sdk.common.collection.focusManager.IFocusManager;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.common.core.Utils;
import com.meltatec.client.android.sdk.common.core.consent.ConsentRepository;
import com.meltatec.client.android.sdk.common.core.context.ContextIDCacheImpl;
import com.meltatec.client.android.sdk.common.core.context.IContextIDCache;
import com.meltatec.client.android.sdk.common.core.masking.CoordinatesMaskingService;
import com.meltatec.client.android.sdk.common.core.masking.TextMaskingService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.common.wrappers.JsonFactory;
import com.meltatec.client.android.sdk.core.ActivityCache;
import com.meltatec.client.android.sdk.core.ApplicationCache;
import com.meltatec.client.android.sdk.core.hash.HashService;
import com.meltatec.client.android.sdk.core.permissions.PermissionService;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SdkInjector {
    /**
     * LazyKt.lazy defaults to synchronized mode, so each initializer runs at most once per
     * injector even when threads race on the first provide call. If an initializer throws, nothing
     * is stored and the next call tries again. Separate SdkInjector objects hold separate Lazy
     * fields and therefore build separate copies.
     */
    private final Lazy<ActivityCache> activityCache;
    private final Lazy<ApplicationCache> applicationCache;
    private final Lazy<BuildInfo> buildInfo;
    private final Lazy<CollectorRepository> collectorRepository;
    private final Lazy<CollectorService> collectorService;
    /**
     * One ConfigurationRepository per injector is shared by the coordinate and text masking
     * services, TouchSettings, CollectorService and ElementInfoService, because each of their
     * providers resolves this same Lazy.
     */
    private final Lazy<ConfigurationRepository> configurationRepository;
    private final Lazy<ConsentRepository> consentRepository;
    private final Lazy<CoordinatesMaskingService> coordinatesMaskingService;
    /**
     * These two are initialized at declaration, which runs before the constructor body. They have
     * no provide method and are reached only through DataQueueServiceProvider.
     */
    private final Lazy<DataQueueFactory> dataQueueFactory = LazyKt.lazy(DataQueueFactoryProvider.INSTANCE);
    private final Lazy<DataQueueRepository> dataQueueRepository = LazyKt.lazy(DataQueueRepositoryProvider.INSTANCE);
    private final Lazy<DataQueueService> dataQueueService;
    private final Lazy<ElementInfoService> elementInfoService;
    private final Lazy<EventBusService> eventBusService;
    /**
     * No provide method exposes the bus; EventBusServiceProvider reads it only to pass into
     * EventBusService.
     */
    private final Lazy<EventBus> eventBus;
    private final Lazy<HashService> hashService;
    private final Lazy<InstalledApplicationsRepository> installedApplicationsRepository;
    /**
     * Only ConfigurationRepositoryProvider reads this; no provide method returns it.
     */
    private final Lazy<JsonFactory> jsonFactory;
    private final Lazy<Log> log;
    private final Lazy<PermissionService> permissionService;
    private final Lazy<ReactNativeWorkaroundService> reactNativeWorkaroundService;
    private final Lazy<TextMaskingService> textMaskingService;
    private final Lazy<TouchSettings> touchSettings;
    private final Lazy<Utils> utils;

    public final ActivityCache provideActivityCache() {
        return this.activityCache.getValue();
    }

    public final ApplicationCache provideApplicationCache() {
        return this.applicationCache.getValue();
    }

    public final BuildInfo provideBuildInfo() {
        return this.buildInfo.getValue();
    }

    public final CollectorRepository provideCollectorRepository() {
        return this.collectorRepository.getValue();
    }

    public final CollectorService provideCollectorService() {
        return this.collectorService.getValue();
    }

    public final ConfigurationRepository provideConfigurationRepository() {
        return this.configurationRepository.getValue();
    }

    public final ConsentRepository provideConsentRepository() {
        return this.consentRepository.getValue();
    }

    /**
     * Unlike the Lazy-backed methods, this returns a static INSTANCE, so every injector hands out
     * the same object.
     */
    public final IContextIDCache provideContextIDCache() {
        return ContextIDCacheImpl.INSTANCE;
    }

    public final CoordinatesMaskingService provideCoordinatesMaskingService() {
        return this.coordinatesMaskingService.getValue();
    }

    /**
     * On the first call, DataQueueFactory and DataQueueRepository are built before
     * DataQueueService if they do not exist yet.
     */
    public final DataQueueService provideDataQueueService() {
        return this.dataQueueService.getValue();
    }

    public final ElementInfoService provideElementInfoService() {
        return this.elementInfoService.getValue();
    }

    public final EventBusService provideEventBusService() {
        return this.eventBusService.getValue();
    }

    /**
     * Returns a static INSTANCE shared across all injectors, not a per-injector Lazy value.
     */
    public final IFocusManager provideFocusManager() {
        return FocusManagerImpl.INSTANCE;
    }

    public final HashService provideHashService() {
        return this.hashService.getValue();
    }

    public final InstalledApplicationsRepository provideInstalledApplicationsRepository() {
        return this.installedApplicationsRepository.getValue();
    }

    /**
     * Returns whatever Log.Companion.getLogger() gave on the first call; later calls never ask
     * getLogger again.
     */
    public final Log provideLogger() {
        return this.log.getValue();
    }

    public final PermissionService providePermissionService() {
        return this.permissionService.getValue();
    }

    public final ReactNativeWorkaroundService provideReactNativeWorkaroundService() {
        return this.reactNativeWorkaroundService.getValue();
    }

    /**
     * On the first call, TextMaskingServiceProvider resolves configurationRepository, which builds
     * JsonFactory and then ConfigurationRepository, and then resolves utils to build Utils. A
     * later provideTouchSettings call reuses the stored ConfigurationRepository and only
     * constructs TouchSettings.
     */
    public final TextMaskingService provideTextMaskingService() {
        return this.textMaskingService.getValue();
    }

    public final TouchSettings provideTouchSettings() {
        return this.touchSettings.getValue();
    }

    public final Utils provideUtils() {
        return this.utils.getValue();
    }

    /**
     * The constructor only wraps initializers and calls no getValue, so the order of these
     * assignments does not change when anything is built. Every field must be assigned before any
     * provide call, because inner providers dereference sibling fields when they run. The
     * dependency graph must stay acyclic: an initializer that reaches back to its own Lazy would
     * re-enter it before a value is stored and recurse without end.
     */
    public SdkInjector() {
        this.dataQueueService = LazyKt.lazy(new DataQueueServiceProvider());
        this.jsonFactory = LazyKt.lazy(JsonFactoryProvider.INSTANCE);
        this.configurationRepository = LazyKt.lazy(new ConfigurationRepositoryProvider());
        this.coordinatesMaskingService = LazyKt.lazy(new CoordinatesMaskingServiceProvider());
        this.utils = LazyKt.lazy(UtilsProvider.INSTANCE);
        this.textMaskingService = LazyKt.lazy(new TextMaskingServiceProvider());
        this.eventBus = LazyKt.lazy(EventBusProvider.INSTANCE);
        this.eventBusService = LazyKt.lazy(new EventBusServiceProvider());
        this.touchSettings = LazyKt.lazy(new TouchSettingsProvider());
        this.hashService = LazyKt.lazy(HashServiceProvider.INSTANCE);
        this.buildInfo = LazyKt.lazy(BuildInfoProvider.INSTANCE);
        this.applicationCache = LazyKt.lazy(ApplicationCacheProvider.INSTANCE);
        this.collectorRepository = LazyKt.lazy(CollectorRepositoryProvider.INSTANCE);
        this.collectorService = LazyKt.lazy(new CollectorServiceProvider());
        this.reactNativeWorkaroundService = LazyKt.lazy(ReactNativeWorkaroundServiceProvider.INSTANCE);
        this.installedApplicationsRepository = LazyKt.lazy(InstalledApplicationsRepositoryProvider.INSTANCE);
        this.permissionService = LazyKt.lazy(new PermissionServiceProvider());
        this.consentRepository = LazyKt.lazy(ConsentRepositoryProvider.INSTANCE);
        this.activityCache = LazyKt.lazy(ActivityCacheProvider.INSTANCE);
        this.log = LazyKt.lazy(LogProvider.INSTANCE);
        this.elementInfoService = LazyKt.lazy(new ElementInfoServiceProvider());
    }

    /**
     * Reads the two private Lazy fields through SdkInjector.this, so each instance is tied to one
     * injector and resolves that injector's factory and repository.
     */
    final class DataQueueServiceProvider extends Lambda<DataQueueService> implements Function0<DataQueueService> {
        DataQueueServiceProvider() {
            super(0);
        }

        @Override
        public final DataQueueService invoke() {
            return new DataQueueService(SdkInjector.this.dataQueueFactory.getValue(), SdkInjector.this.dataQueueRepository.getValue());
        }
    }

    /**
     * The JsonFactory is resolved here for the first time, since no other path reads jsonFactory.
     */
    final class ConfigurationRepositoryProvider extends Lambda<ConfigurationRepository> implements Function0<ConfigurationRepository> {
        ConfigurationRepositoryProvider() {
            super(0);
        }

        @Override
        public final ConfigurationRepository invoke() {
            return new ConfigurationRepository(SdkInjector.this.jsonFactory.getValue());
        }
    }

    final class CoordinatesMaskingServiceProvider extends Lambda<CoordinatesMaskingService> implements Function0<CoordinatesMaskingService> {
        CoordinatesMaskingServiceProvider() {
            super(0);
        }

        @Override
        public final CoordinatesMaskingService invoke() {
            return new CoordinatesMaskingService(SdkInjector.this.configurationRepository.getValue());
        }
    }

    /**
     * Resolves configurationRepository before utils. Both values stay cached for other consumers,
     * including provideUtils.
     */
    final class TextMaskingServiceProvider extends Lambda<TextMaskingService> implements Function0<TextMaskingService> {
        TextMaskingServiceProvider() {
            super(0);
        }

        @Override
        public final TextMaskingService invoke() {
            return new TextMaskingService(SdkInjector.this.configurationRepository.getValue(), SdkInjector.this.utils.getValue());
        }
    }

    /**
     * Wraps the injector's single EventBus, so every caller of provideEventBusService shares one
     * bus.
     */
    final class EventBusServiceProvider extends Lambda<EventBusService> implements Function0<EventBusService> {
        EventBusServiceProvider() {
            super(0);
        }

        @Override
        public final EventBusService invoke() {
            return new EventBusService(SdkInjector.this.eventBus.getValue());
        }
    }

    /**
     * Takes the shared ConfigurationRepository, building it and its JsonFactory first if no
     * earlier provide call did.
     */
    final class TouchSettingsProvider extends Lambda<TouchSettings> implements Function0<TouchSettings> {
        TouchSettingsProvider() {
            super(0);
        }

        @Override
        public final TouchSettings invoke() {
            return new TouchSettings(SdkInjector.this.configurationRepository.getValue());
        }
    }

    /**
     * Builds CollectorRepository first, then ConfigurationRepository, if either does not exist
     * yet. Both are the same objects the matching provide methods return.
     */
    final class CollectorServiceProvider extends Lambda<CollectorService> implements Function0<CollectorService> {
        CollectorServiceProvider() {
            super(0);
        }

        @Override
        public final CollectorService invoke() {
            return new CollectorService(SdkInjector.this.collectorRepository.getValue(), SdkInjector.this.configurationRepository.getValue());
        }
    }

    /**
     * PermissionService receives the same ApplicationCache that provideApplicationCache returns.
     */
    final class PermissionServiceProvider extends Lambda<PermissionService> implements Function0<PermissionService> {
        PermissionServiceProvider() {
            super(0);
        }

        @Override
        public final PermissionService invoke() {
            return new PermissionService(SdkInjector.this.applicationCache.getValue());
        }
    }

    /**
     * Uses provideConfigurationRepository instead of the field; both read the same Lazy, so the
     * repository passed in is identical.
     */
    final class ElementInfoServiceProvider extends Lambda<ElementInfoService> implements Function0<ElementInfoService> {
        ElementInfoServiceProvider() {
            super(0);
        }

        @Override
        public final ElementInfoService invoke() {
            return new ElementInfoService(SdkInjector.this.provideConfigurationRepository());
        }
    }
}
