package cert;

import an.ay_2;
import an.az_2;

import cn.org.bjca.mssp.msspjce.asn1.o_2;

import java.security.InvalidKeyException;
import java.security.PublicKey;

/**
 * Key structure built from an encoded extension value or a public key.
 */
public  class PublicKeyInfo
    extends ay_2
{
    
    /**
     * Construct a PublicKeyInfo from an encoded extension value.
     *
     * @param bytes the encoded extension value
     */
    public  PublicKeyInfo(
        byte[]         bytes)
    {
        super((o_2)CertExtensions.unwrapExtension(bytes));
    }
    
    private static o_2 publicKeyInfo(PublicKey pubKey) throws InvalidKeyException {
        try{
	    	az_2 skuca = az_2.a(pubKey.getEncoded());
	       
	    	ay_2 skusa = new ay_2(skuca);
	    	o_2 skuk = (o_2)skusa.c();
	       
            return skuk;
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
