/*
 * A subscriber for a translation request that posts one ChatMessage of type "1" marked true
 * through VideoChatPresenter.addMessage; null data or an empty translation falls back to the
 * original text.
 */
package app.live.video;

import android.text.TextUtils;

import app.model.ApiResponse;
import app.model.ChatMessage;
import app.model.TranslatedText;
import app.net.BasePresenter;

/**
 * 有译文时在原文后追加译文，否则只显示原文
 */
public class TranslationCallback extends BasePresenter<ApiResponse<TranslatedText>> {
    private final VideoChatPresenter presenter;
    private final String text;

    public TranslationCallback(VideoChatPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onNext(ApiResponse<TranslatedText> result) {
        TranslatedText translatedText = result.getData();
        if (translatedText != null &&
                !TextUtils.isEmpty(translatedText.translated)) {
            // Example: text "hi" with the translation "bonjour" is shown as "hi\nbonjour".
            VideoChatPresenter.addMessage(presenter, new ChatMessage(
                    "1", true, text + "\n" + translatedText.translated));
        } else {
            VideoChatPresenter.addMessage(presenter, new ChatMessage(
                    "1", true, text));
        }
    }
}
