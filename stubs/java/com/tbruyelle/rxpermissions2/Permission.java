// Stands for com.tbruyelle.rxpermissions2.Permission of RxPermissions 0.12 (see RxPermissions.java): one answer.
package com.tbruyelle.rxpermissions2;

/**
 * Compares by identity here; the library's Permission overrides equals.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
