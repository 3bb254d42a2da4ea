package com.solnora.live.ui.video;

import com.solnora.live.http.rx.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.VideoCallRecord;
import app.util.AppGlobals;
import support.AppTestCase;

/** The call tests' base: what the other side's app reads of the backend, asked as that account. */
public abstract class CallTestCase extends AppTestCase {

    /** The account's coins, as its Me tab reads them. */
    public double coinsOf(Account account) {
        // A one-element array carries the value out of the lambda that runs as the account.
        double[] coins = new double[1];
        as(account, () -> coins[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst().rechargeBal);
        return coins[0];
    }

    /** The account's call history, newest first, as its history page reads it. */
    public List<VideoCallRecord> callsOf(Account account) {
        List<List<VideoCallRecord>> records = new ArrayList<>();
        // The request body is an empty JSON object; the list holds the one result from the call.
        as(account, () -> records.add(api.service.getVideoCallRecords(api.buildRequestBody("app/v2/getCallRecords",
                AppGlobals.toJson2(new HashMap<>()))).compose(RxUtil.handleResult()).blockingFirst().videoCallRecordList));
        return records.get(0);
    }
}
