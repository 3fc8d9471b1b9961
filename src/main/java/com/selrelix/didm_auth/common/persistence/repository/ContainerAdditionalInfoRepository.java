/*
 * Persists the QR, face and push additional-info lists together as one container object, stored
 * under a single key of an encrypted persistence. Each read loads the whole container and copies
 * out one list. Each write loads it, replaces one list built by the inherited
 * toAdditionalInfoList, and saves the whole container back, so the other two lists carry over
 * unchanged. The fixed-category methods only delegate to the generic pair with their
 * AdditionalInfoType.
 */
package com.selrelix.didm_auth.common.persistence.repository;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdditionalInfoContainer;
import unnamed.AdditionalInfoType;

public class ContainerAdditionalInfoRepository extends BaseAdditionalInfoRepository implements AdditionalInfoRepository {

    private final PersistenceEncrypted persistence;

    public ContainerAdditionalInfoRepository(PersistenceEncrypted persistence) {
        this.persistence = persistence;
    }

    /**
     * Reads the stored JSON under the DID_SDK_CONTAINER key, with null as the default, and parses
     * it; when parsing yields null, a fresh container is returned, so this never returns null.
     */
    private AdditionalInfoContainer loadContainer() {
        String container = persistence.get(AdditionalInfoType.DID_SDK_CONTAINER.getValue(), null);
        AdditionalInfoContainer additionalInfoContainer = GsonUtil.fromJson(container, AdditionalInfoContainer.class);

        return additionalInfoContainer == null ? new AdditionalInfoContainer() : additionalInfoContainer;
    }

    /**
     * Writes the whole container back under the same key loadContainer reads, so all three lists
     * are rewritten at once.
     */
    private void saveContainer(AdditionalInfoContainer container) {
        persistence.putObject(AdditionalInfoType.DID_SDK_CONTAINER.getValue(), container);
    }

    @Override
    public ArrayList<AdditionalInfo> getQrAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_QR);
    }

    @Override
    public void setQrAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_QR);
    }

    @Override
    public ArrayList<AdditionalInfo> getFaceAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_FACE);
    }

    @Override
    public void setFaceAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_FACE);
    }

    @Override
    public ArrayList<AdditionalInfo> getPushAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_PUSH);

    }

    @Override
    public void setPushAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_PUSH);
    }

    @Override
    public ArrayList<AdditionalInfo> getAdditionalInfo(AdditionalInfoType additionalInfoType) {
        try {
            // The container is reloaded on every call, so a read reflects the latest save.
            AdditionalInfoContainer container = loadContainer();
            switch (additionalInfoType) {
                case ADDITIONAL_INFO_QR:
                    // If a stored list is null, the ArrayList copy constructor throws a
                    // NullPointerException; the catch below logs it and the method returns an
                    // empty list.
                    return new ArrayList<>(container.getQrInfo());
                case ADDITIONAL_INFO_FACE:
                    return new ArrayList<>(container.getFaceInfo());
                case ADDITIONAL_INFO_PUSH:
                    return new ArrayList<>(container.getPushInfo());
                default:
                    return new ArrayList<>();
            }

        } catch (Exception sdkException) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "SDKException",
                    sdkException.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        // Reached only after a caught exception, because a category the switch does not handle
        // already returns from its default branch.
        return new ArrayList<>();
    }

    @Override
    public void setAdditionalInfo(Map<String, String> additionalInfo, AdditionalInfoType additionalInfoType) {
        // Loading first is what keeps the two untouched lists; failures on this write path are not
        // caught and reach the caller.
        AdditionalInfoContainer container = loadContainer();
        // A null map changes no list, but the container is still saved back exactly as it was
        // loaded.
        if (additionalInfo != null) {
            switch (additionalInfoType) {
                case ADDITIONAL_INFO_QR:
                    container.setQrInfo(toAdditionalInfoList(additionalInfo));
                    break;
                case ADDITIONAL_INFO_FACE:
                    container.setFaceInfo(new ArrayList<>(toAdditionalInfoList(additionalInfo)));
                    break;
                case ADDITIONAL_INFO_PUSH:
                    container.setPushInfo(toAdditionalInfoList(additionalInfo));
                    break;
                default:
                    break;
            }
        }
        saveContainer(container);
    }
}
