/* Stand-in for the MSSP fork's util.Integers (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.util;

public class e_2 {
    /** valueOf */
    public static Integer a(int value) {
        return Integer.valueOf(value);
    }
}
