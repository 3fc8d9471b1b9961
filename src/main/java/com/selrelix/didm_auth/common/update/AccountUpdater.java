/*
 * Declares the two entry points for pushing updated device data to the server.
 */
package com.selrelix.didm_auth.common.update;

public interface AccountUpdater {

    void updatePendingAccounts();

    void updateAllAccounts();
}
