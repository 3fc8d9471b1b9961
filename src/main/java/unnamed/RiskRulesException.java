package unnamed;

/**
 * Risk rules the server did not hand out.
 */
public class RiskRulesException extends DeviceIdError {
    public RiskRulesException(String message) {
        super(message);
    }
}
