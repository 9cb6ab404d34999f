/*
 * Checks the SIM helpers: CarrierList maps an MCC+MNC operator code to a carrier name, and
 * SimUtils reads the SIM operator and line number from TelephonyManager. The Robolectric shadow
 * supplies those values. The second test therefore grants both phone permissions first, then
 * rewrites the operator and number between assertions, and each read sees the latest value.
 */
package com.welvara.digitalkey.securestorage.usim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SimLookupTest {

    @Test
    public void carrierIsFoundByMccMnc() {
        assertEquals("SKT", CarrierList.getName("45005"));
        // A six-digit code, with a three-digit MNC, resolves just as a five-digit one does.
        assertEquals("LGU", CarrierList.getName("450006"));
        // An unlisted code gives "UNKNOWN" rather than null, even when its MCC is listed, and so
        // does a null code.
        assertEquals("UNKNOWN", CarrierList.getName("45099"));
        assertEquals("UNKNOWN", CarrierList.getName(null));
        assertTrue(CarrierList.isKT("45008"));
        assertFalse(CarrierList.isSKT("45002"));
    }

    @Test
    public void simOperatorAndLineNumberAreRead() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setSimOperator("45005");
        assertEquals("450", SimUtils.getSimMCC(app));
        // The MNC keeps its leading zero: "45005" splits as "450" and "05", so joining the two
        // rebuilds the exact code that getName expects.
        assertEquals("05", SimUtils.getSimMNC(app));
        assertEquals("SKT", CarrierList.getName(SimUtils.getSimMCC(app) + SimUtils.getSimMNC(app)));
        // no SIM, or one not ready: the operator is empty
        tm.setSimOperator("");
        assertEquals("", SimUtils.getSimMCC(app));
        assertEquals("", SimUtils.getSimMNC(app));

        tm.setLine1Number("+821012345678");
        // A +82 number comes back in domestic form, with the country code replaced by a leading 0.
        assertEquals("01012345678", SimUtils.getPhoneNumber(app));
        // other numbers go through the phone-number library: valid ones keep their national number
        tm.setLine1Number("+1 650-253-0000");
        assertEquals("6502530000", SimUtils.getPhoneNumber(app));
        // A number the library rejects yields an empty string, not the raw line number.
        tm.setLine1Number("+99 12");
        assertEquals("", SimUtils.getPhoneNumber(app));
        tm.setLine1Number("not a number");
        assertEquals("", SimUtils.getPhoneNumber(app));
    }
}
