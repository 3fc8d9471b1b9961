/*
 * Tracks which of two monitored runtime permissions are already known to be granted and announces
 * newly granted ones on the event bus. The constructor seeds the known list from the current grant
 * state through PermissionService. resolveUnknownGrantedPermissions reports monitored permissions
 * now granted but not yet recorded, without recording them. notifyNewGrantedPermissions records
 * the entries not yet known and publishes them in a PermissionsGrantedEvent, so passing the
 * resolved list to it completes one update cycle.
 */
package com.meltatec.client.android.sdk.core.permissions;

import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.events.PermissionsGrantedEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RuntimePermissionService {

    public static final Companion Companion = new Companion(null);

    private static final String[] monitoredRuntimePermissions = {"android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH_CONNECT"};
    private final PermissionService permissionService;
    private final EventBusService eventBusService;
    /**
     * Entries are only ever added, never removed, so a permission revoked later still counts as
     * known.
     */
    private final List<String> knownGrantedPermissions;

    public RuntimePermissionService(PermissionService permissionService, EventBusService eventBusService) {
        Checks.checkParameterNotNull(permissionService, "permissionService");
        Checks.checkParameterNotNull(eventBusService, "eventBusService");
        this.permissionService = permissionService;
        this.eventBusService = eventBusService;
        this.knownGrantedPermissions = new ArrayList<>();
        // If no Application is cached yet, every check returns false and nothing is recorded;
        // those grants then surface later through resolveUnknownGrantedPermissions.
        for (String it : monitoredRuntimePermissions) {
            if (this.permissionService.hasPermission(it)) {
                this.knownGrantedPermissions.add(it);
            }
        }
    }

    public final void notifyNewGrantedPermissions(List<String> permissions) {
        Checks.checkParameterNotNull(permissions, "permissions");
        List<String> currentGrantedPermissions = permissions;
        ArrayList arrayList = new ArrayList();
        for (Object element : currentGrantedPermissions) {
            String it = (String) element;
            // Only the known list is consulted, so a value repeated in the input is added each
            // time: ["X","X"] with X unknown records and publishes X twice.
            if (!this.knownGrantedPermissions.contains(it)) {
                arrayList.add(element);
            }
        }
        List unknownGrantedPermissions = (List) arrayList;
        this.knownGrantedPermissions.addAll(unknownGrantedPermissions);
        // The event is published even when nothing new was found, carrying an empty list.
        this.eventBusService.publish(new PermissionsGrantedEvent(unknownGrantedPermissions));
    }

    public final List<String> resolveUnknownGrantedPermissions() {
        String[] monitoredRuntimePermissions = RuntimePermissionService.monitoredRuntimePermissions;
        ArrayList arrayList = new ArrayList();
        for (String it : monitoredRuntimePermissions) {

            if (this.permissionService.hasPermission(it)) {
                arrayList.add(it);
            }
        }
        List currentGrantedPermissions = (List) arrayList;
        ArrayList arrayList2 = new ArrayList();
        for (Object element : currentGrantedPermissions) {
            String it2 = (String) element;
            // The known list is left unchanged, so repeated calls return the same permissions
            // until notifyNewGrantedPermissions records them.
            if (!this.knownGrantedPermissions.contains(it2)) {
                arrayList2.add(element);
            }
        }
        List unknownGrantedPermissions = (List) arrayList2;

        return unknownGrantedPermissions;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
