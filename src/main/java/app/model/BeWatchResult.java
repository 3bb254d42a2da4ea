/*
 * Same shape as BeLoveResult, except that its list field is named beWatchDtoList.
 */
package app.model;

import java.util.List;

public class BeWatchResult {
    public int total;
    public List<BeWatchItem> beWatchDtoList;
    public CustomerInfo customerCommonViewDto;

}
