/*
 * Parses a select-file answer with a fixed layout: a two-byte header, one vehicle index byte, an
 * eight-byte token ID, an eight-byte phone number, then a life cycle byte and an applet version
 * byte, with the status word taken from the last two bytes.
 */
package com.welvara.digitalkey.securestorage.usim.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvara.digitalkey.securestorage.usim.cardlib.WellKnownSW;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import org.junit.Test;

public class SelectFileResponseTest {

    @Test
    public void fixedLayoutFieldsAreReadFromTheResponseData() {
        // header "DK", vehicle index 0x81, token id, phone number, life cycle 07, applet version 02, SW 9000
        byte[] apdu = HexStringConverter.stringToHex(
                "444B 81 0102030405060708 0000010123456789 07 02 FFFF 9000");
        SelectFileResponse r = new SelectFileResponse(apdu);
        assertEquals("DK", r.getHeader());
        // The index byte is signed, so 0x81 reads as -127.
        assertEquals(-127, r.getMainVehicleIndex());
        // The token ID comes back as hex text, while the phone number stays as raw bytes.
        assertEquals("0102030405060708", r.getMainTokenID());
        assertArrayEquals(HexStringConverter.stringToHex("0000010123456789"), r.getPhoneNumber());
        assertEquals(7, r.getLifeCycle());
        assertEquals(2, r.getAppletversion());
        assertEquals(WellKnownSW.SUCCESS, WellKnownSW.find(r.getSw()));

        SelectFileResponse empty = new SelectFileResponse(HexStringConverter.stringToHex("6A82"));
        // When the answer is only a status word, fields such as the header are null.
        assertNull(empty.getHeader());
        assertEquals(WellKnownSW.ERROR_FILE_OR_APPLICATION_NOT_FOUND, WellKnownSW.find(empty.getSw()));
    }
}
