/*
 * Decides whether the server at a URL presents certificates whose pins are accepted, and reports
 * failures. validateCertificatePinning fetches the certificate chain, extracts pins, and compares
 * them with the pins stored in PinStore; a match returns true at once. When nothing is stored or
 * nothing matches, reportPinningEvent sends the fresh pins to the DSB server through updatePins,
 * saves the list the server returns, and compares again. Every failure path ends in
 * reportPinningFailure, which Base64-encodes the certificates, resolves the host's IP address and
 * sends both with the URL to EventReporter.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CertificatePinningValidator {

  /**
   * Device ID read once in the constructor and sent as the app identifier in every pin update
   * request.
   */
  private final String appIdentifier;
  private final Context context;
  private SdkManager licenseManager;
  /**
   * Reassigned with the current license on each updatePins call, just before it is put into the
   * request.
   */
  private String licenseToken;
  /**
   * Used as the log source in every Logger call.
   */
  private Object owner = this;
  private PinMatcher pinChecker;
  private JsonMapper jsonParser;

  /**
   * Returns one Base64 string per certificate in the chain's order, and an empty list for an empty
   * array. If any certificate fails to encode, no list is returned and the failure is rethrown as
   * CertificateProcessingException with the same message.
   */
  private List<String> encodeCertificates(Certificate[] certificates) throws CertificateProcessingException {
    Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Init generateEventBase64Pins", true);
    try {
      List<String> encodedCertificateEnhanceList = new ArrayList<>();
      for (int i = 0; i < certificates.length; i++) {
        String bytes = Base64.encodeToString(certificates[i].getEncoded(), Base64.DEFAULT);
        encodedCertificateEnhanceList.add(bytes);
      }
      Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Finish generateEventBase64Pins", true);
      return encodedCertificateEnhanceList;
    } catch (CertificateEncodingException e) {
      Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "DSB Server error: " + e.getMessage(), true);
      throw new CertificateProcessingException(e.getMessage());
    }
  }

  /**
   * Reached both when the chain could not be validated and when pins still differ after a server
   * update. new URL throws MalformedURLException for an unparseable string, and resolveHostAddress
   * does a blocking DNS lookup that can throw ConnectionFailedException.
   */
  private void reportPinningFailure(String urlString, Certificate[] certificates) throws CertificateProcessingException, MalformedURLException, InvalidUrlException, ConnectionFailedException {

    // Encoding runs first, so a certificate that cannot be encoded stops the report before any
    // network work.
    List<String> encodedCertificates = encodeCertificates(certificates);
    Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Finish reportPinningEvent: Unsuccessful Certificate Pinning Validation: Certificate not valid ", true);
    EventReporter connectionProtectorReporter = new EventReporter(context);
    connectionProtectorReporter.reportCertificatePinning(new URL(urlString), encodedCertificates, resolveHostAddress(urlString));
  }

  /**
   * @param urlString url received from the endpoint.
   * @param retrievedCertificates certificates received from the endpoint.
   * @param pinsFromAcceptedList pins taken from the retrieved certificates.
   * @return true if pins comply with the validation.
  */
  private boolean reportPinningEvent(String urlString, Certificate[] retrievedCertificates, List<String> pinsFromAcceptedList) throws LicenseException, ApiException, AuthenticationException, CertificateProcessingException, InvalidUrlException, MalformedURLException, ConnectionFailedException {

    Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Init reportPinningEvent", true);
    // Despite its name, pinsFromAcceptedList holds the pins extracted from the retrieved
    // certificates; they are sent to the server, and the server's answer becomes the new accepted
    // list.
    List<String> pinsFromAcceptedListUpdated = updatePins(pinsFromAcceptedList, urlString);
    // The server's list is saved before comparing, so it replaces the stored pins even when the
    // comparison below fails.
    PinStore.getInstance(context).savePins(pinsFromAcceptedListUpdated);

    // Retrieved pins go first and the accepted list second, the same argument order used in
    // validateCertificatePinning.
    boolean match = pinChecker.matches(pinsFromAcceptedList, pinsFromAcceptedListUpdated);

    if (match) {
      Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Finish reportPinningEvent: Successful Certificate Pinning Validation ", true);
      return true;
    }

    reportPinningFailure(urlString, retrievedCertificates);
    return false;
  }

  /**
   * Checks if pins for a particular url match.
   *
   * @param urlString url received from the endpoint.
   * @return true if pins comply with the validation.
   * @throws InvalidUrlException in case the endpoint is malformed.
   * @throws CertificateProcessingException if there is problem getting the certificates.
   */
  public boolean validateCertificatePinning(String urlString) throws LicenseException, InvalidUrlException, CertificateProcessingException, ConnectionFailedException, AuthenticationException, ApiException {
    Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Init validateCertificatePinning", true);

    // A rejected string throws InvalidUrlException before any connection is made.
    if (ContextUtils.isValidUrl(urlString)) {
      try {
        CertificateRetriever socketFactory = new CertificateRetriever(context);
        final Certificate[] retrievedCertificates = socketFactory.retrieveCertificates(urlString, true);
        final List<String> pinsFromRetrievedCertificates;

        // isValidated reports whether the chain fetched by this same retriever passed validation,
        // so it must be read after retrieveCertificates.
        if (socketFactory.isValidated()) {
          pinsFromRetrievedCertificates = pinChecker.extractPins(retrievedCertificates);
        } else {
          Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(1), "Getting certificates without validation.", true);
          // An unvalidated chain is reported and rejected without looking at stored pins or asking
          // the server.
          reportPinningFailure(urlString, retrievedCertificates);
          return false;
        }

        // These are the pins saved by reportPinningEvent on an earlier call; null or empty means
        // none have been saved yet.
        List<String> pinsFromAcceptedList = PinStore.getInstance(context).getPins();
        if (pinsFromAcceptedList != null && !pinsFromAcceptedList.isEmpty()) {
          // A match against the stored list returns true with no server call.
          boolean match = pinChecker.matches(pinsFromRetrievedCertificates, pinsFromAcceptedList);
          Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Finish validateCertificatePinning" + match, true);
          if (!match) {
            // There were not matching accepted pins
            boolean updateresponse = reportPinningEvent(urlString, retrievedCertificates, pinsFromRetrievedCertificates);
            return updateresponse;
          }
          return true;
        }
        // There were no accepted pins in the device
        boolean updateresponse = reportPinningEvent(urlString, retrievedCertificates, pinsFromRetrievedCertificates);
        return updateresponse;

      } catch (MalformedURLException e) {
        Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol", true);
        throw new InvalidUrlException("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
      }
    } else {
      Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol", true);
      throw new InvalidUrlException("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
    }
  }

  /**
   * Resolve Host Address based on provided URL
   *
   * @param url The URL address to resolve Host Address
   * @return The resolved host address
   * @throws InvalidUrlException with appointed URL is malformed.
   * @throws ConnectionFailedException with host or NS server failure.
   */
  public String resolveHostAddress (String url) throws InvalidUrlException, ConnectionFailedException {
    try {
      // A string without a known protocol throws MalformedURLException, which is mapped below to
      // InvalidUrlException.
      URL urlObj = new URL(url);
      // Returns the resolved address in textual form, for example dotted decimal for IPv4.
      String hostAddress = InetAddress.getByName(urlObj.getHost()).getHostAddress();
      return hostAddress;
    } catch (UnknownHostException e) {
      Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), e.getMessage(), true);
      throw new ConnectionFailedException(e.getMessage());
    }  catch (MalformedURLException e) {
      Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), e.getMessage(), true);
      throw new InvalidUrlException(e.getMessage());
    }
  }

  /**
   * The device ID is read only here, while the license status is checked later, on every
   * updatePins call.
   */
  public CertificatePinningValidator(Context context) {
    jsonParser = new JsonMapper();
    this.context = context;
    DeviceIdManager deviceIdentifierManager = DeviceIdManager.getInstance(context);
    appIdentifier = deviceIdentifierManager.getDeviceId();
    licenseManager = SdkManager.getInstance(context);
    this.pinChecker = new PinMatcher();
  }

  /**
   * Requests the current pins for the url from the DSB server.
   *
   * @param urlString url received from the endpoint.
   * @return the pins returned by the server.
   */
  protected List<String> updatePins(List<String> acceptedPins, String urlString) throws ApiException, AuthenticationException, InvalidUrlException, LicenseException, ConnectionFailedException {
    Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Init updateRootCertificateService", true);
    // An empty pin list or a null URL is treated as a connection failure, so nothing is sent to
    // the server.
    if (acceptedPins == null || acceptedPins.isEmpty() || urlString == null) {
      Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "urlPins Empty", true);
      throw new ConnectionFailedException("ConnectionToDSBServerCannotBeEstablished - urlPins Empty");
    }
    // Only LICENSE_OK lets the request go out; any other status throws LicenseException before a
    // token is read.
    if (licenseManager.getStatus() != LicenseStatus.LICENSE_OK) {
      Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(1), "License not valid", true);
      throw new LicenseException("License not valid");
    }
    licenseToken = licenseManager.getLicense();
    final PinUpdateRequest updatePinsRequest = new PinUpdateRequest();
    updatePinsRequest.setLicenseToken(licenseToken);
    updatePinsRequest.setUrl(urlString);
    updatePinsRequest.setAppIdentifier(appIdentifier);
    updatePinsRequest.setPins(acceptedPins);
    DsbConnector dsbConnector = new DsbConnector(context);
    // The request is serialized to JSON and sent through DsbConnector; the raw response string is
    // parsed below.
    String response = dsbConnector.fetchConfig(jsonParser.toJson(updatePinsRequest));
    if (response == null || response.isEmpty()) {
      Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "No pins are found", true);
      throw new ApiException("ConnectionToDSBServerCannotBeEstablished - No pins are found");
    }

    final  PinUpdateResponse responsePins = jsonParser.fromJson(response, PinUpdateResponse.class);

    // A null parse result ends in the same ApiException as an empty response body.
    if (responsePins != null) {
      Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "finish pins update task", true);
      // The list is returned as the server gave it, and reportPinningEvent stores it as the new
      // accepted pins.
      return responsePins.getPins();
    }

    Logger.getInstance().log(owner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "No pins are found", true);
    throw new ApiException("ConnectionToDSBServerCannotBeEstablished - No pins are found");
  }
}
