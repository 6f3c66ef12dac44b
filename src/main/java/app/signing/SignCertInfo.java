/*
 * Certificate data parsed from the certKey JSON in VerifyAndSignTask. Only the certificate is read
 * by CaAuthenticator.submitSignature, which declines to sign when it is null.
 */
package app.signing;

class SignCertInfo {
    private String certificate;
    private String signature;
    private String sealData;

    private SignCertInfo() {
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSealData() {
        return sealData;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }
}
