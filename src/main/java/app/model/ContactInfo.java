/*
 * Mutable holder of three strings with a getter and setter each. The field names don't limit the
 * content: any string, including an encrypted or packed one, is stored unchanged.
 */
package app.model;

/**
 * The user data kept encrypted with the certificate id: phone, email and fax fields carry what the caller packs into them.
 */
public class ContactInfo {
    private String phone;
    private String email;
    private String fax;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }
}
