/*
 * Permission-check listener for KeyShareActivity with three native callbacks, the last of which
 * receives Dexter's list of PermissionDeniedResponse entries. The constructor only stores the
 * owning activity, and the lmb$deniedPermission helpers are native as well.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.utils.PermissionCheckUtil;
import com.karumi.dexter.listener.PermissionDeniedResponse;

import java.util.List;

class KeyShareActivity$2 implements PermissionCheckUtil.permissionCheckListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(1030027146);
    }

    public KeyShareActivity$2(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void permissionsGranted();

    public static native void a(KeyShareActivity$2 self);

    @Override
    public native void allPermissionsGranted();

    public static native void b();

    @Override
    public native void deniedPermission(List<PermissionDeniedResponse> deniedPermissionList);

    private native void lmb$deniedPermission$0();

    private static native void lmb$deniedPermission$1();
}
