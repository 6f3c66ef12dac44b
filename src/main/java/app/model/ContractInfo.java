/*
 * Read-only holder of seven strings with getters only. Dates stay as the text they arrive in, and
 * nothing checks their format or that the expiry follows the effective date. A value that is not
 * supplied reads as null.
 */
package app.model;

/**
 * The seven arguments of a client signature, as the page sends them.
 */
public class ContractInfo {
    private String contractId;
    private String contractName;
    private String contractType;
    private String party;
    private String effectiveDate;
    private String expiryDate;
    private String jurisdiction;

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public String getParty() {
        return party;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }
}
