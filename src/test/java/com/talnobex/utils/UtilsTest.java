/*
 * Tests the shared utility helpers: hex conversion, little-endian int writing, chunked stream
 * reading, ASN.1 decoding wrapped into the SDK exception, and an HTTP client run against real
 * loopback endpoints. The two HTTP tests make their own endpoint. One is an HttpServer; the other
 * is a server socket from THPAgentTest.fullAcceptQueue. Each is released in a finally or
 * try-with-resources block, so a failed assertion never leaves a port bound. Both HTTP tests share
 * QUIET, so the client writes no log output.
 */
package com.talnobex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.talnobex.components.thpagent.agent.LogLevel;
import com.talnobex.components.thpagent.agent.Logger;
import com.talnobex.components.thpagent.agent.THPAgentTest;
import com.talnobex.components.thpagent.exception.SDKException;
import com.velvefen.pcd.util.asn1.BERDecodingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void hexStringsConvertBothWaysAndRejectNonHex() {
        // Input case does not matter: "FF" decodes to 0xff, while the encoder on the next line
        // always writes lowercase.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, HexUtils.toByteArray("0aFF"));
        assertEquals("0aff", HexUtils.toHexString(new byte[]{0x0a, (byte) 0xff}));
        // The second argument limits how many bytes are rendered, so 1 gives only "0a". A negative
        // count gives an empty string rather than an exception.
        assertEquals("0a", HexUtils.toHexString(new byte[]{0x0a, (byte) 0xff}, 1));
        assertEquals("", HexUtils.toHexString(new byte[]{1}, -1));
        // 5000 bytes would need 10000 hex characters, yet the result has 8192, so the output is
        // cut off after 4096 bytes.
        assertEquals(8192, HexUtils.toHexString(new byte[5000]).length());
        // "abc" has an odd length and "0g" has a non-hex digit. Both must throw, and fail(bad)
        // names whichever input got through.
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
        // At offset 1, bytes 1 to 4 receive 04 03 02 01. The zero bytes at both ends show the
        // write stays inside its four bytes.
        LittleEndianUtils.writeInt(out, 1, 0x01020304);
        assertArrayEquals(new byte[]{0, 4, 3, 2, 1, 0}, out);
    }

    @Test
    public void streamIsReadToItsEndAcrossChunks() throws Exception {
        byte[] data = HexUtils.toByteArray("00112233445566778899");
        // A chunk size of 3 over 10 bytes needs four reads, the last one partial. The test fails
        // if the reader stops early or drops that tail.
        assertArrayEquals(data, IOUtils.inputStreamToByteArray(new ByteArrayInputStream(data), 3));
    }

    @Test
    public void asn1BytesAreDecodedAndBadOnesBecomeSDKException() throws Exception {
        // 02 01 fe is an INTEGER with one content byte, 0xfe, which is -2 in two's complement.
        assertEquals(Integer.valueOf(-2), ASN1Utils.decodeASN1(HexUtils.toByteArray("0201fe"), Integer.class));
        try {
            // The length byte claims two content bytes but only one follows. The wrapper must keep
            // the input hex in its message and the BERDecodingException as the cause.
            ASN1Utils.decodeASN1(HexUtils.toByteArray("0202fe"), Integer.class);
            fail();
        } catch (SDKException e) {
            assertTrue(e.getMessage().contains("0202fe"));
            assertTrue(e.getCause() instanceof BERDecodingException);
        }
    }

    private static final Logger QUIET = new Logger(LogLevel.OFF, "test", null);

    @Test
    public void httpClientSendsTheCallersHeadersAndResendsAfter408() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the OS pick a free port, bound to loopback only. The URL reads the port back
        // with getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("X-Device") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The first request gets 408 and every later one gets 200, so the client must resend
            // exactly once. Two identical entries in seen prove the header and body went out again
            // on the retry.
            exchange.sendResponseHeaders(seen.size() == 1 ? 408 : 200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.US_ASCII));
            exchange.close();
        });
        server.start();
        try {
            AndroidHttpClient client = new AndroidHttpClient(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"),
                    "{}", QUIET, AndroidHttpClient.RequestMethod.POST).setRequestHeaders(Collections.singletonMap("X-Device", "d1"));
            assertArrayEquals("ok".getBytes(StandardCharsets.US_ASCII), client.sendRequest());
            assertEquals(Arrays.asList("d1 {}", "d1 {}"), seen);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void httpClientRetriesConnectTimeoutsThenReportsThem() throws Exception {
        List<Socket> queued = new ArrayList<>();
        // The try-with-resources block closes only the server socket, so the sockets collected in
        // queued are closed in finally.
        try (ServerSocket full = THPAgentTest.fullAcceptQueue(queued)) {
            AndroidHttpClient client = new AndroidHttpClient(new URL("http://127.0.0.1:" + full.getLocalPort() + "/"),
                    "{}", QUIET, AndroidHttpClient.RequestMethod.POST).setTimeoutInMs(300).setRetries(2);
            client.sendRequest();
            fail();
        } catch (IOException e) {
            assertEquals("connection timeout", e.getMessage());
            assertTrue(e.getCause() instanceof SocketTimeoutException);
        } finally {
            for (Socket socket : queued) {
                socket.close();
            }
        }
    }
}
