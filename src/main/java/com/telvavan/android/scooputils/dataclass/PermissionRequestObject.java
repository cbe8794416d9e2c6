/*
 * Pairs a request id with the permission names to request. The varargs array is kept as passed,
 * without a copy, and getPermissions returns it.
 */
package com.telvavan.android.scooputils.dataclass;

public class PermissionRequestObject {

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestId() {
        return requestId;
    }

    int requestId;
    String[] permissions;

    public PermissionRequestObject(int requestId, String... permissions) {
        this.permissions = permissions;
        this.requestId = requestId;
    }
}
