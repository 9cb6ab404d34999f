package com.talnobex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talnobex.components.thpagent.exception.SDKException;
import com.velvefen.pcd.util.asn1.BERDecodingException;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void hexStringsConvertBothWaysAndRejectNonHex() {
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, HexUtils.toByteArray("0aFF"));
        assertEquals("0aff", HexUtils.toHexString(new byte[]{0x0a, (byte) 0xff}));
        assertEquals("0a", HexUtils.toHexString(new byte[]{0x0a, (byte) 0xff}, 1));
        assertEquals("", HexUtils.toHexString(new byte[]{1}, -1));
        assertEquals(8192, HexUtils.toHexString(new byte[5000]).length());
        for (String bad : new String[]{"abc", "0g"}) {
            try {
                HexUtils.toByteArray(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void intsAreWrittenLeastSignificantByteFirst() {
        byte[] out = new byte[6];
        LittleEndianUtils.writeInt(out, 1, 0x01020304);
        assertArrayEquals(new byte[]{0, 4, 3, 2, 1, 0}, out);
    }

    @Test
    public void streamIsReadToItsEndAcrossChunks() throws Exception {
        byte[] data = HexUtils.toByteArray("00112233445566778899");
        assertArrayEquals(data, IOUtils.inputStreamToByteArray(new ByteArrayInputStream(data), 3));
    }

    @Test
    public void asn1BytesAreDecodedAndBadOnesBecomeSDKException() throws Exception {
        assertEquals(Integer.valueOf(-2), ASN1Utils.decodeASN1(HexUtils.toByteArray("0201fe"), Integer.class));
        try {
            ASN1Utils.decodeASN1(HexUtils.toByteArray("0202fe"), Integer.class);
            fail();
        } catch (SDKException e) {
            assertTrue(e.getMessage().contains("0202fe"));
            assertTrue(e.getCause() instanceof BERDecodingException);
        }
    }
}
