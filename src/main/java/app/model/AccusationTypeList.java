/*
 * Holds the list of report reason texts in one field.
 */
package app.model;

import java.util.List;

public class AccusationTypeList {

    public List<String> accusationTypeText;

    public AccusationTypeList() {
    }
}
