/*
 * Pulls the numeric response code out of a JSON business response. When the text can't be read, it
 * falls back to the service-error code.
 */
package com.selrelix.didm_auth.remote;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.didm_auth.common.transaction.TransactionResponse;
import com.selrelix.didm_auth.firebase_service.payload.BusinessResponse;
import com.selrelix.didm_auth.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ResponseCodeExtractor implements ResponseCodeParser {

    private final Logger logger;
    private final Gson jsonParser;

    public ResponseCodeExtractor(Logger logger, Gson jsonParser) {
        this.logger = logger;
        this.jsonParser = jsonParser;
    }

    @Override
    public int parseResponseCode(String message) {
        try {
            // For example, a getResponseCodeType of "1012" gives 1012. Null input, a missing
            // response object or non-numeric text all land in the catch.
            return Integer.parseInt(jsonParser.fromJson(message, BusinessResponse.class)
                    .getResponse()
                    .getResponseCodeType());
        } catch (NullPointerException | NumberFormatException | JsonParseException e) {
            logger.warning(ResponseCodeParser.class.getSimpleName(), "parseResponseCodeOr99",
                    "Json parsing error", LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }

        // This fallback needs TransactionResponse.SERVICE_ERROR to hold a numeric string;
        // otherwise this line itself throws NumberFormatException.
        return Integer.parseInt(TransactionResponse.SERVICE_ERROR.getValue());
    }

}
