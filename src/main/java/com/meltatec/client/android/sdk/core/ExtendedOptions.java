/*
 * Bundles seventeen extended SDK settings in final fields. The constructor stores each argument as
 * given and each getter returns it unchanged, so nothing here is derived or validated beyond the
 * null checks. Lists are kept by reference, not copied, so later changes a caller makes to a list
 * it passed in show through the matching getter.
 */
package com.meltatec.client.android.sdk.core;

import com.meltatec.client.android.sdk.backend.communication.http.ExternalHttpClientFactory;
import com.meltatec.client.android.sdk.contract.BCAgentType;
import com.meltatec.client.android.sdk.contract.BCCollectorID;
import com.meltatec.client.android.sdk.contract.BCProtocolType;

import java.util.List;

import unnamed.Checks;

public final class ExtendedOptions {

    private final BCAgentType agentType;
    private final List<BCCollectorID> disabledCollectors;
    private final List<String> elementValuesDisableMaskingList;
    private final List<String> elementValuesMaskingList;
    private final boolean enableAutoContext;
    private final boolean enableAutoElementId;
    private final boolean enableCoordinatesMasking;
    private final boolean enableElementValuesMasking;
    private final boolean enableGlobalTouchCollectionMode;
    private final boolean enableHybridSolution;
    private final boolean enableWupMessagesHashing;
    private final List<String> explicitRequiredConsents;
    private final ExternalHttpClientFactory externalHttpClientFactory;
    private final boolean isAppUsingRengwuxianLibraryCustomComponents;
    private final List<Integer> restrictedViewGroupList;
    private final List<String> restrictedViewGroupPaths;
    private final BCProtocolType serverApiVersion;

    /**
     * Parameter order differs from field order, and eight boolean flags are spread through it. A
     * positional call that swaps two flags, say enableHybridSolution and enableCoordinatesMasking,
     * still compiles and silently sets the wrong options.
     */
    public ExtendedOptions(boolean enableHybridSolution, boolean enableCoordinatesMasking, ExternalHttpClientFactory externalHttpClientFactory, boolean enableAutoContext, boolean enableAutoElementId, boolean enableGlobalTouchCollectionMode, List<Integer> restrictedViewGroupList, List<String> restrictedViewGroupPaths, boolean enableElementValuesMasking, List<String> elementValuesMaskingList, List<String> elementValuesDisableMaskingList, List<? extends BCCollectorID> disabledCollectors, boolean isAppUsingRengwuxianLibraryCustomComponents, boolean enableWupMessagesHashing, BCAgentType agentType, BCProtocolType serverApiVersion, List<String> explicitRequiredConsents) {
        // Eight checks cover every list plus agentType and serverApiVersion, and they run before
        // any field is written. The boolean parameters need none because primitives cannot be
        // null.
        Checks.checkNotNullParameter(restrictedViewGroupList, "restrictedViewGroupList");
        Checks.checkNotNullParameter(restrictedViewGroupPaths, "restrictedViewGroupPaths");
        Checks.checkNotNullParameter(elementValuesMaskingList, "elementValuesMaskingList");
        Checks.checkNotNullParameter(elementValuesDisableMaskingList, "elementValuesDisableMaskingList");
        Checks.checkNotNullParameter(disabledCollectors, "disabledCollectors");
        Checks.checkNotNullParameter(agentType, "agentType");
        Checks.checkNotNullParameter(serverApiVersion, "serverApiVersion");
        Checks.checkNotNullParameter(explicitRequiredConsents, "explicitRequiredConsents");
        this.enableHybridSolution = enableHybridSolution;
        this.enableCoordinatesMasking = enableCoordinatesMasking;
        // externalHttpClientFactory is the one reference argument stored without a check, so it
        // may be null and users of its getter must allow for that.
        this.externalHttpClientFactory = externalHttpClientFactory;
        this.enableAutoContext = enableAutoContext;
        this.enableAutoElementId = enableAutoElementId;
        this.enableGlobalTouchCollectionMode = enableGlobalTouchCollectionMode;
        this.restrictedViewGroupList = restrictedViewGroupList;
        this.restrictedViewGroupPaths = restrictedViewGroupPaths;
        this.enableElementValuesMasking = enableElementValuesMasking;
        this.elementValuesMaskingList = elementValuesMaskingList;
        this.elementValuesDisableMaskingList = elementValuesDisableMaskingList;
        // The raw List cast lets a list of any BCCollectorID subtype be stored under the field's
        // exact element type without copying it.
        this.disabledCollectors = (List) disabledCollectors;
        this.isAppUsingRengwuxianLibraryCustomComponents = isAppUsingRengwuxianLibraryCustomComponents;
        this.enableWupMessagesHashing = enableWupMessagesHashing;
        this.agentType = agentType;
        this.serverApiVersion = serverApiVersion;
        this.explicitRequiredConsents = explicitRequiredConsents;
    }

    public final BCAgentType getAgentType() {
        return this.agentType;
    }

    /**
     * Returns the very list object passed to the constructor, now seen as List<BCCollectorID>
     * through the raw cast.
     */
    public final List<BCCollectorID> getDisabledCollectors() {
        return this.disabledCollectors;
    }

    public final List<String> getElementValuesDisableMaskingList() {
        return this.elementValuesDisableMaskingList;
    }

    public final List<String> getElementValuesMaskingList() {
        return this.elementValuesMaskingList;
    }

    public final boolean getEnableAutoContext() {
        return this.enableAutoContext;
    }

    public final boolean getEnableAutoElementId() {
        return this.enableAutoElementId;
    }

    public final boolean getEnableCoordinatesMasking() {
        return this.enableCoordinatesMasking;
    }

    public final boolean getEnableElementValuesMasking() {
        return this.enableElementValuesMasking;
    }

    public final boolean getEnableGlobalTouchCollectionMode() {
        return this.enableGlobalTouchCollectionMode;
    }

    public final boolean getEnableHybridSolution() {
        return this.enableHybridSolution;
    }

    public final boolean getEnableWupMessagesHashing() {
        return this.enableWupMessagesHashing;
    }

    /**
     * The constructor performs no emptiness or content check on this or any other list, so an
     * empty list is stored and returned as is.
     */
    public final List<String> getExplicitRequiredConsents() {
        return this.explicitRequiredConsents;
    }

    public final ExternalHttpClientFactory getExternalHttpClientFactory() {
        return this.externalHttpClientFactory;
    }

    /**
     * restrictedViewGroupList and restrictedViewGroupPaths are independent lists; nothing here
     * links their sizes or contents.
     */
    public final List<Integer> getRestrictedViewGroupList() {
        return this.restrictedViewGroupList;
    }

    public final List<String> getRestrictedViewGroupPaths() {
        return this.restrictedViewGroupPaths;
    }

    public final BCProtocolType getServerApiVersion() {
        return this.serverApiVersion;
    }

    /**
     * Unlike the other boolean accessors, this one keeps the field's is-prefixed name instead of a
     * get prefix, so callers must use this exact name.
     */
    public final boolean isAppUsingRengwuxianLibraryCustomComponents() {
        return this.isAppUsingRengwuxianLibraryCustomComponents;
    }

}
