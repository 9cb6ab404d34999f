/*
 * Contract a BLE manager uses to report connection, bonding, link loss, service discovery,
 * characteristic traffic and errors to an implementing listener.
 */
package com.dalbevel.genesis.digitalcarkey.bluetooth.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface BleManagerCallbacks {

    void onDeviceConnected();

    void onDeviceDisconnecting();

    void onDeviceDisconnected();

    void onDeviceReady();

    void onBondingRequired();

    void onBonded();

    void onLinklossOccur();

    /**
     * Call when service is discovered
     */
    void onServicesDiscovered(final BluetoothGatt gatt);

    /**
     * Each characteristic callback passes the GATT client together with the affected
     * characteristic, so an implementer can read the UUID and value straight from ch.
     */
    void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic ch);

    void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic ch);

    void onCharacteristicIndicated(final BluetoothGatt gatt, final BluetoothGattCharacteristic ch);

    void onCharacteristicNotified(final BluetoothGatt gatt, final BluetoothGattCharacteristic ch);

    /**
     * Errors carry both a text message and an int code.
     */
    void onError(String message, int errorCode);

}
