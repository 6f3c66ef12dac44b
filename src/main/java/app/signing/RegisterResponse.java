/*
 * Registration reply; adds the userId that RegisterCallback passes on to activation.
 */
package app.signing;

class RegisterResponse extends BaseResponse {
    private String userId;

    private RegisterResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
