/*
 * Bridges the auth dialog to the profile screen. onRefresh opens a single-picture selector.
 * onConfirm uploads the chosen file, stores the first uploaded address in the activity's
 * certificationUrl and calls submitProfile. All shared state lives on the InitProfileActivity
 * passed in.
 */
package com.solnora.live.ui.init;

import android.text.TextUtils;

import app.dialog.PopupDialogs;
import app.model.OssUploadBean;
import app.util.PictureHelper;

import com.solnora.live.util.dialog.AuthDialog;

import io.reactivex.functions.BiConsumer;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.oss.OssUploadBuilder;

public class InitProfileAvatarCallback implements AuthDialog.Builder.AuthCallback {

	public final InitProfileActivity activity;

	public InitProfileAvatarCallback(InitProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		PictureHelper.openPictureSelectorSingle(activity.activity);
	}

	@Override
	public void onConfirm(final String path) {
		// The loading popup is kept on the activity so the upload callback can dismiss it.
		activity.popupView = PopupDialogs.showLoadingDefault(activity.activity, true);

		// Upload the picture, then submit the profile with the uploaded file's address.
		activity.addDisposable(new OssUploadBuilder().upload(path, 0, false)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BiConsumer<List<OssUploadBean>, Throwable>() {
					@Override
					public void accept(List<OssUploadBean> ossUploadBeans, Throwable ignored) {
						activity.popupView.dismiss();
						if (ossUploadBeans == null || ossUploadBeans.isEmpty()) {
							return;
						}
						String fileUrl = ossUploadBeans.get(0).ossAbsPath;
						if (!TextUtils.isEmpty(fileUrl)) {
							activity.certificationUrl = fileUrl;
							activity.submitProfile();
						}
					}
				}));
		// This runs right after subscribing, so the auth dialog closes while the upload is still
		// in flight.
		activity.authDialog.dismiss();
	}
}
