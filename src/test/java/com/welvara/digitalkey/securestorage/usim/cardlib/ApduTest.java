/*
 * Exercises the card library's APDU model on hex fixtures. CommandApdu is built from class and
 * instruction, P1, P2, Lc, data and Le, and parsed back from raw bytes. ResponseApdu is split into
 * data and a trailing two-byte status word. The tests also cover SW with its extra-info nibble,
 * WellKnownSW lookup and the class-byte fields that CMD decodes. Parse failures surface as
 * APDUException, whose message begins with the status word for that fault.
 */
package com.welvara.digitalkey.securestorage.usim.cardlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import org.junit.Test;

public class ApduTest {

    /**
     * Shorthand so that fixtures can be written as hex text.
     */
    private static byte[] hex(String s) {
        return HexStringConverter.stringToHex(s);
    }

    @Test
    public void commandApduIsBuiltAndParsedBack() throws APDUException {
        CommandApdu select = new CommandApdu(new CMD("00A4"), (byte) 0x04, (byte) 0x00, 2, hex("3F00"), 0);
        // Lc 2, data 3F00 and Le 0 encode as header 00A40400, then 02, then 3F00, then a final 00
        // byte.
        assertEquals("00A40400023F0000", HexStringConverter.hexToString(select.getRawData()));
        // With no data, Lc is left out, and Le 256 is written as 00 because one byte can't hold
        // 256.
        assertEquals("00A4040000", HexStringConverter.hexToString(
                new CommandApdu(new CMD("00A4"), (byte) 4, (byte) 0, 256).getRawData()));

        CommandApdu parsed = new CommandApdu(hex("80CA9F7F023F00FF"));
        assertEquals(new CMD("80CA"), parsed.getCmd());
        assertEquals((byte) 0x9F, parsed.getP1());
        assertEquals((byte) 0x7F, parsed.getP2());
        assertArrayEquals(hex("3F00"), parsed.getData());
        // The Le byte FF is reported as 255, so it is read unsigned.
        assertTrue(parsed.toString().contains("le=255"));
        // A header followed only by Le, with no Lc, gives null data rather than an empty array.
        assertNull(new CommandApdu(hex("00B0000010")).getData());
    }

    @Test
    public void malformedCommandApdusAnswerWithTheirStatusWord() {
        // Each pair is a malformed input and its expected status word: a single byte, a header cut
        // off after P1, and Lc 03 followed by only two data bytes.
        String[][] cases = {{"00", "6D00"}, {"00A404", "6A86"}, {"00A4040003AABB", "6700"}};
        for (String[] c : cases) {
            try {
                new CommandApdu(hex(c[0]));
                fail(c[0]);
            } catch (APDUException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("SW{sw=" + c[1]));
            }
        }
    }

    @Test
    public void responseApduSplitsDataAndStatusWord() {
        // The last two bytes are taken as the status word, and whatever precedes them is the data.
        ResponseApdu ok = new ResponseApdu(hex("01029000"));
        assertArrayEquals(hex("0102"), ok.getResponseData());
        assertEquals(WellKnownSW.SUCCESS, WellKnownSW.find(ok.getSw()));
        assertArrayEquals(hex("01029000"), ok.toAPDU());

        ResponseApdu notFound = new ResponseApdu(hex("6A82"));
        assertNull(notFound.getResponseData());
        assertEquals(WellKnownSW.ERROR_FILE_OR_APPLICATION_NOT_FOUND, WellKnownSW.find(notFound.getSw()));
        // The varargs parts are concatenated in order, and the status word is appended after them.
        assertArrayEquals(hex("AABB9000"), new ResponseApdu(WellKnownSW.SUCCESS.getSW(), hex("AA"), hex("BB")).toAPDU());
    }

    @Test
    public void statusWordsKeepExtraInfoAndMapToWellKnownOnes() {
        SW counter = new SW((byte) 0x63, (byte) 0xC3);
        assertTrue(counter.hasExtraInfo());
        assertEquals(3, counter.getExtraInfo());
        assertEquals(WellKnownSW.WARNING_COUNTER, WellKnownSW.find(counter));
        // Comparison is one-way: 63C3 equals the bare 6300, but 6300, which lacks extra info, does
        // not equal 63C3, so argument order matters.
        assertTrue(counter.equals(new SW((short) 0x6300)));
        assertFalse(new SW((short) 0x6300).equals(counter));

        // The count in the second byte doesn't change the match: 6110 still finds
        // BYTES_REMAINING_00.
        assertEquals(WellKnownSW.BYTES_REMAINING_00, WellKnownSW.find(new SW((byte) 0x61, (byte) 0x10)));
        assertEquals(WellKnownSW.ERROR_TRIGGERING_BY_CARD, WellKnownSW.find(new SW((short) 0x6410)));
        assertEquals(WellKnownSW.WARNING_INDUSTRY_DATA_STILL_AVAILABLE, WellKnownSW.find(new SW((short) 0x6310)));
        assertEquals(WellKnownSW.UNKNOWN_SW, WellKnownSW.find(new SW((short) 0x6999)));
        try {
            // The constructor refuses a first byte of 60.
            new SW((short) 0x6000);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void classByteDecodesChannelAndSecureMessaging() {
        assertEquals(3, new CMD((byte) 0x03, (byte) 0xA4).getLogicalChannelNumber());
        assertEquals(10, new CMD((byte) 0x4A, (byte) 0xA4).getLogicalChannelNumber());
        assertEquals(SecureMessagingIndication.AuthenticatedAccordingTo,
                new CMD((byte) 0x0C, (byte) 0xA4).getSecureMessagingIndication());
        assertEquals(SecureMessagingIndication.PropritarySmFormat,
                new CMD((byte) 0x04, (byte) 0xA4).getSecureMessagingIndication());
        assertEquals(SecureMessagingIndication.NotProcessedAccordingTo,
                new CMD((byte) 0x60, (byte) 0xA4).getSecureMessagingIndication());
        // Bit 0x10 of the class byte marks command chaining, so this command is not the last one.
        assertFalse(new CMD((byte) 0x10, (byte) 0).isLastCommand());
        // A set top bit marks the class as proprietary.
        assertTrue(new CMD((byte) 0x80, (byte) 0).isProprietaryClass());
    }
}
