/*
 * Wraps a single boolean isLogin passed to its constructor.
 */
package app.model2;

public class LoginState {
    public boolean isLogin;

    public LoginState(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
