/*
 * Finds the classes named by the paths of UIFrameworkModule and FeatureModule, creates one
 * instance of each that implements IBCFeature, and keeps the instances keyed by class.
 * loadAndInitializeModules clears the map first. loadModules then resolves each path through
 * ExternalModuleUtils.castToIBCFeature, and initializeModules creates each instance and calls its
 * onCreateModule.
 */
package com.meltatec.client.android.sdk.core.externalModules;

import com.meltatec.client.android.sdk.FeatureModule;
import com.meltatec.client.android.sdk.UIFrameworkModule;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.moduleFeature.IBCFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import unnamed.Checks;

public final class ExternalModulesDiscoveryService {

    private final ExternalModuleUtils externalModuleUtils;

    /**
     * Keyed by each instance's runtime class; LinkedHashMap keeps modules in the order they were
     * created.
     */
    private final Map<Class<? extends Object>, Object> foundModules;

    public ExternalModulesDiscoveryService(ExternalModuleUtils externalModuleUtils) {
        Checks.checkNotNullParameter(externalModuleUtils, "externalModuleUtils");
        this.externalModuleUtils = externalModuleUtils;
        this.foundModules = new LinkedHashMap();
    }

    private final void initializeModules(List<ExternalModuleInfo> list) {
        for (ExternalModuleInfo externalModuleInfo : list) {
            // A class reached twice, such as the same path in both enums, is created only once.
            if (this.foundModules.containsKey(externalModuleInfo.getModuleClass())) {
                Log.Companion.getLogger().debug("Module " + externalModuleInfo.getModuleClass() + " already initialized, skipping... ");
            } else {
                IBCFeature tryCreateIBCFeatureInstance = this.externalModuleUtils.tryCreateIBCFeatureInstance(externalModuleInfo);
                if (tryCreateIBCFeatureInstance != null) {
                    // The instance is stored before onCreateModule runs, so it stays in the map
                    // even if that call throws.
                    this.foundModules.put(tryCreateIBCFeatureInstance.getClass(), tryCreateIBCFeatureInstance);
                    tryCreateIBCFeatureInstance.onCreateModule();
                }
            }
        }
    }

    private final List<ExternalModuleInfo> loadModules() {
        ArrayList arrayList = new ArrayList();
        UIFrameworkModule[] values = UIFrameworkModule.values();
        ArrayList arrayList2 = new ArrayList(values.length);
        for (UIFrameworkModule module : values) {
            arrayList2.add(module.getPath());
        }
        FeatureModule[] values2 = FeatureModule.values();
        ArrayList arrayList3 = new ArrayList(values2.length);
        for (FeatureModule module2 : values2) {
            arrayList3.add(module2.getPath());
        }
        // UI framework paths are tried first, then feature paths.
        for (String str : (List<String>) CollectionsKt.plus(arrayList2, arrayList3)) {
            try {
                ExternalModuleInfo castToIBCFeature = this.externalModuleUtils.castToIBCFeature(str);
                if (castToIBCFeature != null) {
                    arrayList.add(castToIBCFeature);
                }
            } catch (Exception e) {
                // A path whose class can't be loaded is logged and skipped, and the remaining
                // paths still load.
                Log.Companion.getLogger().info("Couldn't load external module");
            }
        }
        return arrayList;
    }

    public final void loadAndInitializeModules() {
        // Clearing first means each call builds fresh instances instead of keeping those from an
        // earlier call.
        this.foundModules.clear();
        initializeModules(loadModules());
    }
}
