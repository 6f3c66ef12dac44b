/*
 * Write-only holder of five strings, set one by one through setters, with no getters. Values that
 * are never set stay null.
 */
package app.model;

/**
 * The signdata request: certificate id, algorithm, user id, data or its digest, and the SM2 client point.
 */
public class SignDataRequest {
    private String identifier;
    private String city;
    private String street;
    private String postalCode;
    private String country;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
