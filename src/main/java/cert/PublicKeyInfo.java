package cert;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;

import java.security.InvalidKeyException;
import java.security.PublicKey;

/**
 * Key structure built from an encoded extension value or a public key.
 */
public  class PublicKeyInfo
    extends SubjectKeyIdentifier
{
    
    /**
     * Construct a PublicKeyInfo from an encoded extension value.
     *
     * @param bytes the encoded extension value
     */
    public  PublicKeyInfo(
        byte[]         bytes)
    {
        super((ASN1OctetString)CertExtensions.unwrapExtension(bytes));
    }
    
    private static ASN1OctetString publicKeyInfo(PublicKey pubKey) throws InvalidKeyException {
        try{
	    	SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(pubKey.getEncoded());
	       
	    	SubjectKeyIdentifier keyId = new JcaX509ExtensionUtils().createSubjectKeyIdentifier(keyInfo);
	    	ASN1OctetString keyIdOctets = (ASN1OctetString)keyId.toASN1Primitive();
	       
            return keyIdOctets;
        }
        catch (Exception e){    	 
            throw new InvalidKeyException("Exception extracting key details: "
               + e.toString());
        } 
        
 	}

    /**
     * Construct a PublicKeyInfo from a PublicKey
     *
     */
    public PublicKeyInfo(PublicKey pubKey) throws InvalidKeyException {
        super(publicKeyInfo(pubKey));
    }
}
