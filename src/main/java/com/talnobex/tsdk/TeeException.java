package com.talnobex.tsdk;

public class TeeException extends Exception{
	public static final int ORIGIN_API = 1;
	public static final int ORIGIN_COMMS = 2;
	public static final int ORIGIN_TEE = 3;
	public static final int ORIGIN_TRUSTED_APP = 4;
	/**
	 * The message-only constructor keeps both defaults, and the single-code constructor keeps only
	 * this origin.
	 */
	private int returnOrigin = TeeException.ORIGIN_API;
	private int returnCode = 0x0102;
	
	public int getReturnCode() {
		return returnCode;
	}

	
	public int getReturnOrigin() {
		return returnOrigin;
	}


	/**
	 * Construct a new exception with the specified detail message.
	 *
	 * @param detailMessage
	 *            the detail message for the exception.
	 */
	public TeeException(String detailMessage) {
		super(detailMessage);
	}
	
	/**
	 * Construct a new exception based on a specified return code
	 *
	 * @param retCode
	 *            the return code associated with the fail.
	 */
	public TeeException(int retCode) {
		super("Error when calling trusted app:" + retCode);
		returnCode = retCode;

	}
	
	/**
	 * Construct a new exception based on a specified return code
	 *
	 * @param retCode
	 *            the return code associated with the fail.
	 */
	public TeeException(int retCode, int retOrigin) {
		// The origin comes before the code, so origin 3 with code 7 gives "...:3, 7".
		super("Error when calling trusted app:" + retOrigin + ", " + retCode);
		returnCode = retCode;
		returnOrigin = retOrigin;

	}
}
