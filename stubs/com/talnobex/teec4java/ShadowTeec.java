package com.talnobex.teec4java;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Routes Teec's native methods to the TEE device stand-in (stubs/.../TeeDevice) and skips the
 * loading of the native libraries. Use with @Config(shadows = ShadowTeec.class).
 */
@Implements(Teec.class)
public class ShadowTeec {
    /**
     * Robolectric runs this empty body in place of Teec's own static initializer, so nothing that
     * initializer does happens under this shadow.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static McMallocWsmResponse allocate(int deviceId, int size, int align) {
        return TeeDevice.allocate(deviceId, size, align);
    }

    @Implementation
    protected static int mcCloseDevice(int deviceId) {
        return TeeDevice.mcCloseDevice(deviceId);
    }

    @Implementation
    protected static int mcCloseSession(int sessionId, int driverApiFd) {
        return TeeDevice.mcCloseSession(sessionId, driverApiFd);
    }

    @Implementation
    protected static int mcNotify(int sessionId, int driverApiFd) {
        return TeeDevice.mcNotify(sessionId, driverApiFd);
    }

    @Implementation
    protected static McOpenTrustletResponse mcOpenTrustlet(int mcDeviceId, byte[] bytes, ByteBuffer sharedBuffer) {
        return TeeDevice.mcOpenTrustlet(mcDeviceId, bytes, sharedBuffer);
    }

    @Implementation
    protected static int deallocate(ByteBuffer buffer, int driverApiFd) {
        return TeeDevice.deallocate(buffer, driverApiFd);
    }

    @Implementation
    protected static int mcOpenDevice(int mcDeviceId) {
        return TeeDevice.mcOpenDevice(mcDeviceId);
    }

    @Implementation
    protected static int mcWaitNotification(int sessionId, int driverApiFd, int timeOutForWaitingMs) {
        return TeeDevice.mcWaitNotification(sessionId, driverApiFd, timeOutForWaitingMs);
    }

    @Implementation
    protected static int fallback() {
        return TeeDevice.fallback();
    }

    @Implementation
    protected static void finalizeContext(long context) {
        TeeDevice.finalizeContext(context);
    }

    @Implementation
    protected static long initializeContext(String name) {
        return TeeDevice.initializeContext(name);
    }

    @Implementation
    protected static void invokeCommand(long session, int commandId, Parameter p0, Parameter p1, Parameter p2, Parameter p3, NativeReturn nativeReturn) {
        TeeDevice.invokeCommand(session, commandId, p0, p1, p2, p3, nativeReturn);
    }

    @Implementation
    protected static int loadTeec(int mcDeviceId, String soName, String packageName) {
        return TeeDevice.loadTeec(mcDeviceId, soName, packageName);
    }

    @Implementation
    protected static long openSession(long context, byte[] destination, NativeReturn nativeReturn) {
        return TeeDevice.openSession(context, destination, nativeReturn);
    }

    @Implementation
    protected static void registerPlatformContext(android.content.Context context) {
        TeeDevice.registerPlatformContext(context);
    }

    @Implementation
    protected static void closeSession(long session) {
        TeeDevice.closeSession(session);
    }
}
