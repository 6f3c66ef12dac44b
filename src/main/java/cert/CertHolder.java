package cert;

import an.ab_2;
import an.ac_2;
import an.az_2;
import an.bt_2;
import an.bu_2;
import an.i_2;
import an.y_2;

import cn.org.bjca.mssp.msspjce.asn1.j_2;
import cn.org.bjca.mssp.msspjce.asn1.o_2;
import cn.org.bjca.mssp.msspjce.asn1.t_2;

import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

/**
 * Identifier structure built from an encoded extension value, a certificate
 * (issuer, public key and serial number) or a public key.
 */
public class CertHolder extends i_2
{
    /**
     * Construct a CertHolder from an encoded extension value.
     *
     * @param bytes the encoded extension value
     */
    public CertHolder(
        byte[]         bytes)
    {
        super((t_2)CertExtensions.unwrapExtension(bytes));
    }

    public CertHolder(
        bt_2   obj)
    {
        super((t_2)obj.c());
    }

    public CertHolder(
        y_2    obj)
    {
        super((t_2)obj.g());
    }

    private static t_2 certificateStructure(
            X509Certificate cert)
               throws CertificateParsingException
    {
       try{
           
    	   t_2 skuk1 = null;
    	   if(cert.getVersion()!=3)
    	   {
	    	   ab_2 skuca = new ab_2(cl.i_2.a(cert));
	    	   j_2 skusb = new j_2(cert.getPublicKey().getEncoded());
	    	   az_2 skusa = new az_2((t_2) skusb.d());
	       
	    	   i_2 skup = new i_2 (skusa, new  ac_2(skuca), cert.getSerialNumber());
	           skuk1 = (t_2)skup.c();
    	   }
    	   else
    	   {
    		    ab_2 skuca = new ab_2(cl.i_2.a(cert));
            	byte[] skuk2 = cert.getExtensionValue(bu_2.b.d());
            	if (skuk2 != null) {
	        		o_2 skuo = (o_2)CertExtensions.unwrapExtension(skuk2);
	        		i_2 skup = new i_2 (skuo.f(), new  ac_2(skuca), cert.getSerialNumber());
	        		skuk1 = (t_2)skup.c();
	        	}
            	else 
            	{
	        		j_2 skusb = new j_2(cert.getPublicKey().getEncoded());
	        	   	az_2 skusa = new az_2((t_2) skusb.d());
	        	    i_2 skup = new i_2 (skusa, new  ac_2(skuca), cert.getSerialNumber());
	                skuk1 = (t_2)skup.c();
            	}
    	   } 
           return skuk1;
           
       }
       catch (Exception e)
       {     
           throw new CertificateParsingException("Exception extracting certificate details: "
              + e.toString());
       }
    }


	private static t_2 publicKeyStructure(PublicKey pubKey) throws InvalidKeyException {
		try {
			j_2 skub = new j_2(pubKey.getEncoded());
			az_2 skuc = new az_2((t_2) skub.d());
			i_2 skup = new i_2 (skuc);

			return (t_2)skup.c();
		} catch (Exception e) {
			throw new InvalidKeyException("can't process key: " + e);
		} 
	}
    
    
    /**
     * Construct a CertHolder from a X509Certificate
     * 
     * @param cert the x509 certificate
     */
    public CertHolder(
              X509Certificate  cert) throws CertificateParsingException
    {
       super(certificateStructure(cert));
    }
    
    public CertHolder(PublicKey pubKey) throws InvalidKeyException {
        super(publicKeyStructure(pubKey));
    }
}
