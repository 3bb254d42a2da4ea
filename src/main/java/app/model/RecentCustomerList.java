/*
 * A page of CustomerItem entries plus a page type number; the items have no methods.
 */
package app.model;

import java.util.List;

public class RecentCustomerList {
    public List<CustomerItem> list;
    public int lastPageType;

    public static class CustomerItem {
        public int id;
        public String nickName;
        public String customerId;
        public String photo;
        public String sex;
        public String birthday;
        /**
         * The date is held twice, as text in date and as a number in dateStamp; nothing here keeps
         * them in step.
         */
        public String date;
        public long dateStamp;
    }
}
