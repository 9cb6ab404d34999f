/*
 * Declares how callers drive a trusted-application session: invoke a command number with none to
 * four memory references, each overload able to throw TeeException, then check isOpen or close it.
 */
package com.talnobex.teec4java;

import com.talnobex.teec4java.exception.TeeException;

/**
 * A session to a trusted application.
 */
public interface Session {
    void invoke(int command) throws TeeException;

    void invoke(int command, MemoryReference p0) throws TeeException;

    void invoke(int command, MemoryReference p0, MemoryReference p1) throws TeeException;

    void invoke(int command, MemoryReference p0, MemoryReference p1, MemoryReference p2) throws TeeException;

    void invoke(int command, MemoryReference p0, MemoryReference p1, MemoryReference p2, MemoryReference p3) throws TeeException;

    boolean isOpen();

    void close();

    void close(boolean clearContext);
}
