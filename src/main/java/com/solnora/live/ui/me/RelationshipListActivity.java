/*
 * Lists the user's follows, fans or blacklist, chosen by the type extra passed to start, with
 * paging and per-row actions. initData builds the adapter and fetches the first page through
 * buildRequest into RelationshipListObserver. Each load-more request calls buildRequest again with
 * lastId as the beginId cursor, and pickList selects the matching list from the returned page. Row
 * buttons call the remove-from-blacklist, follow or unfollow endpoints and update the row once the
 * call succeeds; tapping a row opens that customer's homepage.
 */
package com.solnora.live.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.RelationshipListObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.RelationshipAdapter;

import app.util.AppGlobals;
import app.util.BlackListRemarkMapper;

import app.net.BasePresenter;
import io.reactivex.Flowable;
import base.BaseActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.ApiResponse;
import app.model.FriendInfo;
import app.model.FriendListPage;

public class RelationshipListActivity extends BaseActivity2 implements BaseQuickAdapter.RequestLoadMoreListener,
		BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
	public RelationshipAdapter adapter;
	/**
	 * List kind: 1 for follows, 2 for fans, 3 for blacklist; any other value requests follows, but
	 * pickList finds no list for it.
	 */
	public int type;
	/**
	 * Paging cursor sent as beginId; after each partial page, onLoadMoreRequested moves it to the
	 * sortId of the last row.
	 */
	public int lastId = 0;

	@BindView(R.id.tv_title) public TextView mTvTitle;
	@BindView(R.id.iv_back) public ImageView mIvBack;
	@BindView(R.id.recycler) public RecyclerView mRecycler;

	public static void start(Context context, int type){
		Intent intent = new Intent(context, RelationshipListActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.bf;
	}

	@Override
	public void initData() {
		// A missing extra falls back to 1, the follows list.
		type = getIntent().getIntExtra("type", 1);
		ArrayList<FriendInfo> list = new ArrayList<>();
		adapter = new RelationshipAdapter(list, type);
		adapter.setOnLoadMoreListener(this, mRecycler);
		mRecycler.setLayoutManager(new LinearLayoutManager(RelationshipListActivity.this));
		mRecycler.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		// The first page uses the same scheduler and result handling as later pages but is
		// delivered to RelationshipListObserver.
		addDisposable(buildRequest()
				.compose(RxUtil.rxSchedulerHelper())
				.compose(RxUtil.handleResult())
				.subscribeWith(new RelationshipListObserver(this, context)));
	}

	/**
	 * Returns the request for the current type, using lastId as the cursor. It also sets the title
	 * on every call, load-more calls included.
	 */
	public final Flowable<ApiResponse<FriendListPage>> buildRequest(){
		Flowable<ApiResponse<FriendListPage>> observable;
		switch (type) {
			case 2: {
				mTvTitle.setText(R.string.et);
				HashMap<String, Object> map = new HashMap<>();
				map.put("beginId", lastId);
				Flowable<ApiResponse<FriendListPage>> request = api.service.getFriendList(api.buildRequestBody("customer/findMyFans", AppGlobals.toJson2(map)));
				// Fans and blacklist replies both pass through BlackListRemarkMapper.BLACK_LIST;
				// follows come from api.getMyFollows with no mapper applied here.
				observable = request.map(BlackListRemarkMapper.BLACK_LIST);
				break;
			}
			case 1:
				mTvTitle.setText(R.string.pm);
				observable = api.getMyFollows(lastId);
				break;
			case 3: {
				mTvTitle.setText(R.string.b2);
				HashMap<String, Object> map = new HashMap<>();
				map.put("beginId", lastId);
				Flowable<ApiResponse<FriendListPage>> request = api.service.getFriendList(api.buildRequestBody("customer/findMyBlackList", AppGlobals.toJson2(map)));
				observable = request.map(BlackListRemarkMapper.BLACK_LIST);
				break;
			}
			default:
				observable = api.getMyFollows(lastId);
				break;
		}
		return observable;
	}

	@OnClick({R.id.iv_back})
	public void onClick() {
		finish();
	}


	//BaseQuickAdapter.RequestLoadMoreListener 接口回调
	@Override
	public void onLoadMoreRequested() {
		Flowable<ApiResponse<FriendListPage>> observable = buildRequest();
		addDisposable(observable
				.compose(RxUtil.rxSchedulerHelper())
				.compose(RxUtil.handleResult())
				.subscribeWith(new BasePresenter<FriendListPage>(){
					@Override
					public void onNext(FriendListPage userListPage) {
						// A missing or empty page ends paging.
						if(userListPage == null || pickList(userListPage)==null || pickList(userListPage).size() == 0){
							adapter.loadMoreEnd();
							return;
						}
						adapter.addData(pickList(userListPage));
						// Paging ends once the loaded row count reaches totalCount. Example: with
						// totalCount 25 and 20 rows loaded, receiving 5 gives 25 and paging ends;
						// receiving 3 gives 23, so lastId moves to the last row's sortId and more
						// can load.
						if(adapter.getData().size()>= userListPage.totalCount){
							adapter.loadMoreEnd();
						}else{
							adapter.loadMoreComplete();
							FriendInfo info = (FriendInfo) adapter.getData().get(adapter.getData().size() - 1);
							lastId = info.sortId;
						}
					}
				}));
	}

	/**
	 * Picks the list field that matches type: fansList for 2, followList for 1, blackList for 3.
	 * Any other type gets an empty list, which ends paging; the result is null when the page lacks
	 * that field.
	 */
	public List<FriendInfo> pickList(FriendListPage listPage) {
		List<FriendInfo> list = new ArrayList<FriendInfo>();
		switch (type) {
			case 2:
				list = listPage.fansList;
				break;
			case 1:
				list = listPage.followList;
				break;
			case 3:
				list = listPage.blackList;
				break;
		}
		return list;
	}

	/**
	 * Rows are read from the field adapter, not from the parameter of the same name.
	 */
	@Override
	public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
		// The row is captured when the click happens and looked up again in the callbacks, since
		// the rows may have shifted in the meantime.
		final FriendInfo friendInfo = (FriendInfo)this.adapter.getData().get(position);
		final String customerId = friendInfo.customerId;
		switch(view.getId()){
			case R.id.item_remove_black:
				addDisposable(api.removeFromBlackList(AppGlobals.accessId, customerId)
						.compose(RxUtil.rxSchedulerHelper())
						.compose(RxUtil.handleResult())
						.subscribeWith(new BasePresenter<Object>(context, false){
							@Override
							public void onNext(Object data) {
								// The row is found by the captured object; if it is already gone,
								// nothing is removed. When the last row goes, the gt layout is
								// shown as the empty view.
								int index = RelationshipListActivity.this.adapter.getData().indexOf(friendInfo);
								if(index >= 0) {
									RelationshipListActivity.this.adapter.remove(index);
								}
								if(RelationshipListActivity.this.adapter.getData().size()==0) {
									RelationshipListActivity.this.adapter.setEmptyView(View.inflate(RelationshipListActivity.this.context, R.layout.gt, null));
								}
							}
						}));
				break;
			case R.id.item_follow:
				addDisposable(api.addFollow(AppGlobals.accessId, customerId)
						.compose(RxUtil.rxSchedulerHelper())
						.compose(RxUtil.handleResult())
						.subscribeWith(new BasePresenter<Object>(context){
							@Override
							public void onNext(Object data) {
								// A successful follow marks the row with relationType 1 and
								// redraws the list.
								friendInfo.relationType = 1;
								RelationshipListActivity.this.adapter.notifyDataSetChanged();
							}
						}));
				break;
			case R.id.item_un_follow:
				addDisposable(api.cancelFollow(AppGlobals.accessId, customerId)
						.compose(RxUtil.rxSchedulerHelper())
						.compose(RxUtil.handleResult())
						.subscribeWith(new BasePresenter<Object>(context){
							@Override
							public void onNext(Object result) {
								// On the follows list an unfollowed row is removed; on other lists
								// it stays, with relationType 0.
								if(RelationshipListActivity.this.type == 1){
									int index = RelationshipListActivity.this.adapter.getData().indexOf(friendInfo);
									if(index >= 0) {
										RelationshipListActivity.this.adapter.remove(index);
									}
								}else {
									friendInfo.relationType = 0;
								}
								RelationshipListActivity.this.adapter.notifyDataSetChanged();
							}
						}));
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Looks the row up in the field adapter; only a row with a non-empty customerId opens the
		// homepage.
		FriendInfo info = (FriendInfo) this.adapter.getData().get(position);
		if (info!=null && !TextUtils.isEmpty(info.customerId)) {
			HomepageActivity.startWithChat(context, info.customerId, false);
		}
	}

}
