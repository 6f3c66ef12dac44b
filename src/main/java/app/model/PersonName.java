/*
 * Mutable holder of five strings, each with a getter and setter, so it can be read as received and
 * then rewritten in place before it is passed on. The setters store any value, including null,
 * unchanged, and nothing checks the fields against one another.
 */
package app.model;

/**
 * The useractive request, as the page sends it and as it goes on with the PIN hashed.
 */
public class PersonName {
    private String nickname;
    private String firstName;
    private String lastName;
    private String middleName;
    private String suffix;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
