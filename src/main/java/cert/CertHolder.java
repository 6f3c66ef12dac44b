package cert;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509Extension;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.PrincipalUtil;

import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

/**
 * Identifier structure built from an encoded extension value, a certificate
 * (issuer, public key and serial number) or a public key.
 */
public class CertHolder extends AuthorityKeyIdentifier
{
    /**
     * Construct a CertHolder from an encoded extension value.
     *
     * @param bytes the encoded extension value
     */
    public CertHolder(
        byte[]         bytes)
    {
        super((ASN1Sequence)CertExtensions.unwrapExtension(bytes));
    }

    public CertHolder(
        X509Extension   extension)
    {
        super((ASN1Sequence)extension.getParsedValue());
    }

    public CertHolder(
        Extension    extension)
    {
        super((ASN1Sequence)extension.getParsedValue());
    }

    private static ASN1Sequence certificateStructure(
            X509Certificate cert)
               throws CertificateParsingException
    {
       try{
           
    	   ASN1Sequence skuk1 = null;
    	   if(cert.getVersion()!=3)
    	   {
	    	   GeneralName skuca = new GeneralName(PrincipalUtil.getIssuerX509Principal(cert));
	    	   ASN1InputStream skusb = new ASN1InputStream(cert.getPublicKey().getEncoded());
	    	   SubjectPublicKeyInfo skusa = new SubjectPublicKeyInfo((ASN1Sequence) skusb.readObject());
	       
	    	   AuthorityKeyIdentifier skup = new AuthorityKeyIdentifier (skusa, new  GeneralNames(skuca), cert.getSerialNumber());
	           skuk1 = (ASN1Sequence)skup.toASN1Primitive();
    	   }
    	   else
    	   {
    		    GeneralName skuca = new GeneralName(PrincipalUtil.getIssuerX509Principal(cert));
            	byte[] skuk2 = cert.getExtensionValue(X509Extensions.SubjectKeyIdentifier.getId());
            	if (skuk2 != null) {
	        		ASN1OctetString skuo = (ASN1OctetString)CertExtensions.unwrapExtension(skuk2);
	        		AuthorityKeyIdentifier skup = new AuthorityKeyIdentifier (skuo.getOctets(), new  GeneralNames(skuca), cert.getSerialNumber());
	        		skuk1 = (ASN1Sequence)skup.toASN1Primitive();
	        	}
            	else 
            	{
	        		ASN1InputStream skusb = new ASN1InputStream(cert.getPublicKey().getEncoded());
	        	   	SubjectPublicKeyInfo skusa = new SubjectPublicKeyInfo((ASN1Sequence) skusb.readObject());
	        	    AuthorityKeyIdentifier skup = new AuthorityKeyIdentifier (skusa, new  GeneralNames(skuca), cert.getSerialNumber());
	                skuk1 = (ASN1Sequence)skup.toASN1Primitive();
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


	private static ASN1Sequence publicKeyStructure(PublicKey pubKey) throws InvalidKeyException {
		try {
			ASN1InputStream skub = new ASN1InputStream(pubKey.getEncoded());
			SubjectPublicKeyInfo skuc = new SubjectPublicKeyInfo((ASN1Sequence) skub.readObject());
			AuthorityKeyIdentifier skup = new AuthorityKeyIdentifier (skuc);

			return (ASN1Sequence)skup.toASN1Primitive();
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
