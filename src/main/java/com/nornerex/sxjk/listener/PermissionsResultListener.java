/*
 * Callback pair through which a permission request reports whether it was granted or denied.
 */
package com.nornerex.sxjk.listener;

public interface PermissionsResultListener {
    void onPermissionGranted();
    void onPermissionDenied();
}
