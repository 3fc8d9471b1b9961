package com.selrelix.didm_auth.common.persistence.repository;

import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shared by the additional-information stores: the caller's map as the list that is stored and
 * sent.
 */
public abstract class BaseAdditionalInfoRepository {

    protected ArrayList<AdditionalInfo> toAdditionalInfoList(Map<String, String> additionalInfo) {
        ArrayList<AdditionalInfo> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : additionalInfo.entrySet()) {
            list.add(new AdditionalInfo(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
