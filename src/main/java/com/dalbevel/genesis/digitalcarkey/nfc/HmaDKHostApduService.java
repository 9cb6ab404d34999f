package com.dalbevel.genesis.digitalcarkey.nfc;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.welvara.digitalkey.securestorage.tee.ResultCallback;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;
import com.welvara.digitalkey.securestorage.utils.ByteUtils;

import errors.CallbackError;

/**
 * The card emulation service of the digital key. Each command APDU from the vehicle reader readies
 * the secure storage (initForHce) and is then passed to the TA (transmit); the TA's answer goes back
 * with status word 9000, a failure as 6F00.
 */
public class HmaDKHostApduService extends HostApduService {
    static final byte[] SW_OK = {(byte) 0x90, 0x00};
    static final byte[] SW_FAILURE = {0x6F, 0x00};

    @Override
    public byte[] processCommandApdu(final byte[] commandApdu, Bundle extras) {
        final TeeSecureStorage storage = TeeSecureStorage.getInstance();
        storage.initForHce(this, new ResultCallback() {
            @Override
            public void onFailure(CallbackError errorInfo) {
                sendResponseApdu(SW_FAILURE);
            }

            @Override
            public void onSuccess() {
                byte[] response;
                try {
                    response = storage.transmit(commandApdu);
                } catch (RuntimeException e) {
                    // transmit throws when no key is stored
                    e.printStackTrace();
                    response = null;
                }
                sendResponseApdu(response == null ? SW_FAILURE : ByteUtils.append(new byte[][]{response, SW_OK}));
            }
        });
        return null;
    }

    @Override
    public void onDeactivated(int reason) {
        TeeSecureStorage.getInstance().release();
    }
}
