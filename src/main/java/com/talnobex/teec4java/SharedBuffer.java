package com.talnobex.teec4java;

import com.talnobex.teec4java.exception.McException;
import com.talnobex.teec4java.values.MobicoreRetCodes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This class takes care of every thing regarding the MobiCore shared buffer.
 * When this class is instantiated, it will allocate a shared buffer from mobicore.
 * When it is destroyed (either via close() or if finalize() is called) then the shared buffer will be deallocated.
 * <p>
 * It offers primitive access to the associated ByteBuffer.
 * <p>
 * Use ByteBuffer directly by calling getSharedBuffer() to manipulate the buffer.
 */
public class SharedBuffer {
  /**
   * Whether the shared buffer is currently allocated
   */
  private boolean open;

  /**
   * The mobicore shared buffer.
   */
  private ByteBuffer sharedBuffer;

  /**
   * Constructor
   *
   * @param bufferSize the desired size of the shared buffer sharedBufer
   * @throws McException on error
   */
  public SharedBuffer(int bufferSize) throws McException {
    this.sharedBuffer = Teec.allocate(McSession.DEFAULT_DEVICE_ID, bufferSize);
    // ByteBuffer defaults to big-endian, so little-endian order is set before any read or write
    // reaches the buffer.
    sharedBuffer.order(ByteOrder.LITTLE_ENDIAN);
    open = true;
  }

  /**
   * Close the shared buffer sharedBuffer.
   *
   * @return the retcode of the close sharedBuffer operation.
   */
  public int close() {
    int ret = Teec.deallocate(sharedBuffer, McSession.DEFAULT_DEVICE_ID);
    // The reference is dropped only once deallocation succeeds, so a failed close can be retried.
    if (ret == MobicoreRetCodes.MC_DRV_OK.getErrorCode()) {
      sharedBuffer = null;
      open = false;
    }
    return ret;

  }

  @Override
  public void finalize() {
    // The reference is null after close(), so an explicit close() stops finalize from deallocating
    // again.
    if (sharedBuffer != null) {
      close();
    }
  }

  /**
   * relative get
   *
   * @return a int at the next position the buffer.
   */
  public int getInt() {
    // Relative reads and writes advance the position by 4 bytes per int; the indexed variants
    // leave the position unchanged.
    return sharedBuffer.getInt();
  }

  /**
   * Shared buffer direct access
   *
   * @return the shared buffer as a ByteBuffer
   */
  public ByteBuffer getSharedBuffer() {
    return sharedBuffer;
  }

  /**
   * Get if sharedBuffer is currently open.
   *
   * @return true if sharedBuffer is open and ready to use
   */
  public boolean isOpen() {
    return open;
  }

  /**
   * Relative put
   *
   * @param src the buffer to be written to the shared buffer
   */
  public void put(final byte[] src) {
    sharedBuffer.put(src);
  }

  /**
   * Relative put
   *
   * @param value the int value to be written to the shared buffer.
   */
  public void putInt(final int value) {
    sharedBuffer.putInt(value);
  }

  /**
   * Absolute get
   *
   * @param index the index
   * @return an int at an absolute index in this buffer.
   */
  public int getInt(int index) {
    return sharedBuffer.getInt(index);
  }

  /**
   * absolute put
   *
   * @param index the index where to store the int value.
   * @param value the int value to be stored.
   */
  public void putInt(int index, int value) {
    sharedBuffer.putInt(index, value);
  }

}
