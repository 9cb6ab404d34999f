package com.talnobex.teec4java.values;

/**
 * Functions return error codes from standard return values to explain the result of the function.<BR->
 * During normal operation, the function returns MC_DRV_OK.<BR->
 * When an error occurs, the function returns one of the following error codes:
 */
public enum MobicoreRetCodes {
    /**
     * Function completed successful. No error occurred.
     */
    MC_DRV_OK(0x00),
    /**
     * Unknown device, i.e. the device identifier is not available.
     */
    MC_DRV_ERR_UNKNOWN_DEVICE(0x07),
    /**
     * Notification error, i.e. initialization of the notification mechanism failed.
     */
    MC_DRV_ERR_NOTIFICATION(0x02),
    /**
     * Function not implemented, i.e. the function is present but currently not implemented.
     */
    MC_DRV_ERR_NOT_IMPLEMENTED(0x03),
    /**
     * Device driver is already in use by another program instance.
     */
    MC_DRV_ERR_OUT_OF_RESOURCES(0x04),
    /**
     * Device driver is not initialized.
     */
    MC_DRV_ERR_INIT(0x05),
    /**
     * Generic/unknown error
     */
    MC_DRV_ERR_UNKNOWN(0x06),
    /**
     * Unknown session, e.g. session identifier is not available.
     */
    MC_DRV_ERR_UNKNOWN_SESSION(0x08),
    /**
     * The current operation is invalid with regard to the state of the trustlet session.
     */
    MC_DRV_ERR_INVALID_OPERATION(0x09),
    /**
     * The driver response has the wrong length for the driver command.
     */
    MC_DRV_ERR_INVALID_RESPONSE(0x0A),
    /**
     * Call timed out without a response.
     */
    MC_DRV_ERR_TIMEOUT(0x0B),
    /**
     * No free memory to load the trustlet into secure world.
     */
    MC_DRV_ERR_NO_FREE_MEMORY(0x0C),
    /**
     * Free of memory failed for an address in secure world associated with the current trustlet.
     */
    MC_DRV_ERR_FREE_MEMORY_FAILED(0x0D),
    /**
     * The current trustlet session is still running when an operation required it to be closed.
     */
    MC_DRV_ERR_SESSION_PENDING(0x0E),
    /**
     * Cannot connect to MobiCore Driver Daemon.
     */
    MC_DRV_ERR_DAEMON_UNREACHABLE(0x0F),
    /**
     * The device file of the kernel module could not be opened.
     */
    MC_DRV_ERR_INVALID_DEVICE_FILE(0x10),
    /**
     * Invalid parameter.
     */
    MC_DRV_ERR_INVALID_PARAMETER(0x11),
    /**
     * Unspecified error from Kernel Module (possibly file descriptors exhausted).
     */
    MC_DRV_ERR_KERNEL_MODULE(0x12),
    /**
     * Remapping of a virtual address buffer failed.
     */
    MC_DRV_ERR_BULK_MAPPING(0x13),
    /**
     * Unmapping of a virtual address failed.
     */
    MC_DRV_ERR_BULK_UNMAPPING(0x14),
    /**
     * The notification received is not the one, expected.
     */
    MC_DRV_INFO_NOTIFICATION(0x15),
    /**
     * Problems encountered during a notification queue operation.
     */
    MC_DRV_ERR_NQ_FAILED(0x16),
    /**
     * Error due to version mismatch from driver and Daemon.
     */
    MC_DRV_ERR_DAEMON_VERSION(0x17),
    /**
     * Device driver container has wrong version number.
     */
    MC_DRV_ERR_CONTAINER_VERSION(0x18),
    /**
     * Container has wrong public Key
     */
    MC_DRV_ERR_WRONG_PUBLIC_KEY(0x19),
    /**
     * Container type is wrong.
     */
    MC_DRV_ERR_CONTAINER_TYPE_MISMATCH(0x1A),
    /**
     * Container is locked (or not activated), can't be used.
     */
    MC_DRV_ERR_CONTAINER_LOCKED(0x1B),
    /**
     * SPID not registered with StoC.
     */
    MC_DRV_ERR_SP_NO_CHILD(0x1C),
    /**
     * TLTHH not registered with StoC.
     */
    MC_DRV_ERR_TL_NO_CHILD(0x1D),
    /**
     * cannot unwrap rootcontainer.
     */
    MC_DRV_ERR_UNWRAP_ROOT_FAILED(0x1E),
    /**
     * cannot unwrap service provider container.
     */
    MC_DRV_ERR_UNWRAP_SP_FAILED(0x1F),
    /**
     * Cannot unwrap trustlet container.
     */
    MC_DRV_ERR_UNWRAP_TRUSTLET_FAILED(0x20),
    /**
     * Device Driver not open.
     */
    MC_DRV_ERR_DAEMON_DEVICE_NOT_OPEN(0x21),
    /**
     * Trustlet attestation error.
     */
    MC_DRV_ERR_TA_ATTESTATION_ERROR(0x22),
    /**
     * The system call was interrupted by a signal (internal only).
     */
    MC_DRV_ERR_INTERRUPTED_BY_SIGNAL(0x23),
    /**
     * cannot start service (maybe blocked)
     */
    MC_DRV_ERR_SERVICE_BLOCKED(0x24),
    /**
     * The service is already running and locked (i.e. another session is active)
     */
    MC_DRV_ERR_SERVICE_LOCKED(0x25),
    /**
     * The service has been killed
     */
    MC_DRV_ERR_SERVICE_KILLED(0x26),
    /**
     * All possible instance ids are used by currently running services
     */
    MC_DRV_ERR_NO_FREE_INSTANCES(0x27),
    /**
     * Header of loaded TA is invalid (maybe signature).
     */
    MC_DRV_ERR_TA_HEADER_ERROR(0x28);

    /**
     * InvokeCommand operation failed on MCP socket.
     */
    public static final MobicoreRetCodes MC_DRV_ERR_MCP_ERROR = MC_DRV_ERR_DAEMON_UNREACHABLE;
    /**
     * Trustlet payload length is invalid
     */
    public static final MobicoreRetCodes MC_DRV_ERR_INVALID_LENGTH = MC_DRV_ERR_NO_FREE_MEMORY;
    /**
     * Cannot connect to kernel module driver
     */
    public static final MobicoreRetCodes MC_DRV_ERR_KMOD_NOT_OPEN = MC_DRV_ERR_INVALID_LENGTH;
    /**
     * Buffer already is mapped to secure world
     */
    public static final MobicoreRetCodes MC_DRV_ERR_BUFFER_ALREADY_MAPPED = MC_DRV_ERR_BULK_MAPPING;
    /**
     * A required bulk buffer no longer exists in the driver
     */
    public static final MobicoreRetCodes MC_DRV_ERR_BLK_BUFF_NOT_FOUND = MC_DRV_ERR_BULK_UNMAPPING;
    /**
     * An internal WSM object could not be found.
     */
    public static MobicoreRetCodes MC_DRV_ERR_WSM_NOT_FOUND = MC_DRV_ERR_INVALID_PARAMETER;
    /**
     * The received WSM handle could not be found in the WSM Object DB
     */
    public static final MobicoreRetCodes MC_DRV_ERR_DAEMON_WSM_HANDLE_NOT_FOUND = MC_DRV_ERR_INVALID_PARAMETER;
    /**
     * specified client data pointer from a kernel message is invalid
     */
    public static final MobicoreRetCodes MC_DRV_ERR_DAEMON_UNKNOWN_SESSION = MC_DRV_ERR_UNKNOWN_SESSION;
    /**
     * Trying to open an already open device
     */
    public static MobicoreRetCodes MC_DRV_ERR_DEVICE_ALREADY_OPEN = MC_DRV_ERR_INVALID_OPERATION;
    /**
     * Connecting to the secure world Daemon socket failed
     */
    public static MobicoreRetCodes MC_DRV_ERR_SOCKET_CONNECT = MC_DRV_ERR_MCP_ERROR;
    /**
     * Writing on the socket failed
     */
    public static MobicoreRetCodes MC_DRV_ERR_SOCKET_WRITE = MC_DRV_ERR_MCP_ERROR;
    /**
     * Reading from the socket failed
     */
    public static MobicoreRetCodes MC_DRV_ERR_SOCKET_READ = MC_DRV_ERR_MCP_ERROR;
    /**
     * Received a message of unknown length
     */
    public static MobicoreRetCodes MC_DRV_ERR_SOCKET_LENGTH = MC_DRV_ERR_MCP_ERROR;
    /**
     * Opening the device file or the socket failed
     */
    public static MobicoreRetCodes MC_DRV_ERR_DEVICE_FILE_OPEN = MC_DRV_ERR_MCP_ERROR;
    /**
     * Data buffer missing.
     */
    public static MobicoreRetCodes MC_DRV_ERR_NULL_POINTER = MC_DRV_ERR_DAEMON_WSM_HANDLE_NOT_FOUND;
    /**
     * Tci buffer is too big
     */
    public static MobicoreRetCodes MC_DRV_ERR_TCI_TOO_BIG = MC_DRV_ERR_DAEMON_WSM_HANDLE_NOT_FOUND;
    /**
     * The size of the given TCI + the size of the given Data buffer is greater
     * than the Daemon can handle.
     */
    public static MobicoreRetCodes MC_DRV_ERR_TCI_GREATER_THAN_WSM = MC_DRV_ERR_DAEMON_WSM_HANDLE_NOT_FOUND;
    /**
     * File with the given trustlet name not found
     */
    public static MobicoreRetCodes MC_DRV_ERR_TRUSTLET_NOT_FOUND = MC_DRV_ERR_INVALID_DEVICE_FILE;
    /**
     * Trusted Application not found
     */
    public static MobicoreRetCodes MC_DRV_ERR_TRUSTED_APPLICATION_NOT_FOUND = MC_DRV_ERR_INVALID_DEVICE_FILE;
    /**
     * Problem with the kernel module
     */
    public static MobicoreRetCodes MC_DRV_ERR_DAEMON_KMOD_ERROR = MC_DRV_ERR_MCP_ERROR;
    /**
     * Error during file system access
     */
    public static MobicoreRetCodes MC_DRV_ERR_DAEMON_MCI_ERROR = MC_DRV_ERR_MCP_ERROR;

    private int errorCode;

    /**
     * Each constant's code is set once. If two constants shared a code, fromReturnCode would only
     * ever return the earlier one.
     */
    MobicoreRetCodes(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Only enum constants are searched. The static aliases above are not in values(), so a code
     * always maps back to its constant. For example, 0x11 yields MC_DRV_ERR_INVALID_PARAMETER,
     * never MC_DRV_ERR_NULL_POINTER. Each alias is the same object as its target, and chains
     * resolve fully: MC_DRV_ERR_KMOD_NOT_OPEN goes through MC_DRV_ERR_INVALID_LENGTH to
     * MC_DRV_ERR_NO_FREE_MEMORY, code 0x0C. An alias must be declared below any alias it refers
     * to.
     */
    public static MobicoreRetCodes fromReturnCode(int errorCode) {
        // values() returns a new array on each call, and the scan is linear over the 40 constants.
        MobicoreRetCodes[] values = MobicoreRetCodes.values();
        for (MobicoreRetCodes v : values) {
            // Codes are distinct, so the first match is the only one. Declaration order does not
            // follow code order: MC_DRV_ERR_UNKNOWN_DEVICE, 0x07, comes second. So ordinal() must
            // never be used as the code.
            if (v.getErrorCode() == errorCode) {
                return v;
            }
        }
        // No constant has 0x01, a negative value or anything above 0x28, so such codes give null.
        // Callers must check for null before switching on the result or calling getErrorCode().
        return null;
    }

    /**
     * For an alias this is its target's code; MC_DRV_ERR_SOCKET_READ gives 0x0F.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
