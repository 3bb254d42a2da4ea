// Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry serves: makes a new page holder
// for each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
