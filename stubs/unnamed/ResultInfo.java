// Stands in for a Google Play services result parcel (fields 1 to 7), as its creator builds it.
package unnamed;

public final class ResultInfo {
    public final String eid;
    public final String eventTime;
    public final String requestId;
    public final String responseCode;
    public final String resultCode;
    public final Detail detail;
    public final Detail detail2;

    public ResultInfo(String eid, String eventTime, String requestId, String responseCode, String resultCode, Detail detail, Detail detail2) {
        this.eid = eid;
        this.eventTime = eventTime;
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.resultCode = resultCode;
        this.detail = detail;
        this.detail2 = detail2;
    }
}
