/*
 * Bottom sheet that lists team members with a search box. The constructor inflates the layout at
 * two thirds of the screen height and wires the close and clear buttons through
 * DialogClickListener. It then attaches an adapter backed by the members list and installs
 * SearchTextWatcher, which filters against that list.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solnora.live.R;
import com.solnora.live.ui.adapter.TeamMemberAdapter;
import com.netease.nimlib.sdk.team.model.TeamMember;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberDialog extends BottomSheetDialog {

    public final Context context;
    public TeamMemberAdapter adapter;
    public FrameLayout clearButton;
    public DismissCallback dismissListener;
    public EditText searchEdit;
    public List<TeamMember> members;

    public TeamMemberDialog(Context context) {
        super(context, R.style.oz);
        this.context = context;
        View inflate = View.inflate(context, R.layout.d3, null);
        // -1 is MATCH_PARENT for the width. On a 1920-pixel screen the height is 1920 * 2 / 3 =
        // 1280, with integer division rounding down.
        setContentView(inflate, new FrameLayout.LayoutParams(-1, AppUtils.getScreenHeight() * 2 / 3));
        setCanceledOnTouchOutside(true);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener(this, 0));
        RecyclerView rv_list = inflate.findViewById(R.id.rcv_list);
        searchEdit = inflate.findViewById(R.id.edit_search);
        clearButton = inflate.findViewById(R.id.fl_search_clear);
        clearButton.setOnClickListener(new DialogClickListener(this, 1));
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts on this list, and the search watcher reads the members field on each
        // text change. An empty search always restores whatever list the field holds at that
        // moment.
        members = new ArrayList();
        adapter = new TeamMemberAdapter(members);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public interface DismissCallback {

    }
}
