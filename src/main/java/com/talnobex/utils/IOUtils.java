/*
 * Drains an input stream into a byte array; AndroidHttpClient uses it for response bodies.
 */
package com.talnobex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    private static final int BUFSIZE = 8192;

    public static byte[] inputStreamToByteArray(InputStream inputStream, int bufSize) throws IOException {
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufSize];
        int bytesRead;
        // Reads chunks of up to bufSize bytes until end of stream; the stream is left open.
        while ((bytesRead = inputStream.read(buffer, 0, bufSize)) != -1) {
            temp.write(buffer, 0, bytesRead);
        }
        return temp.toByteArray();
    }

    public static byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {
        return IOUtils.inputStreamToByteArray(inputStream, BUFSIZE);
    }

}
