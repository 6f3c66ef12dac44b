/*
 * Write-only holder of six positional strings, set one by one, with no getters. Positions that are
 * never set stay null, and the type itself gives no meaning to any position.
 */
package app.model;

/**
 * The user's base info handed to the page: name, mobile, sign image, certificate id, app id and the finger flag.
 */
public class SixFieldRecord {
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }
}
