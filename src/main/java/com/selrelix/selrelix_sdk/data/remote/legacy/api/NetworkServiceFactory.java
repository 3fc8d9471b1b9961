/*
 * Creates a new NetworkController on every call. It wires a fresh IoProvider into a
 * ConnectionManager for the given host and wraps that in NetworkControllerImp.
 */
package com.selrelix.selrelix_sdk.data.remote.legacy.api;

import unnamed.ConnectionManager;
import unnamed.IoProvider;
import unnamed.NetworkControllerImp;

public class NetworkServiceFactory {

    public static NetworkController getNewNetworkControllerInstance(String host){
        IoProvider ioProvider = new IoProvider();
        ConnectionManager connectionManager = new ConnectionManager(host, ioProvider);
        return  new NetworkControllerImp(connectionManager);
    }

}
