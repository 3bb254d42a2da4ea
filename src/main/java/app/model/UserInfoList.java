/*
 * Wraps a list of UserIMBean records under one field.
 */
package app.model;

import com.solnora.live.greendao.UserIMBean;

import java.util.List;

public class UserInfoList {

    public List<UserIMBean> infos;

}
