package teebridge;

import android.content.Context;

import com.welvara.digitalkey.securestorage.tee.KstNfc;
import com.welvara.digitalkey.securestorage.tee.KstNfc2;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * One command to the digital key TA. The request carries the command id as entry 0 and the
 * arguments as entries 1, 2, ... (byte arrays as they are, strings as UTF-8). The reply carries the
 * status as entry 0 and the outputs as entries 1, 2, .... The channel is KstNfc when the TEE is
 * enabled for the static context, else KstNfc2.
 *
 * <p>Built with the storage constructor it is the device-info listener of initForHce.
 */
public class TaCommand extends DeviceInfoCallback {
    /** Set by TeeSecureStorage.initDeviceKey before any command runs. */
    public static Context context;

    /** Reported when the reply holds no status. */
    public static final int STATUS_NO_REPLY = 0xFFFF0000;

    private final int id;
    private final Object[] args;
    private LinkedHashMap<Integer, byte[]> reply = new LinkedHashMap<>();

    public TaCommand(TeeSecureStorage storage, int requestCode, Context context, boolean retry) {
        super(storage, requestCode, context, retry);
        this.id = 0;
        this.args = new Object[0];
    }

    private TaCommand(int id, Object[] args) {
        super(null, 0, null, false);
        this.id = id;
        this.args = args;
    }

    public static TaCommand create(int id, Object... args) {
        return new TaCommand(id, args);
    }

    public void execute() {
        LinkedHashMap<Integer, byte[]> request = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            request.put(i + 1, arg instanceof String ? ((String) arg).getBytes(StandardCharsets.UTF_8)
                    : arg == null ? new byte[0] : (byte[]) arg);
        }
        if (TeeSecureStorage.isTeeEnabled(context)) {
            KstNfc channel = new KstNfc();
            channel.pendingEntries = new LinkedHashMap<>();
            channel.parsedEntries = reply;
            channel.addIntEntry(0, id);
            for (int key : request.keySet()) channel.addEntry(key, request.get(key));
            channel.packAndUnpack();
        } else {
            KstNfc2 channel = new KstNfc2();
            channel.pendingEntries = new LinkedHashMap<>();
            channel.parsedEntries = reply;
            channel.addIntEntry(0, id);
            for (int key : request.keySet()) channel.addEntry(key, request.get(key));
            channel.packAndUnpack();
        }
    }

    public int getStatus() {
        byte[] status = reply.get(0);
        if (status == null || status.length != 4) {
            return STATUS_NO_REPLY;
        }
        return ByteBuffer.wrap(status).order(KstNfc.BYTE_ORDER).getInt();
    }

    /** The index-th output, or null when the reply holds fewer. */
    public byte[] getOutput(int index) {
        return reply.get(index + 1);
    }
}
