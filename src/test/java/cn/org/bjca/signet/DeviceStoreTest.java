/*
 * Checks DeviceStore's encrypted preferences under Robolectric. A value put through putSecureValue
 * must be stored in another form and read back unchanged. hasAllCerts must be true for an id only
 * when all four certificate keys hold non-empty values.
 */
package cn.org.bjca.signet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signet.client.KeySeedCipher;

@RunWith(RobolectricTestRunner.class)
public class DeviceStoreTest {

    private Context context;

    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        // A fresh seed is generated and stored before each test; the secure values below depend on
        // it.
        KeySeedCipher.updateSeed("860000000000001", KeySeedCipher.generateSeed());
    }

    @Test
    public void secureValueIsStoredEncryptedAndReadBack() {
        DeviceStore.putSecureValue(context, "KEY_ACCESS_TOKEN13800000000", "token-甲");
        // getPreference reads the stored text as is, so it must differ from the plain value that
        // was put.
        String raw = DeviceStore.getPreference(context, "KEY_ACCESS_TOKEN13800000000");
        assertNotEquals("token-甲", raw);
        assertEquals("token-甲", DeviceStore.getSecureValue(context, "KEY_ACCESS_TOKEN13800000000"));
    }

    @Test
    public void blankCertificatesDoNotCount() {
        String id = "13800000001";
        for (String k : new String[] {"RSA_SIGN_CERT", "SM2_SIGN_CERT", "RSA_LOGIN_CERT", "SM2_LOGIN_CERT"}) {
            // Empty strings stored under every key still count as missing certificates.
            DeviceStore.putSecureValue(context, k + id, "");
        }
        assertFalse(DeviceStore.hasAllCerts(id, context));
        for (String k : new String[] {"RSA_SIGN_CERT", "SM2_SIGN_CERT", "RSA_LOGIN_CERT", "SM2_LOGIN_CERT"}) {
            DeviceStore.putSecureValue(context, k + id, "MIIB" + k);
        }
        // With all four keys, each made of its prefix plus the id, non-empty, the check passes.
        assertTrue(DeviceStore.hasAllCerts(id, context));
    }
}
