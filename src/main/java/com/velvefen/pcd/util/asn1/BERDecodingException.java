/*
 * I/O exception for decoding failures that records the decoder's byte offset when it is built and
 * appends it to the message; -1 means no offset was recorded.
 */
package com.velvefen.pcd.util.asn1;

import java.io.IOException;

public class BERDecodingException extends IOException {
	private long offset = -1;

	public BERDecodingException(BERDecoder decoder, String message) {
		this(decoder, message, null);
	}

	public BERDecodingException(BERDecoder decoder, String message,
			Throwable cause) {
		this(message, cause);
		offset = decoder.getCurrentOffset();
	}

	public BERDecodingException(String message, Throwable cause) {
		super(message, cause);
	}

	@Override
	public String getMessage() {
		if (offset == -1) {
			return super.getMessage();
		} else {
			return super.getMessage() + " (offset " + offset + ")";
		}
	}
}
