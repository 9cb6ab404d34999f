/*
 * Two callbacks: one to hide an RKE notice and one to act on a command for a VehicleInfo.
 */
package com.dalbevel.genesis.digitalcarkey.ui;

import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;

public interface onRkeSuccessListener {
    void onHideNotiRkeCommand();

    /**
     * command is a boxed Byte, so it may be null and must be checked before unboxing.
     */
    void onRkeCmd(Byte command, VehicleInfo vehicleInfo);
}
