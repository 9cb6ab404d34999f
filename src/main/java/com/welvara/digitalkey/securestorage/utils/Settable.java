/*
 * Holds a single result or failure that one thread sets and others wait for. get blocks on
 * syncObject until either set method marks it done. It then returns the value or rethrows the
 * stored throwable unchecked.
 */
package com.welvara.digitalkey.securestorage.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Settable<V> {


    private V value;
    private Throwable exception;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object syncObject = new Object();
    private boolean isDone = false;

    public V get() {
        try {
            synchronized (syncObject) {
                // Loops on isDone so that a wakeup without a set keeps waiting.
                while (!isDone) {
                    try {
                        syncObject.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Interruption is rethrown through sneakyThrow like any stored failure.
                        throw e;
                    }
                }

                if (this.exception != null) {
                    throw exception;
                }

                return value;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void set(V value) {
        synchronized (syncObject) {
            // Only the first set call of either kind succeeds; a later call throws
            // IllegalStateException.
            if (isDone) {
                throw new IllegalStateException("");
            }
            this.value = value;
            isDone = true;
            syncObject.notifyAll();
        }
    }

    public void set(Throwable e) {
        synchronized (syncObject) {
            if (isDone) {
                throw new IllegalStateException("");
            }
            this.exception = e;
            isDone = true;
            // The executor is shut down only on this failure path.
            executor.shutdown();
            syncObject.notifyAll();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable escapes without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
