// Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry serves: builds one banner page
// and fills it with its item.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
