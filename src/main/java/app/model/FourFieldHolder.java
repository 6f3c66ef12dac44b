package app.model;

/**
 * Four values sent by the page (user name, mobile, token, certificate id).
 */
public class FourFieldHolder {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }
}
