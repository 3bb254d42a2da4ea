/*
 * Flat holder of one customer's profile fields, balances, counters, URL strings and status flags,
 * with no methods.
 */
package app.model;

public class CustomerProfile2 {
    public int flag;
    public String nickName;
    public String customerId;
    public String headUrl;
    public String sexType;
    public boolean ableToBind;
    /**
     * Balances are doubles, so sums of them carry binary floating-point rounding.
     */
    public double rechargeBal;
    public double gainsBal;
    public boolean hasRecharge;//是否充值过
    public int plateType;
    /**
     * These counts are strings and must be parsed before any arithmetic.
     */
    public String attentionCount;
    public String fanCount;
    public String noteCount;
    public boolean phoneBind;
    public String birthday;
    public String recruitmentUrl;
    public String earnCheatsUrl;
    public String currentCity;
    public boolean customerInfoCheckIng;
    public boolean selfCertificationIng;
    public boolean certification;

    public String videoCollectFees;
    public String voiceCollectFees;
    public int voiceSwitchStatus;
    public String walletBillDetailUrl;
    public String stampIntroductionUrl;
    /**
     * Held as a string, while voiceSwitchStatus is an int and videoOnOff a boolean.
     */
    public String harassSwitchStatus;
    public long firstPassTime;
    public boolean videoOnOff;
}
