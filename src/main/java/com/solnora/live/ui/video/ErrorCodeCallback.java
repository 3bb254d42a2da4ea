package com.solnora.live.ui.video;

import app.model.ApiResponse;
import util.AccountUtil;

public class ErrorCodeCallback implements l9.c_2 {

    public final VideoIndexFragment.ResponseHandler owner;

    public final ApiResponse response;

    public ErrorCodeCallback(VideoIndexFragment.ResponseHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void f() {
        // Only code 5001 triggers the account error handling; any other code does nothing here.
        if (response.getCode() == 5001) {
            AccountUtil.onAccountError(owner.activity.context);
        }
    }
}
