/*
 * Model holding a list of account bindings, where each binding has an integer accountType plus an
 * otherId and an otherName string.
 */
package app.model;

import java.util.List;

public class AccountBindings {

    public List<AccountBinding> bindingInfoList;

    public static class AccountBinding {
        /**
         * accountType : <Integer>
         * otherId : <String>
         * otherName : <String>
         */

        public int accountType;
        public String otherId;
        public String otherName;

    }
}
