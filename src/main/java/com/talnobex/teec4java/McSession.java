package com.talnobex.teec4java;

import static com.talnobex.teec4java.values.MobicoreRetCodes.MC_DRV_ERR_INVALID_OPERATION;
import static com.talnobex.teec4java.values.MobicoreRetCodes.MC_DRV_OK;

import android.os.Looper;

import com.talnobex.components.thpagent.agent.LogLevel;
import com.talnobex.components.thpagent.agent.Logger;
import com.talnobex.components.thpagent.exception.BlockingCallOnMainThreadException;
import com.talnobex.teec4java.exception.McException;
import com.talnobex.teec4java.values.MobicoreRetCodes;

/**
 * McSession is a class holding all the required information to open a MobiCore session to a trustlet.
 * It will manage the operations to open the session and the shared and free all the associated
 * resources.
 */
public class McSession {
  /**
   * The tag logs
   */
  private static final String LOG_TAG = "MOBICORE4JAVA";
  /**
   * The default device id.
   * Change it only if you know that this is the right value !
   */
  static final int DEFAULT_DEVICE_ID = 0;
  /**
   * The size of the shared buffer for this session
   */
  private int sharedBufferSize;
  /**
   * Specifies how many times the trustlet will try to connect before giving up
   * If it doesnt manage to open the session after the retry attempts it will
   * throw an exception
   * Default value is 0 (only one attempt)
   */
  private int retryAttempts = 0;
  /**
   * The timeout is how long in milliseconds will wait while trying to
   * open a connection to the trustlet
   * Default value is 10 seconds
   */
  private int timeoutInMs = 10000;
  /**
   * The trustlet binary
   */
  private byte[] trustletBinary;
  /**
   * The shared buffer
   */
  private SharedBuffer sharedBuffer;
  /**
   * The trustlet session
   */
  private McOpenTrustletResponse session;

  /**
   * Boolean states if the session was open
   */
  private boolean sessionOpened;

  /**
   * Boolean states if the device is open
   */
  private boolean deviceOpened;

  /**
   * Logger
   */
  private Logger log;

  /**
   * Constructor with the trustlet binary and the shared buffer size.
   *
   * @param trustletBinary the trustlet binary
   * @param sharedBufferSize the size of the shared buffer in bytes
   */
  public McSession(final byte[] trustletBinary, final int sharedBufferSize, Logger logger) {
    this.sharedBufferSize = sharedBufferSize;
    this.trustletBinary = trustletBinary;
    log = new Logger(logger.getLevel(), LOG_TAG, logger.getUseCase());
  }

  /**
   * Throws only on the main thread. A thread with no Looper counts as a worker thread.
   */
  private void checkThread() {
    final boolean isMainThread;
    if (Looper.myLooper() == null || Looper.getMainLooper() == null) {
      isMainThread = false;
    } else {
      isMainThread = Looper.myLooper().equals(Looper.getMainLooper());
    }
    if (isMainThread) {
      throw new BlockingCallOnMainThreadException("waitNotification is a blocking operation. Please do not call it on the UI thread ");
    }
  }

  /**
   * Get the name of the error code.
   * @param code the return code.
   * @return error
   */
  private String errorCodeToName(int code) {
    // Known codes render as "NAME (hex)" and unknown ones as bare hex. Integer.toHexString prints
    // negatives as two's complement, so -1 gives "ffffffff".
    MobicoreRetCodes retCode = MobicoreRetCodes.fromReturnCode(code);
    String errorHex = Integer.toHexString(code);

    if (retCode == null) {
      return errorHex;
    } else {
      StringBuilder sb = new StringBuilder(128);
      sb.append(retCode.name()).append(" (").append(errorHex).append(")");
      return sb.toString();
    }
  }

  /**
   * Open the MobiCore device.
   *
   * @throws McException if we were not able to open the device
   */
  private void openDevice() throws McException {
    if (!deviceOpened) {
      int ret = Teec.mcOpenDevice(DEFAULT_DEVICE_ID);
      if (ret != MC_DRV_OK.getErrorCode()) {
        // INVALID_OPERATION is taken to mean the device is already open and is not treated as an
        // error. deviceOpened is then set in either case.
        if (MobicoreRetCodes.fromReturnCode(ret) != MC_DRV_ERR_INVALID_OPERATION) {
          throw new McException("unable to open device. Native error:" + errorCodeToName(ret), ret);
        } else {
          log.debug("the device was already open");
        }
      }
      deviceOpened = true;
    }
  }

  /**
   * Close the device and sessions if previously opened.
   *
   * @return true if the device and the session were closed properly. false otherwise
   */
  public boolean close() {
    // Teardown runs in the reverse order of mcOpenTrustlet: first the session, then the shared
    // buffer, then the device.
    boolean sharedBufferIsClosed = true;

    if (sessionOpened) {
      if (log.isLoggable(LogLevel.TRACE)) {
        log.trace("Calling mcCloseSession with session id %d and device id %d", session.getSessionId(), DEFAULT_DEVICE_ID);
      }
      int ret = Teec.mcCloseSession(session.getSessionId(), DEFAULT_DEVICE_ID);
      if (ret != MC_DRV_OK.getErrorCode()) {
        log.error("unable to close session. Error %s", errorCodeToName(ret));
      } else {
        // The flag is cleared only on success, so a failed close leaves it set and a later close()
        // tries again.
        sessionOpened = false;
      }
    } else {

      if (log.isLoggable(LogLevel.TRACE)) {
        log.trace("session was already closed");
      }
    }
    if (sharedBuffer != null && sharedBuffer.isOpen()) {
      log.trace("Deallocating shared buffer");
      int ret = sharedBuffer.close();
      if (ret != MC_DRV_OK.getErrorCode()) {
        log.error("unable to deallocate shared buffer:" + errorCodeToName(ret));
        sharedBufferIsClosed = false;
      }
    }
    if (deviceOpened) {
      if (log.isLoggable(LogLevel.TRACE)) {
        log.trace("Calling mcCloseDevice with device id %d", DEFAULT_DEVICE_ID);
      }
      int ret = Teec.mcCloseDevice(DEFAULT_DEVICE_ID);
      if (ret != MobicoreRetCodes.MC_DRV_OK.getErrorCode()) {
        log.error("unable to close device. Error %s", errorCodeToName(ret));
      } else {
        if (log.isLoggable(LogLevel.TRACE)) {
          log.trace("Device %d closed", DEFAULT_DEVICE_ID);
        }
        deviceOpened = false;
      }
    }
    // True only when all three resources are released; any single failure gives false.
    return !sessionOpened && sharedBufferIsClosed && !deviceOpened;
  }

  /**
   * get the mobicore log level
   *
   * @return the log level
   */
  public LogLevel getLogLevel() {
    return log.getLevel();
  }

  /**
   * return the current number of attempts.
   *
   * @return the number of attempts to open a session before failing
   */
  public int getRetryAttempts() {
    return retryAttempts;
  }

  /**
   * Return the session shared buffer
   *
   * @return the shared buffer
   * @throws McException if we were not able to create the shared buffer
   */
  public SharedBuffer getSharedBuffer() throws McException {
    if (sharedBuffer == null) {
      // The device must be open before the buffer is allocated from it.
      openDevice();
      sharedBuffer = new SharedBuffer(sharedBufferSize);
    }
    return sharedBuffer;
  }

  /**
   * Get the current timeout in milliseconds
   *
   * @return the current timeout in milliseconds
   */
  public int getTimeoutInMs() {
    return timeoutInMs;
  }

  /**
   * Return if the MobiCore session was open.
   *
   * @return true if the MobiCore session was correctly open, false otherwise.
   */
  public boolean isSessionOpen() {
    return sessionOpened;
  }

  /**
   * Send a notification to the trustlet
   *
   * @throws McException on error
   */
  public void mcNotify() throws McException {
    if (!sessionOpened) {
      throw new IllegalStateException("There is no open session. Please call mcOpenTrustlet first");
    }
    int ret = Teec.mcNotify(session.getSessionId(), session.getDeviceId());
    if (ret != MC_DRV_OK.getErrorCode()) {
      throw new McException("mcNotify failed", ret);
    }
  }

  /**
   * Open a session to a trustlet.
   *
   * @throws McException if we were not able to open the session
   */
  public void mcOpenTrustlet() throws McException {
    checkThread();
    log.trace("Opening device id %d", DEFAULT_DEVICE_ID);
    openDevice();
    log.debug("device is open");
    // Integer division, so 10000 ms logs as 10 and 1500 ms logs as 1.
    log.trace("opening session. It will retry %d times waiting %s seconds if there is an error", retryAttempts, timeoutInMs / 1000);
    // Allocates the shared buffer on first use; later calls reuse the same buffer.
    getSharedBuffer();
    session = Teec.mcOpenTrustlet(DEFAULT_DEVICE_ID, trustletBinary, sharedBuffer.getSharedBuffer(), timeoutInMs, retryAttempts);
    if (session.getReturnCode() != MC_DRV_OK.getErrorCode()) {
      throw new McException("Unable to open a session to the trustlet", session.getReturnCode());
    }
    // Set only after a successful return code, so mcNotify and mcWaitNotification refuse to run
    // after a failed open.
    sessionOpened = true;

    log.debug("session successfully opened");
    log.trace("session id %x",session.getSessionId());
  }

  /**
   * Block this thread until a notification is received
   * The thread is blocked until a notification arrives, or the timeout is reached.
   *
   */
  public void mcWaitNotification(int timeout) {
    // The session check runs before the thread check, so a missing session is reported first even
    // on the main thread.
    if (!sessionOpened) {
      throw new IllegalStateException("There is no open session. Please call mcOpenTrustlet first");
    }
    checkThread();
    Teec.mcWaitNotification(session.getSessionId(), session.getDeviceId(), timeout);
  }

  /**
   * Set the mobicore log level
   *
   * @param level the log level
   * @return the session itself to allow to chain multiple calls
   */
  public McSession setLogLevel(LogLevel level) {
    this.log.setLevel(level);
    return this;
  }

  /**
   * Set the retry attempts
   *
   * @param attempts Specifies how many times the trustlet will try to connect before giving up
   *                 If it doesnt manage to open the session after the retry attempts it will
   *                 throw an exception.
   * @return the session itself to allow to chain multiple calls
   */
  public McSession setRetryAttempts(int attempts) {
    // 0 is accepted and means a single attempt with no retry.
    if (attempts < 0) {
      throw new IllegalArgumentException("the number of attempts must be greater than 0, was " + attempts);
    }
    this.retryAttempts = attempts;
    return this;
  }


  /**
   * Set the timeout for retries in milliseconds
   *
   * @param timeout The timeout in milliseconds the trustlet will wait before trying to
   *                connect again to the trustlet
   * @return the session itself to allow to chain multiple calls
   */
  public McSession setTimeoutInMs(int timeout) {
    // 0 is accepted and means retries follow one another without sleeping.
    if (timeout < 0) {
      throw new IllegalArgumentException("the timeout must be greater than 0, was " + timeout);
    }
    this.timeoutInMs = timeout;
    return this;
  }
}
