package app.emoticon;

/**
 * The view that shows the group tabs over an EmoticonPager: told when paging reaches another
 * group, so the matching tab is selected.
 */
public interface OnEmoticonPageListener {
    /**
     * index counts groups in the pager's order.
     */
    void selectGroup(int index);
}
