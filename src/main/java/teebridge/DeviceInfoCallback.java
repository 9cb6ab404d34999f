package teebridge;

import android.content.Context;
import android.preference.PreferenceManager;

import com.talnobex.components.thpagent.event.DeviceInfo;
import com.talnobex.components.thpagent.listener.GetDeviceInfoListener;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

/**
 * Receives the device info that TeeSecureStorage.start and initForHce ask the agent for. A device
 * id is kept (hex) as the saved device id, so later starts skip the query; then the TA install
 * goes on. Without device info the install goes on all the same.
 */
public class DeviceInfoCallback implements GetDeviceInfoListener {
    public final TeeSecureStorage storage;
    public final Context context;

    /** requestCode and retry come from the caller and do not change the handling. */
    public DeviceInfoCallback(TeeSecureStorage storage, int requestCode, Context context, boolean retry) {
        this.storage = storage;
        this.context = context;
    }

    @Override
    public void onGetDeviceInfoCompleted(DeviceInfo deviceInfo, Throwable exception) {
        if (exception != null) {
            exception.printStackTrace();
        } else if (deviceInfo != null && deviceInfo.getDeviceId() != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("teeStorage.tee.savedSuid", HexStringConverter.hexToString(deviceInfo.getDeviceId().getBytes()))
                    .apply();
        }
        storage.installTa(context);
    }
}
