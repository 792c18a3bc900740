// Stand-in for the unserved RxPermissions library: the result of one permission request.
package com.tbruyelle.rxpermissions2;

/**
 * Carries no permission name, unlike the RxPermissions class.
 */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
