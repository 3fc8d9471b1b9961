// Stands in for TapAndPay's IsTokenizedRequest (com.google.android.gms.tapandpay.issuer): the card
// identifier, network and token provider asked about.
package unnamed;

public final class TokenizationRequest {
    final String identifier;
    final int network;
    final int provider;

    private TokenizationRequest(Builder builder) {
        this.identifier = builder.identifier;
        this.network = builder.network;
        this.provider = builder.provider;
    }

    public static final class Builder {
        private String identifier;
        private int network;
        private int provider;

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setProvider(int provider) {
            this.provider = provider;
            return this;
        }

        public TokenizationRequest build() {
            return new TokenizationRequest(this);
        }
    }
}
