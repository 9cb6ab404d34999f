/*
 * Opens a TEE session to the trusted application named by a UUID within a Context, sends commands
 * with up to four memory references through the native Teec layer, and turns native status codes
 * into exceptions via Teec.errorToException. The shorter invoke overloads pad the missing slots
 * with null, and each ends in the five-argument form. The native handle in session is the shared
 * state: close zeroes it and can also close the Context, and finalize closes the native session
 * only while the handle is still nonzero.
 */
package com.talnobex.teec4java;

import android.util.Base64;

import com.talnobex.components.thpagent.agent.LogLevel;
import com.talnobex.components.thpagent.agent.Logger;
import com.talnobex.teec4java.exception.TeeException;
import com.talnobex.utils.HexUtils;

public final class TalnobexSession implements Session {

  /**
   * Logger
   */
  private Logger log;

  /**
   * The native session Id
   */
  private long session;

  /**
   * The context for the session
   */
  private Context context;

  /**
   * The UUID for the session
   */
  private byte[] uuid;

  /**
   * The state of the session
   */
  private boolean open = false;

  /**
   * Constructor for a session
   *
   * @param context the context to use
   * @param uuid the UUID (must be 16 bytes)
   *
   * @throws TeeException on error
   */
  public TalnobexSession(Context context, byte[] uuid, Logger logger) throws TeeException {
    this.uuid = uuid;
    this.context = context;
    log = new Logger(logger.getLevel(), "TEEC4JAVA", logger.getUseCase());
    // Receives the status and origin written by the native openSession call.
    final NativeReturn nativeReturn = new NativeReturn();
    if (logger.isLoggable(LogLevel.DEBUG)) {
      logger.debug("opening session to "+ HexUtils.toHexString(uuid));
    }
    this.session = Teec.openSession(this.context.getContext(), uuid, nativeReturn);
    // open is set only when the native layer returned a nonzero handle.
    if (session != 0) {
      open = true;
    }
    // Throws for any status other than TEEC_SUCCESS; origin decides between TaException and the
    // framework exceptions.
    Teec.errorToException(nativeReturn.getStatus(), nativeReturn.getOrigin(), "TEEC_openSession");
  }

  /**
   * Help function to log an allocated memory region
   *
   * @param param the memory
   * @param i the slot in the command
   */
  private void logParameter(MemoryReference param, int i){
    // Null slots are skipped, so unused parameters produce no output.
    if (param != null && log.isLoggable(LogLevel.TRACE)) {
      log.trace("parameter %d type is %s", i, param.direction.name());
      // Buffer contents are logged only for input-direction parameters, in both base64 and hex.
      if (param.direction.isInput && param.buffer != null) {
        log.trace("InvokeCommand parameter %d buffer (base64):%s", i, Base64.encodeToString(param.buffer, Base64.NO_WRAP));
        log.trace("InvokeCommand parameter %d buffer (hex): %s", i, HexUtils.toHexString(param.buffer));
      }
    }

  }

  @Override
  public void close(boolean clearContext) {
    if (log.isLoggable(LogLevel.DEBUG)){
      log.debug("closing session to %s ", HexUtils.toHexString(uuid));
    }
    Teec.closeSession(session);
    // Zeroing the handle keeps finalize from closing the same native session again.
    this.session = 0;
    open = false;
    if (log.isLoggable(LogLevel.DEBUG)){
      log.debug("closed session to %s ", HexUtils.toHexString(uuid));
    }
    // Context.close finalizes the native context and zeroes its handle.
    if (clearContext){
      log.trace("clearing context");
      this.context.close();
      log.trace("context cleared");
    }
  }

  @Override
  public void finalize() throws Throwable {
    if (this.session != 0) {
      Teec.closeSession(session);
    }
    super.finalize();
    open = false;
  }

  @Override
  public void invoke(final int command) throws TeeException {
    this.invoke(command, null);
  }

  @Override
  public boolean isOpen() {
    return open;
  }

  @Override
  public void invoke(final int command, final MemoryReference p0) throws TeeException {
    this.invoke(command, p0, null);
  }

  @Override
  public void invoke(final int command, final MemoryReference p0, final MemoryReference p1) throws TeeException {
    this.invoke(command, p0, p1, null);
  }

  @Override
  public void invoke(final int command, final MemoryReference p0, final MemoryReference p1, final MemoryReference p2) throws TeeException {
    this.invoke(command, p0, p1, p2, null);
  }

  @Override
  public void invoke(final int command, final MemoryReference p0, final MemoryReference p1, final MemoryReference p2, final MemoryReference p3) throws TeeException {
    final NativeReturn nativeReturn = new NativeReturn();

    if (log.isLoggable(LogLevel.TRACE)) {
      logParameter(p0,0);
      logParameter(p1,1);
      logParameter(p2,2);
      logParameter(p3,3);
    }

    if (log.isLoggable(LogLevel.DEBUG)) {
      log.debug(String.format("InvokeCommand with command id 0x%X started",command));
    }
    // The native call fills nativeReturn with the status and origin.
    Teec.invokeCommand(session, command, p0, p1, p2, p3, nativeReturn);
    if (log.isLoggable(LogLevel.DEBUG)) {
      log.debug(String.format("InvokeCommand result: 0x%08X", nativeReturn.getStatus()));
    }

    // Throws on a failed command after the result has been logged.
    Teec.errorToException(nativeReturn.getStatus(), nativeReturn.getOrigin(), "TEEC_invokeCommand");
  }

  @Override
  public void close() {
    close(false);
  }
}
