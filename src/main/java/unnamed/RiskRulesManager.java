/*
 * Downloads risk rules from a configured URL, keeps their "rule" JSON in local storage, and checks
 * them against live device checks such as root, emulator and insecure network to decide whether
 * the device counts as blocked. A download task built by createDownloadTask fetches and saves the
 * rules and reports failures to an optional listener. getAnalyticsRules parses the stored JSON
 * into OR and AND rules. isBlockedByRules evaluates them and records the factors that caused a
 * block in a shared map, which getBlockedFactors then returns. collectRiskFactors reports every
 * factor separately from the rules.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskRulesManager {

    /**
     * Passed to every Logger call as the owner of the log entry.
     */
    private Object       logOwner               = this;

    private Context      context;
    /**
     * Stays null until setRulesUrl is called; while null, the download task does nothing.
     */
    private String       rulesUrl               = null;
    private ActivationListener resultListener       = null;
    /**
     * Null until isBlockedByRules first runs; each run replaces it with the factors that caused
     * the block it found, or with an empty map.
     */
    private Map<String, Boolean> blockedFactors  = null;
    
    private DsbConnector httpClient;
    private LocalStorage storage;
    private PharmingChecker pharmingChecker;

    /**
     * Turns status codes into booleans keyed by factor key; if two entries share a key, the later
     * one wins.
     */
    private Map<String, Boolean> toFactorMap(List<RiskFactorEntry> entries) {
        Map<String, Boolean> factors = new HashMap<String, Boolean>();

        for (RiskFactorEntry entry : entries) {
            String key = entry.getKey();
            // a status of 1 marks an active factor
            boolean status = entry.getStatus() == 1;
            factors.put(key, status);
        }

        return factors;
    }

    /**
     * Errors are dropped silently when no listener has been set.
     */
    private void notifyListener(DeviceIdError error) {
        if (resultListener != null) {
            resultListener.onError(error);
        }
    }

    public RiskRulesManager(Context context) {
        this.context      = context;
        this.storage      = new LocalStorage(context);
        this.httpClient = new DsbConnector(context);
        this.pharmingChecker = new PharmingChecker(context);
    }

    /**
     * Expects a JSON object whose "rule" member is stored as a string; null or empty input throws
     * RiskRulesException instead.
     */
    private void saveRiskRules(String resultStringData) throws RiskRulesException, IOException {
        if (resultStringData != null && !resultStringData.equals("")) {
            try {
                JSONObject riskRules = new JSONObject(resultStringData);
                JSONObject rule = riskRules.getJSONObject("rule");
                storage.put("RiksRules", rule.toString());

            } catch (JSONException e) {
                // If the JSON does not parse, the previously stored rules are deleted, so
                // hasSavedRules returns false until a later download succeeds.
                storage.remove("RiksRules");
                Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), e.getMessage(), true);
            } finally {
                // The timestamp is written whether parsing succeeded or failed.
                storage.put("DateRiskRules", ContextUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), "Risk Rules saved", true);
            }
        } else {
            throw new RiskRulesException("Error download Risk Rules");
        }
    }

    private String loadRulesJson() throws Exception {
        return (String) storage.get("RiksRules");
    }

    /**
     * Builds one AnalyticsRule per entry of the stored "analyticsRules" array, each with an
     * "operation" string and a "data" array of type/value conditions. A parse error stops the loop
     * and returns the rules already added, so the result can be partial but is never null.
     */
    public List<AnalyticsRule> getAnalyticsRules() {
        List<AnalyticsRule> analyticsRules = new ArrayList<AnalyticsRule>();

        try {
            String riksRules = loadRulesJson();
            if (riksRules != null && !riksRules.isEmpty()) {
                JSONObject riksRulesJson = new JSONObject(riksRules);
                JSONArray analyticsRulesJArr = riksRulesJson.getJSONArray("analyticsRules");
                for (int i = 0; i < analyticsRulesJArr.length(); i++) {
                    JSONObject ruleJObj = analyticsRulesJArr.getJSONObject(i);
                    JSONArray rulesJArr = ruleJObj.getJSONArray("data");
                    AnalyticsRule analyticsRule = new AnalyticsRule();
                    analyticsRule.setOperation(ruleJObj.getString("operation"));
                    ArrayList<RuleCondition> conditions = new ArrayList<RuleCondition>();
                    for (int j = 0; j < rulesJArr.length(); j++) {
                        JSONObject ruleJsonObject = rulesJArr.getJSONObject(j);
                        RuleCondition rule = new RuleCondition();
                        rule.setType(ruleJsonObject.getString("type"));
                        rule.setValue(ruleJsonObject.getBoolean("value"));
                        conditions.add(rule);
                    }
                    analyticsRule.setRules(conditions);
                    analyticsRules.add(analyticsRule);
                }
            }
        } catch (JSONException e) {
            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2),
                    e.getMessage(), true);
        } catch (Exception e) {
            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2),
                    "Risk Rules Not Found", true);
        }
        return analyticsRules;
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }

    public Map<String, Boolean> getBlockedFactors() {
        return blockedFactors;
    }

    /**
     * Only checks that a non-empty string is stored; it does not validate it as JSON.
     */
    public boolean hasSavedRules() {
        boolean isRiskRulesSaved = false;
        try {
            String riksRules = loadRulesJson();
            if (riksRules != null && !riksRules.isEmpty()) {
                isRiskRulesSaved = true;
            }
            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), 
            "is Risk Rules saved: "+isRiskRulesSaved, true);
        } catch (Exception e) {
            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), 
            "Get Data Failed" + isRiskRulesSaved, true);
        }
        return isRiskRulesSaved;
    }

    /**
     * Returns a task that the caller must run; building it only logs. A non-200 response throws
     * RiskRulesException inside the same try, so it is logged and passed to the listener like the
     * other failures, each as a DeviceIdError, and the connection is disconnected in every case.
     */
    public Runnable createDownloadTask() {
        Logger.getInstance().log(logOwner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Get Risk Rules", true);
        return new Runnable() {
            @Override
            public void run() {
                if (rulesUrl != null) {
                    HttpURLConnection connection = null;
                    try {
                        connection = httpClient.openMachineConnection(rulesUrl);
                        int responseCode = CallTrace.getResponseCode(connection);

                        if (responseCode == 200) {
                            String inputStreamString = ContextUtils.readResponse(connection);
                            saveRiskRules(inputStreamString);
                        } else {
                            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), "Error download Risk Rules", true);
                            throw new RiskRulesException("Error download Risk Rules");
                        }

                    } catch (AuthenticationException e) {
                        Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), "Authentication with DSB server failed", true);
                        notifyListener(e);
                    } catch (IOException e) {
                        Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), "DSB Server error: " + e.getMessage(), true);
                        // The IOException is wrapped so the listener receives a RiskRulesException
                        // carrying its message.
                        notifyListener(new RiskRulesException(e.getMessage()));
                    } catch (ApiException e) {
                        Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), e.getMessage(), true);
                        notifyListener(e);
                    } catch (RiskRulesException e) {
                        Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), e.getMessage(), true);
                        notifyListener(e);
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }
        };
    }

    /**
     * Queries each of the eight detectors once, independently of any rule, and encodes each result
     * as 1 when the factor is active and 0 otherwise, always in the same fixed order.
     */
    public List<RiskFactorEntry> collectRiskFactors(){
        List<RiskFactorEntry> factors = new ArrayList<RiskFactorEntry>();
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        FaceDownDetector faceChecker = FaceDownDetector.getInstance(context);
        InsecureNetworkDetector insecureNetChecker = InsecureNetworkDetector.getInstance(context);

        factors.add(new RiskFactorEntry(RiskFactor.ROOT, (deviceInfo.isRooted())? 1 : 0));
        factors.add(new RiskFactorEntry(RiskFactor.DEBUG_MODE, (deviceInfo.isAdbEnabled())? 1 : 0));
        factors.add(new RiskFactorEntry(RiskFactor.FACE_DOWN, (faceChecker.isFaceDown())? 1 : 0));
        factors.add(new RiskFactorEntry(RiskFactor.EMULATOR, (deviceInfo.isEmulator())? 1 : 0));
        factors.add(new RiskFactorEntry(RiskFactor.ENABLE_UNKNOWN_SOURCES, (deviceInfo.isUnknownSourcesEnabled())? 1 : 0));
	    factors.add(new RiskFactorEntry(RiskFactor.PHARMING_INFECTED,
			    (pharmingChecker.check(false))? 1
					    : 0));

	    AppIntegrityChecker appIntChecker = new AppIntegrityChecker(context);
	    factors.add(new RiskFactorEntry(RiskFactor.APP_INTEGRITY,
	    		(appIntChecker.isMalicious()) ? 1
					    : 0));

        factors.add(new RiskFactorEntry(RiskFactor.INSECURE_NETWORK, (insecureNetChecker.isInsecureNetwork())? 1 : 0));

        return factors;
    }

    /**
     * Evaluates the rules, reports the outcome together with the current rules through
     * EventReporter, and returns the inverse of blocked.
     */
    public boolean isSecureByRiskRules() {
        boolean isBlocked = isBlockedByRules();

        new EventReporter(context).reportDeviceState(isBlocked, getAnalyticsRules());
        
        Logger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(1),
        "The device is isSecureByRiskRules:" + (!isBlocked),true);
        return  !isBlocked;
    }

    public void setResultListener(ActivationListener listener) {
        this.resultListener = listener;
    }

    /**
     * OR rules are all checked before any AND rule: an OR rule blocks if any of its factors is
     * active, while an AND rule blocks only if all of its factors are active. The first blocking
     * rule ends the search. Conditions contribute only their type, and each factor is checked
     * live. Example: with only ROOT active, OR [EMULATOR, ROOT] blocks and records {ROOT=true}.
     */
    public boolean isBlockedByRules() {
        // Reset at the start of every call, so it never mixes factors from an earlier evaluation.
        blockedFactors = new HashMap<String,Boolean>();
        boolean blocked = false;
        try {
            // Rules are read from storage through a separate manager built on the same context.
            RiskRulesManager manager = new RiskRulesManager(context);
            List<AnalyticsRule> rules = manager.getAnalyticsRules();

            if (rules == null) {
                return blocked;
            }

            for (AnalyticsRule rule: rules) {
                if(rule.getOperation().equals("OR")) {
                    List<RuleCondition> tmp = rule.getRules();
                    for (RuleCondition cond: tmp) {
                        if(!rule.getRules().isEmpty()) {
                            RiskFactor factor = RiskFactor.fromKey(cond.getType());
                            boolean factorValue = isFactorActive(factor);

                            // Every active factor in this OR rule is recorded before the rule
                            // returns, not just the first one.
                            if (factorValue != false) {
                                blockedFactors.put(factor.getKey(), factorValue);
                                blocked = true;
                            }
                        }
                    }

                    // Checked after each OR rule, so a block ends the method before any later rule
                    // is looked at.
                    if (blocked) {
                        Logger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Blocking OR rule:" + blockedFactors.toString(), true);
                        return blocked;
                    }
                }
            }

            for (AnalyticsRule rule: rules) {
                if(rule.getOperation().equals("AND") && !rule.getRules().isEmpty()) {
                    // Starts as blocked and stays so only while every condition is active; an
                    // empty AND rule is skipped by the check above.
                    blocked = true;

                    List<RuleCondition> conditions = rule.getRules();
                    for (RuleCondition condition: conditions) {
                        RiskFactor factor = RiskFactor.fromKey(condition.getType());
                        boolean factorValue = isFactorActive(factor);

                        // The first inactive factor clears the factors gathered for this rule and
                        // moves on to the next AND rule. Example: AND [ROOT, EMULATOR] on a
                        // rooted, non-emulated device records ROOT, then EMULATOR is false, so the
                        // map is emptied and blocked is false.
                        if (factorValue == false) {
                            blocked = false;
                            blockedFactors = new HashMap<>();
                            break;
                        }
                        if (factorValue != false) {
                            blocked = true;
                            blockedFactors.put(factor.getKey(), factorValue);
                        }
                    }
                    if (blocked) {
                        Logger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2), "Blocking AND rule:" + blockedFactors.toString(), true);
                        return blocked;
                    }
                }
            }
        } catch (Exception e) {
            Logger.getInstance().log(logOwner, "DSB", "RISK_RULES", CallerInspector.getCallerMethodName(2), e.getMessage(), true);
        }
        return blocked;
    }

    /**
     * Maps each factor to its detector and returns that detector's current result; factors not
     * listed in the switch give false. Only active factors are logged.
     */
    private boolean isFactorActive(RiskFactor factor) {
        boolean result = false;

        switch (factor) {
            case ROOT:
                result = DeviceInfo.getInstance(context).isRooted();
                break;

            case DEBUG_MODE:
                result = DeviceInfo.getInstance(context).isAdbEnabled();
                break;

            case FACE_DOWN:
                result = FaceDownDetector.getInstance(context).isFaceDown();
                break;

            case EMULATOR:
                result = DeviceInfo.getInstance(context).isEmulator();
                break;

            case ENABLE_UNKNOWN_SOURCES:
                result = DeviceInfo.getInstance(context).isUnknownSourcesEnabled();
                break;

            case PHARMING_INFECTED:
                result = pharmingChecker.check(false);
                break;

            case APP_INTEGRITY:
            	AppIntegrityChecker appIntChecker = new AppIntegrityChecker(context);
            	result = appIntChecker.isMalicious();
            	break;
                
            case INSECURE_NETWORK:
                result = InsecureNetworkDetector.getInstance(context).isInsecureNetwork();
                break;

            default:
        }
        if (result) {
            Logger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(2),
                    "factor type:" + factor.name() + " value = " + result, true);
        }

        return result;
    }

    /**
     * Runs the rule evaluation first, which also refreshes blockedFactors, and then collects every
     * factor separately, so each detector can be queried twice per call.
     */
    public RiskStatus getRiskStatus() {
        RiskStatus status = new RiskStatus();

        status.setSecure(!this.isBlockedByRules());
        status.setFactors(toFactorMap(this.collectRiskFactors()));

        Logger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", CallerInspector.getCallerMethodName(1), 
        "Risk Rules Status" + status.getSummary() , true);

        return status;
    }
    
}
