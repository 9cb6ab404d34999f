package com.talnobex.teec4java;

import static com.talnobex.teec4java.AndroidErrno.EBUSY;
import static com.talnobex.teec4java.values.MobicoreRetCodes.MC_DRV_ERR_INVALID_PARAMETER;
import static com.talnobex.teec4java.values.MobicoreRetCodes.MC_DRV_ERR_NO_FREE_INSTANCES;
import static com.talnobex.teec4java.values.MobicoreRetCodes.MC_DRV_OK;

import com.talnobex.teec4java.exception.McException;
import com.talnobex.teec4java.exception.TaException;
import com.talnobex.teec4java.exception.TeeException;
import com.talnobex.teec4java.exception.TeeFrameworkException;
import com.talnobex.teec4java.values.MobicoreRetCodes;
import com.talnobex.teec4java.values.TeeErrors;
import com.talnobex.teec4java.values.TeeOrigin;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * This class holds the native method definitions and the helpers around them.
 */
public final class Teec {

  /**
   * We require to load the native library since the java address space is different than the library
   * native one, meaning that we'll get a java.lang.UnsatisfiedLinkError unless we load it
   */
  static {
    try {
      // Tee is loaded before TeeJni. A missing Tee library is rethrown with a hint about the app
      // dependency, while a TeeJni failure propagates unchanged. An Error thrown here leaves Teec
      // unusable for the rest of the process.
      System.loadLibrary("Tee");
    } catch (UnsatisfiedLinkError e) {
      throw new UnsatisfiedLinkError("Missing libTeeClient library. Did you add TeeClient.aar to your app dependencies?\nOriginal error:" + e.getMessage());
    }
    System.loadLibrary("TeeJni");
  }

  /**
   * Throws instead of returning a buffer whenever the native return code is not MC_DRV_OK.
   */
  public static ByteBuffer allocate(int mcDeviceId, int length) throws McException {
    Double pages = Math.ceil(length / 4096.0);
    McMallocWsmResponse mcMallocWsmResponse = allocate(mcDeviceId, length, pages.intValue());
    if (mcMallocWsmResponse.getRetCode() != MC_DRV_OK.getErrorCode()) {
      throw new McException("Unable to allocate shared buffer", mcMallocWsmResponse.getRetCode());
    }
    return mcMallocWsmResponse.getBuffer();
  }

  /**
   * Converts an error into an exception. If the return code is not TEE_SUCCESS, an exception is
   * created and thrown.
   *
   * @param retCode   the error code
   * @param retOrigin the error origin
   */
  public static void errorToException(int retCode, int retOrigin, String method) throws TeeException {
    String methodName = method;
    // A null method name falls back to a generic label in the exception messages.
    if (methodName == null) {
      methodName = "TEEC API call";
    }

    // Success returns quietly; every other code throws.
    if (retCode == TeeErrors.TEEC_SUCCESS.getValue()) {
      return;
    }

    // Any code from the trusted app origin becomes a TaException, whatever its value. Only codes
    // from other origins are mapped individually.
    if (retOrigin == TeeOrigin.ORIGIN_TRUSTED_APP.getValue()) {
      throw new TaException(methodName, retCode);
    } else {
      TeeErrors error = TeeErrors.fromReturnCode(retCode);
      // Codes missing from TeeErrors get a generic TeeException. For example, code 5 from origin 3
      // for method "foo" reads "foo returned 0x00000005 from origin 0x00000003".
      if (error == null) {
        throw new TeeException(String.format("%s returned 0x%08X from origin 0x%08X", methodName, retCode, retOrigin), retOrigin);
      } else {
        switch (error) {
          case TEEC_ERROR_GENERIC:
            throw new TeeFrameworkException.TEEC_ERROR_GENERIC(methodName, retOrigin);
          case TEEC_ERROR_ACCESS_DENIED:
            throw new TeeFrameworkException.TEEC_ERROR_ACCESS_DENIED(methodName, retOrigin);
          case TEEC_ERROR_CANCEL:
            throw new TeeFrameworkException.TEEC_ERROR_CANCEL(methodName, retOrigin);
          case TEEC_ERROR_ACCESS_CONFLICT:
            throw new TeeFrameworkException.TEEC_ERROR_ACCESS_CONFLICT(methodName, retOrigin);
          case TEEC_ERROR_EXCESS_DATA:
            throw new TeeFrameworkException.TEEC_ERROR_EXCESS_DATA(methodName, retOrigin);
          case TEEC_ERROR_BAD_FORMAT:
            throw new TeeFrameworkException.TEEC_ERROR_BAD_FORMAT(methodName, retOrigin);
          case TEEC_ERROR_BAD_PARAMETERS:
            throw new TeeFrameworkException.TEEC_ERROR_BAD_PARAMETERS(methodName, retOrigin);
          case TEEC_ERROR_BAD_STATE:
            throw new TeeFrameworkException.TEEC_ERROR_BAD_STATE(methodName, retOrigin);
          case TEEC_ERROR_ITEM_NOT_FOUND:
            throw new TeeFrameworkException.TEEC_ERROR_ITEM_NOT_FOUND(methodName, retOrigin);
          case TEEC_ERROR_NOT_IMPLEMENTED:
            throw new TeeFrameworkException.TEEC_ERROR_NOT_IMPLEMENTED(methodName, retOrigin);
          case TEEC_ERROR_NOT_SUPPORTED:
            throw new TeeFrameworkException.TEEC_ERROR_NOT_SUPPORTED(methodName, retOrigin);
          case TEEC_ERROR_NO_DATA:
            throw new TeeFrameworkException.TEEC_ERROR_NO_DATA(methodName, retOrigin);
          case TEEC_ERROR_OUT_OF_MEMORY:
            throw new TeeFrameworkException.TEEC_ERROR_OUT_OF_MEMORY(methodName, retOrigin);
          case TEEC_ERROR_BUSY:
            throw new TeeFrameworkException.TEEC_ERROR_BUSY(methodName, retOrigin);
          case TEEC_ERROR_COMMUNICATION:
            throw new TeeFrameworkException.TEEC_ERROR_COMMUNICATION(methodName, retOrigin);
          case TEEC_ERROR_SECURITY:
            throw new TeeFrameworkException.TEEC_ERROR_SECURITY(methodName, retOrigin);
          case TEEC_ERROR_SHORT_BUFFER:
            throw new TeeFrameworkException.TEEC_ERROR_SHORT_BUFFER(methodName, retOrigin);
          // Enum values without a dedicated exception end up as TEEC_ERROR_UNKNOWN.
          default:
            throw new TeeFrameworkException.TEEC_ERROR_UNKNOWN(methodName, retOrigin);
        }
      }
    }
  }

  public static McOpenTrustletResponse mcOpenTrustlet(int mcDeviceId, byte[] appBinary, ByteBuffer sharedAddress, int timeout, int retries) {

    // Negative values are rejected; 0 is allowed for both timeout and retries.
    if (timeout < 0) {
      throw new IllegalArgumentException(String.format(Locale.US, "invalid value for timeout: %d. Value must be greater than 0", timeout));
    }

    if (retries < 0) {
      throw new IllegalArgumentException(String.format(Locale.US, "invalid value for retry attempts: %d. Value must be greater than 0", retries));
    }

    McOpenTrustletResponse mcOpenTrustletResponse;
    int currentAttempt = 0;
    boolean retry;
    // Makes at most retries + 1 native calls. With retries 2 and timeout 10000, that is up to 3
    // attempts and 20 s of sleeping.
    do {
      retry = false;
      mcOpenTrustletResponse = mcOpenTrustlet(mcDeviceId, appBinary, sharedAddress);
      MobicoreRetCodes retCode = MobicoreRetCodes.fromReturnCode(mcOpenTrustletResponse.getReturnCode());
      // && binds tighter than ||, so a retry happens on NO_FREE_INSTANCES, or on INVALID_PARAMETER
      // only when errno is EBUSY. Any other code, including success, returns at once.
      if (retCode == MC_DRV_ERR_NO_FREE_INSTANCES || retCode == MC_DRV_ERR_INVALID_PARAMETER && EBUSY.getValue() == mcOpenTrustletResponse.getErrno()) {
        if (currentAttempt < retries) {
          Thread.yield();
          currentAttempt++;
          retry = true;
          //Sleep if we can retry
          try {
            Thread.sleep(timeout);
          } catch (InterruptedException e) {
            // Restores the interrupt flag and still retries. With the flag set, later sleeps throw
            // at once, so the remaining attempts run back to back.
            Thread.currentThread().interrupt();
          }
        }
      }
    } while (retry);
    // The last response is returned even on failure; callers check its return code.
    return mcOpenTrustletResponse;
  }

  /**
   * Allocate shared memory
   *
   * @param deviceId the device id
   * @param size     the length in number of bytes
   * @param align    the number of 4096 byte pages
   * @return the mcMallocWsmResponse which contains the return code and/or the pointer
   */
  private static native McMallocWsmResponse allocate(int deviceId, int size, int align);

  /**
   * Close the device via the linux driver interface
   *
   * @param deviceId the device id
   * @return the return code
   */
  public static native int mcCloseDevice(int deviceId);

  /**
   * Closes an existing MobiCore session to a Trustlet.
   *
   * @param sessionId   the session id of the Trustlet instance
   * @param driverApiFd the device id
   * @return the return code
   */
  public static native int mcCloseSession(int sessionId, int driverApiFd);

  /**
   * This requests the MobiCore to activate an interrupt to the Trustlet
   *
   * @param sessionId   the session id of the Trustlet instance
   * @param driverApiFd the device id
   * @return the return code
   */
  public static native int mcNotify(int sessionId, int driverApiFd);

  /**
   * A single native attempt; the public overload adds argument checks and retries around it.
   */
  private static native McOpenTrustletResponse mcOpenTrustlet(int mcDeviceId, byte[] bytes, ByteBuffer sharedBuffer);


  /**
   * deallocate memory that was allocated with mcMallocWSM
   *
   * @param buffer      the pointer to be freed
   * @param driverApiFd the device id
   * @return the return code
   */
  public static native int deallocate(ByteBuffer buffer, int driverApiFd);

  /**
   * Open a session to MobiCore device.
   *
   * @param mcDeviceId the device id
   * @return the return code
   */
  public static native int mcOpenDevice(int mcDeviceId);

  /**
   * Block this thread until a notification is received
   *
   * @param sessionId           the session id of the Trustlet instance
   * @param driverApiFd         the device id
   * @param timeOutForWaitingMs the timeout
   * @return return code
   */
  public static native int mcWaitNotification(int sessionId, int driverApiFd, int timeOutForWaitingMs);

  public static native int fallback();

  /**
   * Finalize a TEE context held in a long
   *
   * @param context the context to finalize
   */
  public static native void finalizeContext(long context);

  /**
   * initialize a TEE context
   *
   * @param name the name (maybe null) to apply to this context
   * @return the pointer to the context as a long
   */
  public static native long initializeContext(String name);

  /**
   * This function invokes an operation within the Trusted Application.
   *
   * @param session the session handle
   * @param commandId the command id
   * @param param0 the first parameter
   * @param param1 the second parameter
   * @param param2 the third parameter
   * @param param3 the fourth parameter
   * @param nativeReturn the response
   */
  public static native void invokeCommand(long session, int commandId,
                                          Parameter param0, Parameter param1, Parameter param2, Parameter param3,
                                          NativeReturn nativeReturn);

  /**
   * Load TEEC API
   *
   * @param mcDeviceId the device id
   * @param soName name of the shared object to be loaded.
   * @param packageName the package name
   * @return the return code
   */
  public static native int loadTeec(int mcDeviceId, String soName, String packageName);

  /**
   * Open the session
   *
   * @param context the context
   * @param destination the destination uuid (16 bytes)
   * @param nativeReturn the response
   * @return the session id
   */
  public static native long openSession(long context, byte[] destination, NativeReturn nativeReturn);

  /**
   * Register the app context.
   *
   * @param context the context of the application.
   */
  public static native void registerPlatformContext(android.content.Context context);

  /**
   * close the session
   *
   * @param session the session ID
   */
  public static native void closeSession(long session);

}
