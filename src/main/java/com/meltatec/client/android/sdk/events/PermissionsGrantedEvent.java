/*
 * Event that lists the granted permission strings passed at construction. The list is stored by
 * reference rather than copied, so later changes made by its creator show through
 * getPermissionsGranted.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import java.util.List;

import unnamed.Checks;

public final class PermissionsGrantedEvent implements IEvent {
    private final List<String> permissionsGranted;


    public PermissionsGrantedEvent(List<String> permissionsGranted) {
        Checks.checkNotNullParameter(permissionsGranted, "permissionsGranted");

        this.permissionsGranted = permissionsGranted;
    }


    /**
     * Gets the list of permissions.
     */
    public final List<String> getPermissionsGranted() {
        return this.permissionsGranted;
    }
}
