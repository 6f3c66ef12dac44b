/*
 * Stand-in for the MSSP fork's JCA provider (obfuscated BouncyCastle fork), registered as "MSSP":
 * offers BouncyCastle's services under that name, and the fork's KeyFactory "SM2" as BC's EC one.
 */
package cn.org.bjca.mssp.msspjce.jce.provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;

public class MSSPProvider extends Provider {
    public MSSPProvider() {
        super("MSSP", 1.0, "MSSP stand-in over BouncyCastle");
        BouncyCastleProvider bc = new BouncyCastleProvider();
        putAll(bc);
        put("KeyFactory.SM2", bc.getProperty("KeyFactory.EC"));
    }
}
