package app.me.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.ui.adapter.TranAdapter;
import com.solnora.live.ui.me.LanSetActivity;

import app.util.AppPreferences;

/**
 * A tap on a "name#code" row of the translation list makes that language the target of message
 * translation: the code and name are saved ("tran_msg", "tran_msg_name"), the row gets the check
 * and the title shows the name.
 */
public class TranLanguageSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final LanSetActivity activity;
    public final TranAdapter adapter;

    public TranLanguageSelectListener(LanSetActivity activity, TranAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes tranList, so the adapter must show that list in the same order.
        String entry = activity.tranList.get(position);
        // Split at the first "#": "English#en" gives name "English" and code "en".
        int split = entry.indexOf("#");
        String name = entry.substring(0, split);
        String code = entry.substring(split + 1);
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.putString("tran_msg", code);
        preferences.putString("tran_msg_name", name);
        // The check mark follows selectedTag, so every row is redrawn to move it.
        adapter.selectedTag = code;
        adapter.notifyDataSetChanged();
        activity.mTvTranTitle.setText(activity.getString(R.string.ur) + " - " + name);
    }
}
