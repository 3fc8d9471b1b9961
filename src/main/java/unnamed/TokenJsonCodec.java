package unnamed;

import com.google.gson.Gson;
import com.selrelix.token.tokens.api.Token;

/**
 * A token's stored form: its fields as a JSON object under their tag names.
 */
public final class TokenJsonCodec {

    private TokenJsonCodec() {
    }

    public static Token fromJson(String json) {
        return new Gson().fromJson(json, Token.class);
    }

    public static String toJson(Token token) {
        return new Gson().toJson(token);
    }
}
