package unnamed;

import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventReporter {
    private Context context;
    private Object logTag = this;

    /**
     * Instantiates a new Event reporter which will allow the sending of various different event types.
     *
     * @param context an android context
     */
    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * Sends a simple status update event (such as a repackaged app detection event)
     *
     * @param eventDetails the state that includes details relevant to the specific type of detection to send
     * @param eventType    the type of event to report
     */
    private void sendEvent(BaseState eventDetails, EventType eventType) {
        RestClient rest = new RestClient(context);
        rest.send(buildEvent(eventDetails, eventType), true);
    }

    private EventRequest buildEvent(BaseState eventDetails, EventType eventType) {
        EventRecord event = new EventRecord(eventType, EventMetadata.timestamp(), eventDetails, EventMetadata.identifier(""),
                SdkSettings.getInstance(context).getInstallationId());
        final List events = new ArrayList<>();

        events.add(event);
        Logger.getInstance().log(logTag, "", "EVENT", CallerInspector.getCallerMethodName(2), "Sending event: " + eventType.name(),
                true);

        return (EventRequest) new RequestBuilder(context)
                .setEvents(events)
                .setTokens(Arrays.asList(getDeviceToken()))
                .build();
    }

    private String getDeviceToken() {
        return SdkSettings.getInstance(context).getDeviceToken();
    }

    /**
     * Sends a simple status update event for Daily Run
     */
    public void reportDailyRun() {
        CommonInfoCollector eventDetails = new CommonInfoCollector(context);
        sendEvent(eventDetails.collect(), EventType.DAILY_RUN);
    }

    /**
     * Sends a pharming detection event
     */
    public void reportPharming(final List<TagHolder> suspiciousItems) {
        CommonInfoCollector commonInfo = new CommonInfoCollector(context);
        PharmingState eventDetails = new PharmingState(commonInfo.collect());

        eventDetails.setSuspiciousItems(suspiciousItems);
        sendEvent(eventDetails, EventType.PHARMING);
    }


    /**
     * Sends a repackaged app detection event
     */
    public void reportRepackagedApp() {
        sendEvent(new NetworkClientFactory(context).createClient(), EventType.REPACKAGED_APP);
    }

    /**
     * Sends a status update event containing information about the device
     */
    public void reportDeviceStatus() {
        HeaderedRequest client = new HeaderedRequest(new CommonInfoCollector(context).collect());
        PersistedMetrics persistedMetrics = new PersistedMetrics(context, context.getPackageName());
        client.setValues(persistedMetrics.getMetrics());
        sendEvent(client, EventType.DEVICE_STATUS);
    }

    /**
     * Sends a detected device state event
     *
     * @param isEnrolled           If the device is enrolled
     * @param associatedAccountIds Associated account IDs
     */
    public void reportDeviceState(final Boolean isEnrolled, List<AnalyticsRule> associatedAccountIds) {
        DeviceStateBuilder eventDetails = new DeviceStateBuilder(context)
                .setEnrolled(isEnrolled);
        if (associatedAccountIds != null && !associatedAccountIds.isEmpty()) {
            eventDetails = eventDetails.setAccountIds(associatedAccountIds);
        }
        sendEvent(eventDetails.build(), EventType.DETECTED_DEVICE_STATE);
    }

    /**
     * Reports login event
     *
     * @param loginPackageName package name
     */
    public void reportLoginData(String loginPackageName, String signingCert) {
        if (loginPackageName != null) {
            CommonInfoCollector eventDetails = new CommonInfoCollector(context);
            LoginDataState clientEvent = new LoginDataState(eventDetails.collect());

            clientEvent.setPackageName(loginPackageName);
            clientEvent.setSigningCert(signingCert);
            sendEvent(clientEvent, EventType.LOGIN_DATA);
        }
    }

    /**
     * Reports a certificate pinning failure.
     *
     * @param url            the URL
     * @param device         the certificate list
     * @param expectedSha256 the expected sha 256
     */
    public void reportCertificatePinning(URL url, List<String> device, String expectedSha256) {
        if (device != null && !device.isEmpty()) {
            CertificatePinningBuilder eventDetails = new CertificatePinningBuilder(this.context)
                    .setUrl(url)
                    .setCertificates(device)
                    .setExpectedHash(expectedSha256);
            sendEvent(eventDetails.build(), EventType.CERTIFICATE_SPOOFING);
        } else {
            Logger.getInstance()
                    .log(logTag, "", "EVENT", CallerInspector.getCallerMethodName(2),
                            "There is an error trying to send Certificate Pinning fail event: Certificate preference is empty",
                            true);
        }
    }

    /**
     * Sends an event signaling that the suspicious app has been found.
     */
    public void reportSuspiciousCertificateApp() {
        sendEvent(new NetworkClientFactory(context).createClient(),
                EventType.SUSPICIOUS_CERTIFICATE_APP);
    }
}
