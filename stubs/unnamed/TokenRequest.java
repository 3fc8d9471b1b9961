// Stands in for TapAndPay's token request (com.google.android.gms.tapandpay.issuer): the card number
// and its type and subtype.
package unnamed;

public final class TokenRequest {
    final String fpan;
    final int type;
    final int subtype;

    private TokenRequest(Builder builder) {
        this.fpan = builder.fpan;
        this.type = builder.type;
        this.subtype = builder.subtype;
    }

    public static final class Builder {
        private String fpan;
        private int type;
        private int subtype;

        public Builder fpan(String fpan) {
            this.fpan = fpan;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder subtype(int subtype) {
            this.subtype = subtype;
            return this;
        }

        public TokenRequest build() {
            return new TokenRequest(this);
        }
    }
}
