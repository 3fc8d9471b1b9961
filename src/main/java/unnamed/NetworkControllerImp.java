/*
 * Sends a DataRequest as a POST through ConnectionManager, passing the request's URL, body and
 * API-version accept header. IO and runtime failures do not reach the caller. They are logged as a
 * warning and the caller gets DataResponse.EMPTY, so callers must test for that value instead of
 * catching.
 */
package unnamed;

import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataRequest;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataResponse;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;

import java.io.IOException;

/**
 * Posts a request's JSON body to its URL with its accept header. A failed connection gives
 * DataResponse.EMPTY.
 */
public class NetworkControllerImp implements NetworkController {
    private final ConnectionManager connectionManager;

    public NetworkControllerImp(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public DataResponse post(DataRequest dataRequest) {
        try {
            return connectionManager.sendRequest(dataRequest.getUrl(), dataRequest.getRequestBody(),
                    HttpMethod.POST, dataRequest.getApiVersionAcceptHeader());
        } catch (IOException | RuntimeException e) {
            // Only the exception's message is logged, with this class's canonical name and "post"
            // as the method.
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "post", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return DataResponse.EMPTY;
        }
    }
}
