/*
 * Plain holder of a total, a list of BeWatchItem entries and one CustomerInfo, with no logic.
 */
package app.model;

import java.util.List;

public class BeLoveResult {

    public int total;
    public List<BeWatchItem> beLoveDtoList;
    public CustomerInfo customerCommonViewDto;
}
