/*
 * Lets the user file a report against the target given by customId, or by dynamicId when
 * accusationTargetType is 2. The user picks one accusation type loaded from
 * customer/accusationConfig, writes up to 500 characters and attaches up to three images.
 * albumPaths drives the image grid: it holds the picked paths plus, while fewer than three are
 * present, a trailing "default" placeholder that opens a picker when tapped. Images come through
 * pickMediaLauncher, whose results go to ReportCallback, or through onActivityResult with request
 * code 1000. Saving checks the type and image count, then uploads on the io scheduler and hands
 * the result to ReportCallback in mode 1.
 */
package com.solnora.live.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiClient;
import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.me.callback.IntentFactory;
import app.me.callback.ReportCallback;
import app.me.callback.ReportTagAdapter;
import app.model.AccusationTypeList;
import app.model.OssUploadBean;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.PictureHelper;
import app.util.SimpleTextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.CommonShapeButton;
import com.lxj.xpopup.core.BasePopupView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.solnora.live.util.easyglide.EasyGlide;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import app.oss.OssUploadBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.basic.PictureSelector;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public class ReportActivity extends BaseActivity2 {
    public static final int INIT_VALUE = 0;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.edt_tv_sum)
    public TextView mEdtTvSum;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_title)
    public ImageView mIvTitle;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.rl_layout)
    public RelativeLayout mRlLayout;
    @BindView(R.id.edt_content)
    public EditText mEdtContent;
    @BindView(R.id.flowLayout)
    public TagFlowLayout mFlowLayout;
    @BindView(R.id.complain_recycler)
    public RecyclerView mComplainRecycler;
    @BindView(R.id.btn_save)
    public CommonShapeButton mBtnSave;
    public List<String> accusationTypes;
    /**
     * Image paths in pick order, followed by the string default as an add-image tile whenever
     * fewer than three images are held.
     */
    public ArrayList<Object> albumPaths;
    public AlbumAdapter albumAdapter;
    /**
     * 1 when no extra is given (the Intent default); 2 when opened through start.
     */
    public int accusationTargetType;
    public BasePopupView loadingPopup;
    public String content;
    public String selectedType;

    /**
     * Entry point for reporting by dynamicId. It forces accusationTargetType to 2, which makes
     * initView read dynamicId instead of customId.
     */
    public static void start(Context context, String dynamicId) {
        Intent intent = IntentFactory.newIntent(context, ReportActivity.class, "dynamicId", dynamicId);
        intent.putExtra("accusationTargetType", 2);
        context.startActivity(intent);
    }

    public String targetId;

    @Override
    public int getLayoutId() {
        return R.layout.bw;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("customId");
        accusationTargetType = intent.getIntExtra("accusationTargetType", 1);
        if (accusationTargetType == 2) {
            targetId = intent.getStringExtra("dynamicId");
        }
        mTvTitle.setText(R.string.sf);
        albumPaths = new ArrayList<>();
        // Starting with only the placeholder shows a single add tile.
        albumPaths.add(INIT_VALUE, "default");
        // Four columns, so up to three images plus the placeholder fit in one row.
        mComplainRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        albumAdapter = new AlbumAdapter(R.layout.f2, albumPaths);
        mComplainRecycler.setAdapter(albumAdapter);
        mEdtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mEdtTvSum.setText(editable.length() + "/500");
                // Text longer than 500 characters is cut to its first 500 and the cursor set at
                // the end. The setText call fires this watcher again with length 500, which passes
                // the check, so it does not loop. Example: pasting up to 520 characters leaves 500
                // and the counter reads 500/500.
                if (editable.length() > 500) {
                    mEdtTvSum.setText("500/500");
                    AppUtils.showToastText(getString(R.string.fc));
                    String content = editable.toString().substring(0, 500);
                    mEdtContent.setText(content);
                    mEdtContent.setSelection(500);
                }
            }
        });

        ApiClient client = api;
        addDisposable(client.service.getAccusationTypes(client.buildRequestBody("customer/accusationConfig", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<AccusationTypeList>() {
                    @Override
                    public void onNext(AccusationTypeList value) {
                        // Only one accusation type can be selected at a time.
                        mFlowLayout.setMaxSelectCount(1);
                        accusationTypes = value.accusationTypeText;
                        ReportTagAdapter reportTagAdapter = new ReportTagAdapter(ReportActivity.this, accusationTypes);
                        mFlowLayout.setAdapter(reportTagAdapter);
                    }
                }));
    }


    /**
     * Registered in a field initializer, so it exists during construction, before the activity
     * starts, as the activity result API requires.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = registerForActivityResult(new PickVisualMedia(), new ReportCallback(this, 0));

    /**
     * Expects the last entry to be the placeholder. It replaces it with the new path, then appends
     * a new placeholder only while the list holds fewer than three entries. Example: [a, default]
     * plus b gives [a, b, default]; [a, b, default] plus c gives [a, b, c] with no add tile.
     */
    public final void addAlbumImage(String item) {
        Log.d("ReportActivity", "album = " + item);
        albumPaths.remove(albumPaths.size() - 1);
        albumPaths.add(item);
        int albumSize = albumPaths.size();
        if (albumPaths.size() < 3) {
            albumPaths.add("default");
        }
        albumAdapter.setNewData(albumPaths);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1000 matches the request code given to PictureHelper.openPictureSelectorLaunch in
            // the adapter; only the first selected item is used.
            if (requestCode == 1000) {
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                LocalMedia localMedia = mediaList.get(0);
                AppGlobals.toJson2(localMedia);
                addAlbumImage(localMedia.getPath());
            }
        }
    }

    public class AlbumAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public AlbumAdapter(int layoutResId, List<Object> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            ImageView itemIv = helper.getView(R.id.item_album_iv);
            ImageView deleteIv = helper.getView(R.id.item_album_delete);
            // The placeholder shows a fixed add image with its delete button hidden; real entries
            // load their path through EasyGlide.
            if (item.equals("default")) {
                itemIv.setImageResource(R.drawable.fk);
                deleteIv.setVisibility(View.GONE);
            } else {
                deleteIv.setVisibility(View.VISIBLE);
                String albumPath = item.toString();
                EasyGlide.loadImage(mContext, (String) item, itemIv);
            }
            itemIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The item's position is looked up at click time. Only the placeholder opens a
                    // picker; clicks on real images do nothing.
                    int index = albumPaths.indexOf(item);
                    Object item1 = albumPaths.get(index);
                    if (item1.equals("default")) {
                        // The system photo picker is used only when it is available and on API 33
                        // or later. Otherwise the picture selector is opened with request code
                        // 1000, and its result comes back through onActivityResult.
                        if (PickVisualMedia.isPhotoPickerAvailable(mContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build(), null);
                        } else {
                            PictureHelper.openPictureSelectorLaunch((Activity) mContext, 1000);
                        }
                    }
                }
            });
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.equals("default")) {
                        return;
                    }
                    // indexOf finds the first equal entry, so if one path was added twice, the
                    // first copy is removed.
                    int position = albumPaths.indexOf(item);
                    albumPaths.remove(position);
                    // Removing from a full grid leaves two images with no placeholder, so one is
                    // appended: [a, b, c] minus c gives [a, b], then [a, b, default]. If the list
                    // already ends with the placeholder, as in [b, default], nothing is added.
                    if (albumPaths.size() == 2) {
                        if (!albumPaths.get(1).equals("default")) {
                            albumPaths.add("default");
                        }
                    }
                    albumAdapter.setNewData(albumPaths);
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        content = mEdtContent.getText().toString();
        // Any -1 entry is dropped so it is never used as an index into accusationTypes.
        Set<Integer> selectList = mFlowLayout.getSelectedList();
        selectList.remove(-1);
        String lists = selectList.toString();
        selectedType = "";
        // With one allowed selection this sets at most one type; if several were selected, the
        // last one iterated would win.
        for (Integer index : selectList) {
            selectedType = accusationTypes.get(index);
        }
        // With no type chosen, a prompt is shown and the image check is never reached.
        if (TextUtils.isEmpty(selectedType)) {
            AppUtils.showToastRes(R.string.bl);
        } else {
            ArrayList<OssUploadBean> list = new ArrayList<>();
            // Placeholders are skipped; each real path becomes an OssUploadBean built with the
            // arguments 7 and false.
            for (int i = 0; i < albumPaths.size(); i++) {
                String path = (String) albumPaths.get(i);
                if (!"default".equals(path)) {
                    list.add(new OssUploadBean(path, 7, false));
                }
            }
            // At least one image is required before uploading.
            if (list.size() == 0) {
                AppUtils.showToastRes(R.string.bk);
            } else {
                loadingPopup = PopupDialogs.showLoading(activity, activity.getString(R.string.a0d));
                Single<List<OssUploadBean>> uploadTask = new OssUploadBuilder().upload(list, false);
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(uploadTask);
                Objects.requireNonNull(scheduler, "scheduler is null");
                // SingleSubscribeOn is the operator behind Single.subscribeOn. The upload runs on
                // the io scheduler and its result is delivered on the main thread to
                // ReportCallback in mode 1.
                addDisposable(new SingleSubscribeOn<>(uploadTask, scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReportCallback(this, 1)));
            }
        }

    }

}
