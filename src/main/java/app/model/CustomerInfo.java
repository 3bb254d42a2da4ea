package app.model;

/**
 * Customer profile fields as received; age is an int, so a missing value reads as 0.
 */
public class CustomerInfo {

    /**
     * age : <Integer>
     * birthday : <String>
     * city : <String>
     * customerId : <String>
     * nickName : <String>
     * photo : <String>
     * sex : <String>
     * signature : <String>
     */

    public int age;
    public String birthday;
    public String city;
    public CountryInfo queryCountryDto;
    public String customerId;
    public String nickName;
    public String photo;
    public String sex;
    public String signature;
    public String videoCollectFees;

}
