/*
 * Wraps a list of RemarkBean records under the same field name as CustomerRemarkList.
 */
package app.model;

import com.solnora.live.greendao.RemarkBean;

import java.util.List;

public class CustomerRemarkWrapper {

    public List<RemarkBean> customerRemarkList;


    public CustomerRemarkWrapper() {
    }

}
