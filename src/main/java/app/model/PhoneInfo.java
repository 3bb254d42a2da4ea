/*
 * Holds a phone number string, a numeric code and a time value.
 */
package app.model;

public class PhoneInfo {
    public long time;//获取时间
    public int phoneCode;
    public String phone;
}
