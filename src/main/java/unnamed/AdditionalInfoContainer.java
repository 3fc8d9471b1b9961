/*
 * Holds three separate lists that start empty. The getters return the live list and the setters
 * swap the reference, so edits made through a getter change the container.
 */
package unnamed;

import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;

import java.util.ArrayList;

/**
 * The additional information kept for QR, face and push answers, stored as one object.
 */
public class AdditionalInfoContainer {
    private ArrayList<AdditionalInfo> qrInfo = new ArrayList<>();
    private ArrayList<AdditionalInfo> faceInfo = new ArrayList<>();
    private ArrayList<AdditionalInfo> pushInfo = new ArrayList<>();

    public ArrayList<AdditionalInfo> getQrInfo() {
        return qrInfo;
    }

    /**
     * There is no null check, so after setQrInfo(null) the getter returns null rather than an
     * empty list, and the other two setters behave the same way.
     */
    public void setQrInfo(ArrayList<AdditionalInfo> qrInfo) {
        this.qrInfo = qrInfo;
    }

    public ArrayList<AdditionalInfo> getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(ArrayList<AdditionalInfo> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public ArrayList<AdditionalInfo> getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(ArrayList<AdditionalInfo> pushInfo) {
        this.pushInfo = pushInfo;
    }
}
