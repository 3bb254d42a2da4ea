package app.dialog;

import android.util.Pair;

import androidx.cardview.widget.CardView;

import com.solnora.live.R;
import com.solnora.live.util.dialog.SharePosterDialog;
import com.netease.nimlib.network.NetworkBroadcastReceiver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.Objects;

import app.dispatch.DispatchRunnable;
import app.dispatch.AppUtils;
import events.EventSource;
import rx.Consumer;

// Each callback casts the target set by the constructor, selected by kind
public final class MultiTypeCallback implements Consumer, com.netease.nimlib.net.a.d.b_2.a_2, com.netease.nimlib.x.e_2.a_2,
        NetworkBroadcastReceiver.a_2, EventSource.Callback {
    /**
     * Selects the target type: 0 poster dialog, 1 to 7 SDK callbacks, 8 a Pair, 9 an event source.
     * Kind 5 is never assigned.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        // The accept path assumes kind 0, and any other target fails on the cast.
        SharePosterDialog sharePosterDialog = (SharePosterDialog) target;
        int i = SharePosterDialog.DEFAULT_TYPE;
        Objects.requireNonNull(sharePosterDialog);
        // The flag is a Boolean result. When true, the poster is saved on a new thread off the
        // main thread. When false, a toast is shown.
        if (((Boolean) obj).booleanValue()) {
            CardView cardView = sharePosterDialog.posterFragment.mLayoutPoster;
            new Thread(new DispatchRunnable(sharePosterDialog, cardView)).start();
            return;
        }
        AppUtils.showToastText(sharePosterDialog.hostActivity.getString(R.string.vs));
    }

    public MultiTypeCallback(Pair pair) {
        kind = 8;
        target = pair;
    }

    public MultiTypeCallback(SharePosterDialog sharePosterDialog) {
        kind = 0;
        target = sharePosterDialog;
    }

    public MultiTypeCallback(com.netease.nimlib.a.b_2 callback) {
        kind = 1;
        target = callback;
    }

    public MultiTypeCallback(com.netease.nimlib.d.b_2 callback) {
        kind = 2;
        target = callback;
    }

    public MultiTypeCallback(com.netease.nimlib.e.c.i.c_2 callback) {
        kind = 3;
        target = callback;
    }

    public MultiTypeCallback(com.netease.nimlib.e.d.i.a_2 callback) {
        kind = 4;
        target = callback;
    }

    public MultiTypeCallback(com.netease.nimlib.r.b_2 callback) {
        kind = 6;
        target = callback;
    }

    public MultiTypeCallback(com.netease.nimlib.session.a.c_2 callback) {
        kind = 7;
        target = callback;
    }

    public MultiTypeCallback(EventSource eventSource) {
        kind = 9;
        target = eventSource;
    }

    @Override
    public void onNetworkBroadcastCallback(boolean connected, com.netease.nimlib.network.a.a_2 info) {
        // This always casts target to the network type, and no constructor here sets that type.
        com.netease.nimlib.network.a_2.b((com.netease.nimlib.network.a_2) target, connected, info);
    }

    @Override
    public void onResponse(String result, int code, Throwable throwable) {
        // Any kind other than 1 is treated as kind 2.
        switch (kind) {
            case 1:
                com.netease.nimlib.a.b_2.a((com.netease.nimlib.a.b_2) target, result, code, throwable);
                return;
            default:
                com.netease.nimlib.d.b_2.a((com.netease.nimlib.d.b_2) target, result, code, throwable);
                return;
        }
    }

    @Override
    public Object transform(Object obj) {
        // Unlisted kinds, including 8, use the Pair path. This needs target to be a Pair and obj
        // to be an IMMessage.
        switch (kind) {
            case 3:
                return com.netease.nimlib.e.c.i.c_2.d((com.netease.nimlib.e.c.i.c_2) target, (MsgDeleteSelfOption) obj);
            case 4:
                return com.netease.nimlib.e.d.i.a_2.d((com.netease.nimlib.e.d.i.a_2) target, (Pair) obj);
            case 6:
                return com.netease.nimlib.r.b_2.c((com.netease.nimlib.r.b_2) target, (SessionAckInfo) obj);
            case 7:
                return com.netease.nimlib.session.a.c_2.f((com.netease.nimlib.session.a.c_2) target, (Pair) obj);
            default:
                return com.netease.nimlib.session.q_2.h((Pair) target, (IMMessage) obj);
        }
    }
}
