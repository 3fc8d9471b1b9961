/*
 * Declares storage for additional-info entries kept per category, where each setter takes a string
 * map and each getter returns a list of AdditionalInfo. In both implementations shown, the QR,
 * face and push pairs only delegate to the generic pair, which chooses the category by
 * AdditionalInfoType.
 */
package com.selrelix.didm_auth.common.persistence.repository;

import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdditionalInfoType;

public interface AdditionalInfoRepository {

    ArrayList<AdditionalInfo> getQrAdditionalInfo();

    void setQrAdditionalInfo(Map<String, String> additionalInfo);

    ArrayList<AdditionalInfo> getFaceAdditionalInfo();

    void setFaceAdditionalInfo(Map<String, String> additionalInfo);

    ArrayList<AdditionalInfo> getPushAdditionalInfo();

    void setPushAdditionalInfo(Map<String, String> additionalInfo);

    ArrayList<AdditionalInfo> getAdditionalInfo(AdditionalInfoType additionalInfoType);

    void setAdditionalInfo(Map<String, String> additionalInfo, AdditionalInfoType additionalInfoType);

}
