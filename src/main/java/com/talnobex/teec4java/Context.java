package com.talnobex.teec4java;

import com.talnobex.teec4java.exception.TeeException;
import com.talnobex.teec4java.values.TeeOrigin;

/**
 * Owns one native TEE context handle; 0 means no context is held.
 */
public final class Context {
  /**
   * The TEE context
   */
  private long context = 0;

  /**
   * Constructor. It will create a TEE context with a context name
   * @param name the name to provide to the TEE context.
   *
   * @throws TeeException if we were not able to create a context
   */
  public Context(String name) throws TeeException {
    context = Teec.initializeContext(name);
    // The native call reports failure by returning 0 rather than by throwing.
    if (context == 0) {
      throw new TeeException("Unable to create TEE context", TeeOrigin.ORIGIN_TEE.getValue());
    }
  }

  /**
   * Constructor. It will create a TEE context without a name
   *
   * @throws TeeException if we were not able to create a context
   */
  public Context() throws TeeException {
    // Passes a null name, which initializeContext accepts.
    this(null);
  }

  /**
   * finalize the context
   */
  public void close() {
    Teec.finalizeContext(context);
    // Resetting to 0 stops finalize from releasing the same context a second time.
    context = 0;
  }

  /**
   * Finalize method
   */
  @Override
  public void finalize() throws Throwable {
    if (context != 0) {
      Teec.finalizeContext(context);
    }
    super.finalize();
  }

  /**
   * return the C pointer of the context required by the JNI
   *
   * @return the context pointer
   */
  public long getContext() {
    return context;
  }
}
