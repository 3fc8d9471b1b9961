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

import unnamed.d12;
import unnamed.h12;
import unnamed.hu0;
import unnamed.tb1;
import unnamed.z02;

/**
 * Holds one holder per dependency and exposes each through a provide method. Inner providers read
 * sibling holders through SdkInjector.this, so the wiring between dependencies lives in this
 * class.
 */
public final class SdkInjector {
    private final d12<ActivityCache> activityCache;
    private final d12<ApplicationCache> applicationCache;
    private final d12<BuildInfo> buildInfo;
    private final d12<CollectorRepository> collectorRepository;
    private final d12<CollectorService> collectorService;
    private final d12<ConfigurationRepository> configurationRepository;
    private final d12<ConsentRepository> consentRepository;
    private final d12<CoordinatesMaskingService> coordinatesMaskingService;
    /**
     * These two are field initializers, which Java runs before the constructor body.
     * DataQueueServiceProvider reads both, so they are assigned before any constructor-assigned
     * holder exists.
     */
    private final d12<DataQueueFactory> dataQueueFactory = h12.a(DataQueueFactoryProvider.INSTANCE);
    private final d12<DataQueueRepository> dataQueueRepository = h12.a(DataQueueRepositoryProvider.INSTANCE);
    private final d12<DataQueueService> dataQueueService;
    private final d12<ElementInfoService> elementInfoService;
    private final d12<EventBusService> eventBusService;
    private final d12<hu0> eventBus;
    private final d12<HashService> hashService;
    private final d12<InstalledApplicationsRepository> installedApplicationsRepository;
    private final d12<JsonFactory> jsonFactory;
    private final d12<Log> log;
    private final d12<PermissionService> permissionService;
    private final d12<ReactNativeWorkaroundService> reactNativeWorkaroundService;
    private final d12<TextMaskingService> textMaskingService;
    private final d12<TouchSettings> touchSettings;
    private final d12<Utils> utils;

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
     * Returns the static INSTANCE directly rather than going through a holder, so every
     * SdkInjector hands out the same object for this type.
     */
    public final IContextIDCache provideContextIDCache() {
        return ContextIDCacheImpl.INSTANCE;
    }

    public final CoordinatesMaskingService provideCoordinatesMaskingService() {
        return this.coordinatesMaskingService.getValue();
    }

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
     * Like provideContextIDCache, this bypasses the holders, so all injectors return the same
     * static INSTANCE.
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

    public final Log provideLogger() {
        return this.log.getValue();
    }

    public final PermissionService providePermissionService() {
        return this.permissionService.getValue();
    }

    public final ReactNativeWorkaroundService provideReactNativeWorkaroundService() {
        return this.reactNativeWorkaroundService.getValue();
    }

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
     * A provider that reads a field not yet assigned would see null if its value were requested
     * during construction. The current order already puts each field after the ones its provider
     * reads: jsonFactory before configurationRepository, configurationRepository before the
     * masking, touch, collector and element services, utils before textMaskingService, eventBus
     * before eventBusService, and applicationCache before permissionService. Keep that when
     * reordering or adding lines.
     */
    public SdkInjector() {
        this.dataQueueService = h12.a(new DataQueueServiceProvider());
        this.jsonFactory = h12.a(JsonFactoryProvider.INSTANCE);
        this.configurationRepository = h12.a(new ConfigurationRepositoryProvider());
        this.coordinatesMaskingService = h12.a(new CoordinatesMaskingServiceProvider());
        this.utils = h12.a(UtilsProvider.INSTANCE);
        this.textMaskingService = h12.a(new TextMaskingServiceProvider());
        this.eventBus = h12.a(EventBusProvider.INSTANCE);
        this.eventBusService = h12.a(new EventBusServiceProvider());
        this.touchSettings = h12.a(new TouchSettingsProvider());
        this.hashService = h12.a(HashServiceProvider.INSTANCE);
        this.buildInfo = h12.a(BuildInfoProvider.INSTANCE);
        this.applicationCache = h12.a(ApplicationCacheProvider.INSTANCE);
        this.collectorRepository = h12.a(CollectorRepositoryProvider.INSTANCE);
        this.collectorService = h12.a(new CollectorServiceProvider());
        this.reactNativeWorkaroundService = h12.a(ReactNativeWorkaroundServiceProvider.INSTANCE);
        this.installedApplicationsRepository = h12.a(InstalledApplicationsRepositoryProvider.INSTANCE);
        this.permissionService = h12.a(new PermissionServiceProvider());
        this.consentRepository = h12.a(ConsentRepositoryProvider.INSTANCE);
        this.activityCache = h12.a(ActivityCacheProvider.INSTANCE);
        this.log = h12.a(LogProvider.INSTANCE);
        this.elementInfoService = h12.a(new ElementInfoServiceProvider());
    }

    /**
     * This is a non-static inner class because invoke reads this injector's holders. So it is
     * created with new per injector instead of through a shared static INSTANCE. The same reason
     * applies to every inner provider below.
     */
    final class DataQueueServiceProvider extends z02<DataQueueService> implements tb1<DataQueueService> {
        DataQueueServiceProvider() {
            super(0);
        }

        /**
         * Each call builds a new DataQueueService from this injector's factory and repository
         * values.
         */
        @Override
        public final DataQueueService invoke() {
            return new DataQueueService(SdkInjector.this.dataQueueFactory.getValue(), SdkInjector.this.dataQueueRepository.getValue());
        }
    }

    /**
     * This depends only on jsonFactory, so jsonFactory must be assigned first.
     */
    final class ConfigurationRepositoryProvider extends z02<ConfigurationRepository> implements tb1<ConfigurationRepository> {
        ConfigurationRepositoryProvider() {
            super(0);
        }

        @Override
        public final ConfigurationRepository invoke() {
            return new ConfigurationRepository(SdkInjector.this.jsonFactory.getValue());
        }
    }

    final class CoordinatesMaskingServiceProvider extends z02<CoordinatesMaskingService> implements tb1<CoordinatesMaskingService> {
        CoordinatesMaskingServiceProvider() {
            super(0);
        }

        /**
         * This reads configurationRepository, which is assigned before this holder in the
         * constructor.
         */
        @Override
        public final CoordinatesMaskingService invoke() {
            return new CoordinatesMaskingService(SdkInjector.this.configurationRepository.getValue());
        }
    }

    final class TextMaskingServiceProvider extends z02<TextMaskingService> implements tb1<TextMaskingService> {
        TextMaskingServiceProvider() {
            super(0);
        }

        /**
         * This needs both configurationRepository and utils from this injector; both are assigned
         * earlier in the constructor.
         */
        @Override
        public final TextMaskingService invoke() {
            return new TextMaskingService(SdkInjector.this.configurationRepository.getValue(), SdkInjector.this.utils.getValue());
        }
    }

    final class EventBusServiceProvider extends z02<EventBusService> implements tb1<EventBusService> {
        EventBusServiceProvider() {
            super(0);
        }

        /**
         * This wraps the value of the eventBus holder, so eventBus must be assigned before
         * eventBusService.
         */
        @Override
        public final EventBusService invoke() {
            return new EventBusService(SdkInjector.this.eventBus.getValue());
        }
    }

    final class TouchSettingsProvider extends z02<TouchSettings> implements tb1<TouchSettings> {
        TouchSettingsProvider() {
            super(0);
        }

        /**
         * TouchSettings is built from configurationRepository, like the masking services.
         */
        @Override
        public final TouchSettings invoke() {
            return new TouchSettings(SdkInjector.this.configurationRepository.getValue());
        }
    }

    final class CollectorServiceProvider extends z02<CollectorService> implements tb1<CollectorService> {
        CollectorServiceProvider() {
            super(0);
        }

        /**
         * This combines collectorRepository and configurationRepository; both are assigned before
         * collectorService.
         */
        @Override
        public final CollectorService invoke() {
            return new CollectorService(SdkInjector.this.collectorRepository.getValue(), SdkInjector.this.configurationRepository.getValue());
        }
    }

    final class PermissionServiceProvider extends z02<PermissionService> implements tb1<PermissionService> {
        PermissionServiceProvider() {
            super(0);
        }

        /**
         * This reads applicationCache, which is assigned before permissionService.
         */
        @Override
        public final PermissionService invoke() {
            return new PermissionService(SdkInjector.this.applicationCache.getValue());
        }
    }

    final class ElementInfoServiceProvider extends z02<ElementInfoService> implements tb1<ElementInfoService> {
        ElementInfoServiceProvider() {
            super(0);
        }

        /**
         * This goes through provideConfigurationRepository, which reads the same holder as the
         * other providers. So ElementInfoService gets the same configuration value they do.
         */
        @Override
        public final ElementInfoService invoke() {
            return new ElementInfoService(SdkInjector.this.provideConfigurationRepository());
        }
    }
}
