package com.talnobex.teec4java;

import com.talnobex.asn1types.gp.CmdRespPayload;
import com.talnobex.asn1types.gp.ContainerContent;
import com.talnobex.asn1types.gp.CryptoData;
import com.talnobex.asn1types.gp.SDLifecycleState;
import com.talnobex.asn1types.gp.SUID;
import com.talnobex.asn1types.gp.SecurityContainer;
import com.talnobex.asn1types.gp.TeeDefinition;
import com.talnobex.asn1types.gp.UUID;
import com.talnobex.asn1types.gp.constants.ContainerTypes;
import com.talnobex.asn1types.gp.cryptographicdata.MagicBytes;
import com.talnobex.asn1types.gp.cryptographicdata.UnblockSDResponseCryptoData;
import com.talnobex.asn1types.gp.securitycontainer.getsddefresp.GetSdDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.gettadefresp.GetTaDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.getteedefresp.GetTeeDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitydomain.getsddefcmdresp.GetSdDefCmdRespSecurityDomain;
import com.talnobex.asn1types.gp.trustedapplication.TrustedApplication;
import com.talnobex.asn1types.gp.trustedapplication.Version;
import com.talnobex.tam.TmfCommand;
import com.talnobex.teec4java.values.MobicoreRetCodes;
import com.talnobex.teec4java.values.TeeErrors;
import com.talnobex.teec4java.values.TeeOrigin;
import com.talnobex.teec4java.values.TlApiErrors;
import com.talnobex.utils.HexUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TEE device and its native client libraries (libTee, libTeeJni), which Teec's
 * native methods reach: it has the same methods, in Java. It keeps the device's state in memory:
 * the SDTA loaded by the LTA trustlet, the device key and auth token the middleware trustlet
 * provisions, the security domains and the installed TAs, which the SDTA's TMF commands (see
 * TmfCommand) create, unblock, install, update, personalize and remove; an encrypted TA binary
 * installs only with the key a STORE_TA_KEY command stored just before. Tests route Teec's
 * natives here (a Robolectric shadow).
 */
public final class TeeDevice {
    static final int SDTA_INITIALIZE = 0x696E6974;
    static final int TAF_HANDLE_AUTHORIZATION = 0xC20000;
    static final byte[] SDTA_UUID = HexUtils.toByteArray("603E1482A5C65582B919D3016A171FC5");
    static final String TRUSTED_OS_VERSION = "stand-in TEE 1.0";
    static final int SD_BLOCKED = 0;
    static final int SD_ACTIVE = 1;

    /**
     * Whether a hardware TEE is there; without one only the software protection (2) loads.
     */
    public static boolean teeAvailable = true;
    static byte[] suid;
    static boolean sdtaInstalled;
    static boolean deviceKey;
    static final Map<String, Integer> securityDomains = new HashMap<>();
    static final Map<String, int[]> trustedApps = new LinkedHashMap<>();
    static final Map<String, byte[]> persoData = new HashMap<>();
    static byte[] taKey;
    static final Map<Integer, ByteBuffer> trustletBuffers = new HashMap<>();
    static final Map<Integer, String> trustlets = new HashMap<>();
    static long nextHandle = 1;

    static {
        reset();
    }

    private TeeDevice() {
    }

    /**
     * A new device: no SDTA, no device key, no SD, no TA.
     */
    public static synchronized void reset() {
        teeAvailable = true;
        suid = new byte[16];
        new SecureRandom().nextBytes(suid);
        sdtaInstalled = false;
        deviceKey = false;
        securityDomains.clear();
        trustedApps.clear();
        persoData.clear();
        taKey = null;
        trustletBuffers.clear();
        trustlets.clear();
    }

    public static synchronized byte[] getPersoData(String taUUIDHex) {
        return persoData.get(taUUIDHex.toLowerCase());
    }

    public static synchronized int loadTeec(int mode, String soName, String packageName) {
        if (mode == 2) {
            return 2;
        }
        return teeAvailable ? 1 : 0;
    }

    public static synchronized int fallback() {
        return 2;
    }

    public static synchronized long initializeContext(String name) {
        return nextHandle++;
    }

    public static synchronized long openSession(long context, byte[] destination, NativeReturn nativeReturn) {
        if (context == 0 || !sdtaInstalled || !Arrays.equals(destination, SDTA_UUID)) {
            nativeReturn.set(TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND.getValue(), TeeOrigin.ORIGIN_TEE.getValue());
            return 0;
        }
        nativeReturn.set(TeeErrors.TEEC_SUCCESS.getValue(), TeeOrigin.ORIGIN_TEE.getValue());
        return nextHandle++;
    }

    public static synchronized void invokeCommand(long session, int commandId, Parameter p0, Parameter p1, Parameter p2, Parameter p3, NativeReturn nativeReturn) {
        if (session == 0) {
            nativeReturn.set(TeeErrors.TEEC_ERROR_BAD_STATE.getValue(), TeeOrigin.ORIGIN_API.getValue());
        } else if (commandId == SDTA_INITIALIZE) {
            // the auth token comes with the command, or was provisioned by the middleware
            boolean ok = deviceKey || p0 != null;
            nativeReturn.set(ok ? 0 : TlApiErrors.E_SDTA_AUTHTOKEN_MISSING.getValue(), TeeOrigin.ORIGIN_TRUSTED_APP.getValue());
        } else if (commandId == TAF_HANDLE_AUTHORIZATION && p0 != null && p1 != null) {
            MemoryReference out = (MemoryReference) p1;
            byte[] response = execute(((MemoryReference) p0).buffer);
            if (response.length > out.buffer.length) {
                nativeReturn.set(TeeErrors.TEEC_ERROR_SHORT_BUFFER.getValue(), TeeOrigin.ORIGIN_TEE.getValue());
                return;
            }
            System.arraycopy(response, 0, out.buffer, 0, response.length);
            out.size = response.length;
            nativeReturn.set(TeeErrors.TEEC_SUCCESS.getValue(), TeeOrigin.ORIGIN_TRUSTED_APP.getValue());
        } else {
            nativeReturn.set(TeeErrors.TEEC_ERROR_BAD_PARAMETERS.getValue(), TeeOrigin.ORIGIN_TRUSTED_APP.getValue());
        }
    }

    /**
     * The SDTA: runs one TMF command and answers with a security container.
     */
    static byte[] execute(byte[] encodedCommand) {
        TmfCommand command;
        try {
            command = TmfCommand.decode(encodedCommand);
        } catch (RuntimeException e) {
            return status(0, TeeErrors.TEEC_ERROR_BAD_FORMAT);
        }
        int type = command.type();
        String target = command.target() == null ? null : HexUtils.toHexString(command.target()).toLowerCase();
        int[] ta = target == null ? null : trustedApps.get(target);
        switch (type) {
            case ContainerTypes.GET_TEE_DEF: {
                List<TrustedApplication> installed = new ArrayList<>();
                for (Map.Entry<String, int[]> entry : trustedApps.entrySet()) {
                    installed.add(new TrustedApplication(new UUID(HexUtils.toByteArray(entry.getKey())), new Version(entry.getValue()[0])));
                }
                byte[] definition = new TeeDefinition(suid, TRUSTED_OS_VERSION.getBytes(StandardCharsets.UTF_8), installed).toByteArray();
                return new GetTeeDefRespSecurityContainer(1, type, 0, definition).toByteArray();
            }
            case ContainerTypes.GET_SD_DEF: {
                Integer state = securityDomains.get(target);
                if (state == null) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                CmdRespPayload sdAnswer = new CmdRespPayload(0);
                sdAnswer.setCryptoData(new CryptoData(new UnblockSDResponseCryptoData(new SUID(new UUID(suid)), new UUID(command.target()), new MagicBytes(new byte[]{0x4D, 0x42}))));
                SecurityContainer embedded = new SecurityContainer(1, new ContainerContent(type, null, sdAnswer));
                return new GetSdDefRespSecurityContainer(1, type, 0, new GetSdDefCmdRespSecurityDomain(new SDLifecycleState(state), embedded)).toByteArray();
            }
            case ContainerTypes.INSTALL_SD:
                if (securityDomains.containsKey(target)) {
                    return status(type, TeeErrors.TEEC_ERROR_ACCESS_CONFLICT);
                }
                securityDomains.put(target, SD_BLOCKED);
                return status(type, TeeErrors.TEEC_SUCCESS);
            case ContainerTypes.UNBLOCK_SD:
                if (!securityDomains.containsKey(target)) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                if (!Arrays.equals(command.authorization(), TmfCommand.authorization(suid, command.target()))) {
                    return status(type, TeeErrors.TEEC_ERROR_SECURITY);
                }
                securityDomains.put(target, SD_ACTIVE);
                return status(type, TeeErrors.TEEC_SUCCESS);
            case ContainerTypes.GET_TA_DEF:
                if (ta == null) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                return new GetTaDefRespSecurityContainer(1, type, 0, new TrustedApplication(new UUID(command.target()), new Version(ta[0]))).toByteArray();
            case ContainerTypes.INSTALL_TA:
                if (!securityDomains.containsValue(SD_ACTIVE)) {
                    return status(type, TeeErrors.TEEC_ERROR_BAD_STATE);
                }
                if (ta != null) {
                    return status(type, TeeErrors.TEEC_ERROR_ACCESS_CONFLICT);
                }
                if (!binaryReadable(command)) {
                    return status(type, TeeErrors.TEEC_ERROR_SECURITY);
                }
                trustedApps.put(target, new int[]{command.taVersion(), 0});
                return status(type, TeeErrors.TEEC_SUCCESS);
            case ContainerTypes.LOCK_TA:
            case ContainerTypes.UPDATE_TA:
            case ContainerTypes.UNINSTALL_TA:
                if (ta == null) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                if (type == ContainerTypes.LOCK_TA) {
                    ta[1] = 1;
                } else if (type == ContainerTypes.UNINSTALL_TA) {
                    trustedApps.remove(target);
                    persoData.remove(target);
                } else if (ta[1] == 0) {
                    return status(type, TeeErrors.TEEC_ERROR_BAD_STATE);
                } else if (!binaryReadable(command)) {
                    return status(type, TeeErrors.TEEC_ERROR_SECURITY);
                } else {
                    trustedApps.put(target, new int[]{command.taVersion(), 0});
                }
                return status(type, TeeErrors.TEEC_SUCCESS);
            case ContainerTypes.STORE_PERSO_DATA:
                if (ta == null) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                if (!Arrays.equals(command.authorization(), TmfCommand.authorization(suid, command.target(), command.data()))) {
                    return status(type, TeeErrors.TEEC_ERROR_SECURITY);
                }
                persoData.put(target, command.data());
                return status(type, TeeErrors.TEEC_SUCCESS);
            case TmfCommand.STORE_TA_KEY:
                if (!securityDomains.containsKey(target)) {
                    return status(type, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
                }
                if (!Arrays.equals(command.authorization(), TmfCommand.authorization(suid, command.target(), command.data()))) {
                    return status(type, TeeErrors.TEEC_ERROR_SECURITY);
                }
                taKey = command.data();
                return status(type, TeeErrors.TEEC_SUCCESS);
            default:
                return status(type, TeeErrors.TEEC_ERROR_NOT_SUPPORTED);
        }
    }

    /**
     * A binary is taken as plain unless a key was stored; that key serves one install or update.
     */
    private static boolean binaryReadable(TmfCommand command) {
        try {
            return taKey == null || TmfCommand.open(taKey, command.data()) != null;
        } catch (GeneralSecurityException e) {
            return false;
        } finally {
            taKey = null;
        }
    }

    private static byte[] status(int type, TeeErrors returnCode) {
        return new SecurityContainer(1, new ContainerContent(type, null, new CmdRespPayload(returnCode.getValue()))).toByteArray();
    }

    /**
     * Closing does nothing here, so a handle stays usable afterwards: invokeCommand checks only
     * that a session is non-zero, and openSession keeps no list of open sessions. This is unlike a
     * TEE client, where a closed session takes no more commands.
     */
    public static synchronized void closeSession(long session) {
    }

    public static synchronized void finalizeContext(long context) {
    }

    public static synchronized void registerPlatformContext(Object context) {
    }

    // MobiCore driver: the LTA and middleware trustlets, talked to through a shared buffer

    public static synchronized int mcOpenDevice(int deviceId) {
        return 0;
    }

    public static synchronized int mcCloseDevice(int deviceId) {
        return 0;
    }

    /** The driver maps align pages of 4096 bytes, so a buffer longer than that can't be had. */
    public static synchronized McMallocWsmResponse allocate(int deviceId, int size, int align) {
        if (size > align * 4096) {
            return new McMallocWsmResponse(MobicoreRetCodes.MC_DRV_ERR_INVALID_PARAMETER.getErrorCode(), null);
        }
        return new McMallocWsmResponse(0, ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN));
    }

    public static synchronized int deallocate(ByteBuffer buffer, int deviceId) {
        return 0;
    }

    /**
     * Trustlet binaries start with their name: "LTA" or "MWGETAT".
     */
    public static synchronized McOpenTrustletResponse mcOpenTrustlet(int deviceId, byte[] binary, ByteBuffer sharedBuffer) {
        String header = new String(binary, 0, Math.min(binary.length, 7), StandardCharsets.US_ASCII);
        String name = header.startsWith("MWGETAT") ? "MWGETAT" : header.startsWith("LTA") ? "LTA" : null;
        if (name == null) {
            return new McOpenTrustletResponse(0x28, 0, 0, deviceId);
        }
        int sessionId = (int) nextHandle++;
        trustlets.put(sessionId, name);
        trustletBuffers.put(sessionId, sharedBuffer);
        return new McOpenTrustletResponse(0, 0, sessionId, deviceId);
    }

    public static synchronized int mcNotify(int sessionId, int deviceId) {
        ByteBuffer buffer = trustletBuffers.get(sessionId);
        if (buffer == null) {
            return 0x08;
        }
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        if ("LTA".equals(trustlets.get(sessionId))) {
            byte[] sdta = new byte[buffer.getInt(4)];
            ByteBuffer data = buffer.duplicate();
            data.position(8);
            data.get(sdta);
            boolean valid = new String(sdta, StandardCharsets.US_ASCII).startsWith("SDTA");
            sdtaInstalled |= valid;
            buffer.putInt(0, valid ? 0 : TeeErrors.TEEC_ERROR_BAD_FORMAT.getValue());
            buffer.putInt(4, deviceKey ? 1 : 0);
        } else {
            deviceKey = true;
            buffer.putInt(0, 0);
        }
        return 0;
    }

    /**
     * Returns at once and ignores the timeout: mcNotify has already written the trustlet's answer
     * into the shared buffer before it returned.
     */
    public static synchronized int mcWaitNotification(int sessionId, int deviceId, int timeout) {
        return 0;
    }

    public static synchronized int mcCloseSession(int sessionId, int deviceId) {
        trustlets.remove(sessionId);
        trustletBuffers.remove(sessionId);
        return 0;
    }
}
