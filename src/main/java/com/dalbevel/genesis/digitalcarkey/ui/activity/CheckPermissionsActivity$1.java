/*
 * Receives permission-check results from PermissionCheckUtil for one CheckPermissionsActivity: one
 * callback when all permissions are granted, one when some are granted, and one with Dexter's
 * denial responses. Every callback body is native, and class initialisation first calls Loader.l.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.utils.PermissionCheckUtil;
import com.karumi.dexter.listener.PermissionDeniedResponse;

import java.util.List;

class CheckPermissionsActivity$1 implements PermissionCheckUtil.permissionCheckListener {
    /**
     * The owning activity, set once by the constructor.
     */
    final CheckPermissionsActivity this$0;

    static {
        Loader.l(-1414615262);
    }

    public CheckPermissionsActivity$1(CheckPermissionsActivity activity) {
        this.this$0 = activity;
    }

    public static native void a(CheckPermissionsActivity$1 listener);

    public static native void b(CheckPermissionsActivity$1 listener);

    private native void lmb$deniedPermission$0();

    @Override
    public native void allPermissionsGranted();

    private native void lmb$deniedPermission$1();

    @Override
    public native void deniedPermission(List<PermissionDeniedResponse> responses);

    @Override
    public native void permissionsGranted();
}
