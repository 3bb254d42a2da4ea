/*
 * Adapts app user fields to the NIM NimUserInfo interface. Name, account, avatar, signature,
 * birthday and gender come from the public fields, while email, mobile, extension and extension
 * map always return null. The constructor leaves signature unset, so getSignature returns null
 * until it is assigned.
 */
package app.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public class ImUserInfo implements NimUserInfo {
    public ImUserInfo(String customerId, String nickName, String photo, String sex, String age) {
        this.sex = sex;
        this.age = age;
        this.customerId = customerId;
        this.nickName = nickName;
        this.photo = photo;
    }

    /**
     * 生日
     */
    public String age;
    /**
     * 头像url
     */
    public String photo;
    /**
     * 用户账号
     */
    public String customerId;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 性别，0表示女，其他表示男
     */
    public String sex;
    /**
     * 个性签名
     */
    public String signature;

    @Override
    public String getName() {
        return nickName;
    }



    @Override
    public String getAccount() {
        return customerId;
    }


    @Override
    public String getAvatar() {
        return photo;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getEmail() {
        return null;
    }


    @Override
    public String getBirthday() {
        // Returns the field named age, whose comment marks it as the birthday, so that string
        // passes through unchanged.
        return age;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public GenderEnum getGenderEnum() {
        // Only the exact string "0" maps to female, while null, "1" or any other value maps to
        // male.
        if ("0".equals(sex)) {
            return GenderEnum.FEMALE;
        }
        return GenderEnum.MALE;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return null;
    }
}
