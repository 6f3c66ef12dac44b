/*
 * Reads the subject and issuer alternative names of a certificate into lists of tag/value pairs,
 * decoding each value by its name type. Both getters fetch the raw extension bytes and pass them
 * to parseAltNames. parseAltNames unwraps them with unwrapExtension, which CertHolder and
 * PublicKeyInfo also use for encoded extension values.
 */
package cert;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.X509Extension;
import org.bouncycastle.util.Integers;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CertExtensions {
	 /**
	  * Decodes the object held in the octet string of an extension value.
	  */
	 public static ASN1Primitive unwrapExtension(byte[] octets)
	    {
	        try
	        {
	            // Extension values arrive as a DER OCTET STRING wrapping the encoded extension, so
	            // two parses are needed. The outer parse yields the octets and the inner one
	            // yields the extension itself. Read errors become IllegalArgumentException.
	            return ASN1Primitive.fromByteArray(((ASN1OctetString)ASN1Primitive.fromByteArray(octets)).getOctets());
	        }
	        catch (IOException e)
	        {
	            throw new IllegalArgumentException(e);
	        }
	    }
	 
    public static Collection getSubjectAltNames(
              X509Certificate  certificate) throws CertificateParsingException
    {
        byte[]  altNamesExtension = certificate.getExtensionValue(X509Extension.subjectAlternativeName.getId());

        return parseAltNames(altNamesExtension);
    }

    public static Collection getIssuerAltNames(
              X509Certificate certificate) throws CertificateParsingException
    {
        byte[] altNamesExtension = certificate.getExtensionValue(X509Extension.issuerAlternativeName.getId());

        return parseAltNames(altNamesExtension);
    }

    private static Collection parseAltNames(byte[] extValue) throws CertificateParsingException
    {
        // An absent extension gives an empty list, not null.
        if (extValue == null)
        {
            return Collections.EMPTY_LIST;
        }

        try
        {
            Collection result = new ArrayList();
            ASN1Sequence altNames = ASN1Sequence.getInstance(unwrapExtension(extValue));

            for (Enumeration en = altNames.getObjects(); en.hasMoreElements();)
            {
                GeneralName gn = GeneralName.getInstance(en.nextElement());
                List                    gnComp = new ArrayList();

                // each entry: the tag number followed by the decoded value
                gnComp.add(Integers.valueOf(gn.getTagNo()));
                // Email, DNS and URI names become Java strings, and a directory name becomes its
                // X.500 string form. The three structured kinds stay raw ASN.1 objects, an IP
                // address stays raw octets, and a registered ID becomes its dotted OID string.
                switch (gn.getTagNo())
                {
                case GeneralName.rfc822Name:
                case GeneralName.dNSName:
                case GeneralName.uniformResourceIdentifier:
                    gnComp .add(((ASN1String)gn.getName()).getString());
                    break;
                case GeneralName.directoryName:
                    gnComp.add(X500Name.getInstance(gn.getName()).toString());
                    break;
                case GeneralName.ediPartyName:
                case GeneralName.x400Address:
                case GeneralName.otherName:
                    gnComp.add(gn.getName().toASN1Primitive());
                    break;
                case GeneralName.iPAddress:
                    gnComp.add(ASN1OctetString.getInstance(gn.getName()).getOctets());
                    break;
                case GeneralName.registeredID:
                	gnComp.add(ASN1ObjectIdentifier.getInstance(gn.getName()).getId());
                	break;
                default:
                    // An unrecognised tag aborts the whole parse rather than skipping that entry.
                    throw new IOException("Bad tag number: " + gn.getTagNo());
                }

                result.add(gnComp);
            }

            // Callers get a read-only view, so adding to it throws.
            return Collections.unmodifiableCollection(result);
        }
        catch (Exception e)
        {
            // Every failure, including a bad cast or an IOException, becomes a
            // CertificateParsingException that carries only the message, not the cause.
            throw new CertificateParsingException(e.getMessage());
        }
    }
   
}
