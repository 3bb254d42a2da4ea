/*
 * Holds one flag telling whether the account has registered before.
 */
package app.model;

public class RegisterStatus {

    // 是否注册过
    public boolean everRegister;

}
