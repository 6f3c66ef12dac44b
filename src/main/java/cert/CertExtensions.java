package cert;

import al.d_2;

import an.ab_2;
import an.bt_2;

import cn.org.bjca.mssp.msspjce.asn1.aa_2;
import cn.org.bjca.mssp.msspjce.asn1.bp_2;
import cn.org.bjca.mssp.msspjce.asn1.n_2;
import cn.org.bjca.mssp.msspjce.asn1.o_2;
import cn.org.bjca.mssp.msspjce.asn1.s_2;
import cn.org.bjca.mssp.msspjce.util.e_2;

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
	 public static s_2 unwrapExtension(byte[] octets)
	    {
	        return s_2.a(((o_2)s_2.a(octets)).f());
	    }
	 
    public static Collection getSubjectAltNames(
              X509Certificate  certificate) throws CertificateParsingException
    {
        byte[]  altNamesExtension = certificate.getExtensionValue(bt_2.f.d());

        return parseAltNames(altNamesExtension);
    }

    public static Collection getIssuerAltNames(
              X509Certificate certificate) throws CertificateParsingException
    {
        byte[] altNamesExtension = certificate.getExtensionValue(bt_2.e.d());

        return parseAltNames(altNamesExtension);
    }

    private static Collection parseAltNames(byte[] extValue) throws CertificateParsingException
    {
        if (extValue == null)
        {
            return Collections.EMPTY_LIST;
        }

        try
        {
            Collection result = new ArrayList();
            cn.org.bjca.mssp.msspjce.asn1.bt_2 altNames = cn.org.bjca.mssp.msspjce.asn1.bt_2.a(unwrapExtension(extValue));

            for (Enumeration en = altNames.e(); en.hasMoreElements();)
            {
                ab_2 gn = ab_2.a(en.nextElement());
                List                    gnComp = new ArrayList();

                // each entry: the tag number followed by the decoded value
                gnComp.add(e_2.a(gn.d()));
                switch (gn.d())
                {
                case 1:
                case 2:
                case 6:
                    gnComp .add(((aa_2)gn.e()).a_());
                    break;
                case 4:
                    gnComp.add(d_2.a(gn.e()).toString());
                    break;
                case 5:
                case 3:
                case 0:
                    gnComp.add(gn.e().b());
                    break;
                case 7:
                    gnComp.add(bp_2.a(gn.e()).f());
                    break;
                case 8:
                	gnComp.add(n_2.a(gn.e()).d());
                	break;
                default:
                    throw new IOException("Bad tag number: " + gn.d());
                }

                result.add(gnComp);
            }

            return Collections.unmodifiableCollection(result);
        }
        catch (Exception e)
        {
            throw new CertificateParsingException(e.getMessage());
        }
    }
   
}
