/*
 * Holds one row of USER_IMBEAN as five public String fields, age included, each with a getter and
 * setter that UserIMBeanDao uses to bind it and to fill it from a cursor.
 */
package com.solnora.live.greendao;

/**
 * Entity for USER_IMBEAN: the chat profile cached for one customer; customerId is the primary key.
 */
public class UserIMBean {
    public String customerId;
    public String photo;
    public String nickName;
    public String sex;
    public String age;

    /**
     * Parameter order matches the column order, which UserIMBeanDao.readEntity relies on when it
     * passes cursor values by position.
     */
    public UserIMBean(String customerId, String photo, String nickName, String sex, String age) {
        this.customerId = customerId;
        this.photo = photo;
        this.nickName = nickName;
        this.sex = sex;
        this.age = age;
    }

    /**
     * Leaves every field null.
     */
    public UserIMBean() {
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getSex() {
        return this.sex;
    }

    public String getAge() {
        return this.age;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
