/* Stand-in for the MSSP fork's ASN1String (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

public interface aa_2 {
    /** getString */
    String a_();
}
