package com.meltatec.client.android.sdk.core.externalModules;

import com.meltatec.client.android.sdk.common.moduleFeature.IBCFeature;

import unnamed.Checks;

public final class ExternalModuleUtils {

    /**
     * Returns null when the named class does not implement IBCFeature; an unresolvable name throws
     * ClassNotFoundException.
     */
    public final ExternalModuleInfo castToIBCFeature(String externalModule) throws ClassNotFoundException {
        Checks.checkNotNullParameter(externalModule, "externalModule");

        Class clazz = Class.forName(externalModule);
        Checks.checkNotNullExpressionValue(clazz, "forName(externalModule)");
        return IBCFeature.class.isAssignableFrom(clazz) ? new ExternalModuleInfo(clazz) : null;
    }

    public final IBCFeature tryCreateIBCFeatureInstance(ExternalModuleInfo externalModuleInfo) {
        try {
            // Verifica se o objeto externalModuleInfo não é nulo
            Checks.checkNotNullParameter(externalModuleInfo, "externalModuleInfo");

            // Tenta criar uma instância do módulo usando o construtor padrão (sem argumentos)
            IBCFeature ibcFeatureInstance = (IBCFeature) externalModuleInfo.getModuleClass().getDeclaredConstructor().newInstance();
            return ibcFeatureInstance;
        } catch (Throwable throwable) {
            // Reflection or constructor failures, such as a missing no-argument constructor, are
            // rethrown as they are, so callers see the original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
