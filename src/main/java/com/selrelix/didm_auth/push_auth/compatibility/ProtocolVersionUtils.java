package com.selrelix.didm_auth.push_auth.compatibility;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;

public class ProtocolVersionUtils {
    /**
     * Needs a non-empty gestures array and a non-empty channel. For example, no gestures and
     * channel "x" gives 6.
     */
    public static int protocolVersion(TransactionInfo info) {
        //when value exists means v7 because new attributes, else v6 (don´t exists)
        return info.getGestures().length > 0 && !info.getChannel().isEmpty() ? 7 : 6;
    }

    /**
     * Only checks for non-null, so an empty gestures array with a non-null channel gives 7.
     */
    public static int protocolVersion(BusinessMessage message) {
        //when value exists means v7 because new attributes, else v6 (don´t exists)
        return message.getMetadata().getGestures() != null && message.getMetadata().getChannel() != null ? 7 : 6;
    }

    /**
     * Any version other than 6 or 7 yields an empty string.
     */
    public static String contentType(int version) {
        switch (version) {
            case 6:
                return "application/vnd.detectid.v6";
            case 7:
                return "application/vnd.detectid.v7+json";

        }
        return "";
    }
}
