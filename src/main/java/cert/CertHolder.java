/*
 * Builds an authority key identifier for the superclass from an extension value, a certificate or
 * a public key. The superclass constructor must run first, so the certificate and key constructors
 * go through static helpers. These helpers build a temporary AuthorityKeyIdentifier, encode it as
 * a sequence, and hand that sequence to the superclass to parse again.
 */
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
        // The bytes must be in the wrapped OCTET STRING form that getExtensionValue returns. The
        // inner value must be a sequence, or the cast fails.
        super((ASN1Sequence)CertExtensions.unwrapExtension(bytes));
    }

    public CertHolder(
        X509Extension   extension)
    {
        // The parsed value must be a sequence; any other ASN.1 type fails the cast.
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
           
    	   ASN1Sequence structure = null;
    	   // Version 1 and 2 certificates have no extensions. So the identifier is derived from
    	   // the public key info, together with the issuer name and serial number.
    	   if(cert.getVersion()!=3)
    	   {
	    	   GeneralName issuer = new GeneralName(PrincipalUtil.getIssuerX509Principal(cert));
	    	   ASN1InputStream keyInput = new ASN1InputStream(cert.getPublicKey().getEncoded());
	    	   SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo((ASN1Sequence) keyInput.readObject());
	       
	    	   AuthorityKeyIdentifier keyId = new AuthorityKeyIdentifier (keyInfo, new  GeneralNames(issuer), cert.getSerialNumber());
	           structure = (ASN1Sequence)keyId.toASN1Primitive();
    	   }
    	   else
    	   {
    		    GeneralName issuer = new GeneralName(PrincipalUtil.getIssuerX509Principal(cert));
            	byte[] keyIdExtension = cert.getExtensionValue(X509Extensions.SubjectKeyIdentifier.getId());
            	// For version 3, an existing subject key identifier is reused as the key
            	// identifier. Its extension value is first unwrapped to the inner octets.
            	if (keyIdExtension != null) {
	        		ASN1OctetString keyIdOctets = (ASN1OctetString)CertExtensions.unwrapExtension(keyIdExtension);
	        		AuthorityKeyIdentifier keyId = new AuthorityKeyIdentifier (keyIdOctets.getOctets(), new  GeneralNames(issuer), cert.getSerialNumber());
	        		structure = (ASN1Sequence)keyId.toASN1Primitive();
	        	}
            	else 
            	{
	        		// Without that extension, version 3 falls back to the same key-derived
	        		// identifier used for older versions.
	        		ASN1InputStream keyInput = new ASN1InputStream(cert.getPublicKey().getEncoded());
	        	   	SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo((ASN1Sequence) keyInput.readObject());
	        	    AuthorityKeyIdentifier keyId = new AuthorityKeyIdentifier (keyInfo, new  GeneralNames(issuer), cert.getSerialNumber());
	                structure = (ASN1Sequence)keyId.toASN1Primitive();
            	}
    	   } 
           return structure;
           
       }
       catch (Exception e)
       {     
           // Any failure, such as an unreadable key encoding or a bad cast, is reported as a
           // CertificateParsingException with the original exception's text.
           throw new CertificateParsingException("Exception extracting certificate details: "
              + e.toString());
       }
    }


	private static ASN1Sequence publicKeyStructure(PublicKey pubKey) throws InvalidKeyException {
		try {
			ASN1InputStream keyInput = new ASN1InputStream(pubKey.getEncoded());
			SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo((ASN1Sequence) keyInput.readObject());
			// Only the key identifier is set here. Unlike the certificate form, no issuer name or
			// serial number is included.
			AuthorityKeyIdentifier keyId = new AuthorityKeyIdentifier (keyInfo);

			return (ASN1Sequence)keyId.toASN1Primitive();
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
