package com.dalbevel.genesis.digitalcarkey.utils;

import com.karumi.dexter.listener.PermissionDeniedResponse;

import java.util.List;

/**
 * Stand-in: a type that only the native screens name; the least that compiles. The screens'
 * bodies live in the missing baselib library.
 */
public class PermissionCheckUtil {
    public interface permissionCheckListener {
        void permissionsGranted();

        void allPermissionsGranted();

        void deniedPermission(List<PermissionDeniedResponse> deniedPermissionList);
    }
}
