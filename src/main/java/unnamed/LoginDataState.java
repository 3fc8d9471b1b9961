package unnamed;

/**
 * A login event: the package logged in with and its signing certificate.
 */
public class LoginDataState extends BaseState {
    private String packageName;
    private String signingCert;

    public LoginDataState(BaseState state) {
        super(state);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSigningCert(String signingCert) {
        this.signingCert = signingCert;
    }
}
