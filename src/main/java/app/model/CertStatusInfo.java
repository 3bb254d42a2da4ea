package app.model;

import com.solnora.live.greendao.AuthInfoBean;

import java.util.List;

/**
 * Pairs the current customer's AuthInfoBean status with a list of AuthInfoBean status entries.
 */
public class CertStatusInfo {

    /**
     * currentCustomerCertStatus : <AuthInfoBean>
     * customerCertStatusVoList : [<AuthInfoBean>]
     */

    public AuthInfoBean currentCustomerCertStatus;
    public List<AuthInfoBean> customerCertStatusVoList;

}
