package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.welvara.digitalkey.securestorage.tee.ResultCallback;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;
import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import com.welvara.digitalkey.securestorage.tee.ShadowKstNfc;
import com.welvara.digitalkey.securestorage.tee.ShadowKstNfc2;
import com.talnobex.teec4java.ShadowTeec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import errors.CallbackError;

/**
 * Runs the secure storage over the TA stand-in: start (which first asks the TEE for the device
 * id through the TA lifecycle agent), initDeviceKey, storeAuthKey, bindDevice,
 * wrapKey (then storeKeyBox with the wrapped MAC) and readKeyInfos, printing each result.
 * Run: mvn -q test -Dtest=SecureStorageExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowKstNfc.class, ShadowKstNfc2.class, ShadowTeec.class})
public class SecureStorageExample {

    @Test
    public void run() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // the device's own id, which the storage's SUID carries
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789ABCDEF");
        TeeSecureStorage storage = TeeSecureStorage.getInstance();

        storage.start(context, new ResultCallback() {
            @Override
            public void onFailure(CallbackError errorInfo) {
                System.out.println("start: failure " + errorInfo.getMessage());
            }

            @Override
            public void onSuccess() {
                System.out.println("start: success");
            }
        });
        // the device id arrives on the main looper, then the install goes on
        for (int i = 0; i < 1000 && !storage.isInited(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("  state " + storage.getState() + ", TA version " + storage.getTaVersion(context)
                + ", suid " + storage.getSuid(context));

        storage.initDeviceKey(context);
        System.out.println("initDeviceKey: session opened");

        byte[] authKey = HexStringConverter.stringToHex("00112233445566778899AABBCCDDEEFF");
        System.out.println("storeAuthKey: " + storage.storeAuthKey(context, "thp", authKey)
                + ", state " + storage.getState());

        storage.bindDevice(context);
        System.out.println("bindDevice: bound " + storage.isKeyBound());

        byte[] vehicleKey = "vehicle key 0001".getBytes();
        byte[] mac = storage.wrapKey(vehicleKey);
        System.out.println("wrapKey: " + HexStringConverter.hexToString(mac));

        byte[][] box = storage.storeKeyBox(ByteUtils.append(new byte[][]{vehicleKey, mac}));
        System.out.println("storeKeyBox: id " + HexStringConverter.hexToString(box[0]));

        System.out.println("readKeyInfos: " + Arrays.toString(storage.readKeyInfos()));
        System.out.println("parseKeyInfo(empty): " + TeeSecureStorage.parseKeyInfo(new byte[0]));
    }
}
