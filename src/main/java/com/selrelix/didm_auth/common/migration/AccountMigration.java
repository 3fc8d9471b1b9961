/*
 * Contract for moving stored accounts: needsMigration tells whether work remains, and migrate does
 * that work.
 */
package com.selrelix.didm_auth.common.migration;

import com.selrelix.didm_auth.DetectID;

public interface AccountMigration {

    void migrate(DetectID detectId);

    boolean needsMigration();
}
