/*
 * Maps a text-filter response to the next request. With data, it stores the filtered text in the
 * shared contents array and returns an IO-scheduled sendMessage observable whose text carries a
 * fixed prefix. Without data, it shows the server message for a non-zero code and returns null.
 */
package app.live.video;

import com.solnora.live.http.rx.RxUtil;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.TextFilterResult;
import io.reactivex.functions.Function;

/**
 * 取得过滤后的文本并发送，失败时提示错误信息
 */
public class FilterContentMapper implements Function {
    private final VideoChatPresenter presenter;
    private final String[] contents;

    public FilterContentMapper(VideoChatPresenter presenter, String[] contents) {
        this.presenter = presenter;
        this.contents = contents;
    }

    @Override
    public Object apply(Object t) {
        ApiResponse<TextFilterResult> result = (ApiResponse<TextFilterResult>) t;
        if (result.getData() != null) {
            TextFilterResult textFilterResult = result.getData();
            // contents is a one-element holder, so whoever created this mapper can read the
            // filtered text afterwards.
            contents[0] = textFilterResult.filterContent;
            return presenter.api
                    .sendMessage(presenter.customerId, "视频中: " + contents[0], 0)
                    .compose(RxUtil.rxSchedulerIo());
        } else {
            if (result.getCode() != 0) {
                AppUtils.showToastText(result.getMessage());
            }
        }
        return null;
    }
}
