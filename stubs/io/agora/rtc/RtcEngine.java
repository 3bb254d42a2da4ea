// Stand-in for Agora RTC 3.x (io.agora.rtc), whose native video engine no registry serves for the JVM:
// a host that keeps its channels in this process. Engines that join the same channel name see each
// other (onUserJoined / onUserOffline / onFirstRemoteVideoDecoded / onUserMuteVideo), and each engine
// hears its own onJoinChannelSuccess / onLeaveChannel, on the engine's event thread as the real SDK
// reports them. No camera, codec or network is used: a renderer view is a plain SurfaceView.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    /** The engines created and not yet destroyed. */
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    /** Channel name -> the engines in it, in joining order. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    /** User ids handed out to joins that ask for uid 0. */
    private static int nextUid = 10000;
    /** Every event is delivered here, one at a time, off the caller's thread. */
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-events");
        thread.setDaemon(true);
        return thread;
    });

    private final IRtcEngineEventHandler handler;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean frontCamera = true;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Creates an engine that reports to handler. An empty app id is refused, as the SDK does. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("invalid app id");
        }
        RtcEngine engine = new RtcEngine(handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Leaves every channel and releases every engine. */
    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(ENGINES)) {
            engine.leaveChannel();
        }
        ENGINES.clear();
    }

    /** The view video is drawn into; this host draws nothing in it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        synchronized (RtcEngine.class) {
            videoEnabled = true;
        }
        return 0;
    }

    public int disableVideo() {
        synchronized (RtcEngine.class) {
            videoEnabled = false;
        }
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        synchronized (RtcEngine.class) {
            if (canvas.view == null) {
                remoteCanvases.remove(canvas.uid);
            } else {
                remoteCanvases.put(canvas.uid, canvas);
            }
        }
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Joins channelName as optionalUid (0: one is assigned). The joiner hears onJoinChannelSuccess and
     * then onUserJoined for each user already there; those users hear onUserJoined for the joiner, and
     * onFirstRemoteVideoDecoded where the other side sends video. Returns 0, or -17 if already in a
     * channel.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            // Assigned uids count up from 10000 here, whereas the SDK picks its own uid.
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinedAt = System.currentTimeMillis();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            final List<RtcEngine> others = new ArrayList<>(members);
            members.add(this);
            final String joined = channelName;
            final int myUid = uid;
            // The elapsed argument is always 0 here, whereas the SDK reports the milliseconds
            // since the join call.
            post(this, () -> handler.onJoinChannelSuccess(joined, myUid, 0));
            for (RtcEngine other : others) {
                final RtcEngine peer = other;
                final int peerUid = other.uid;
                post(this, () -> handler.onUserJoined(peerUid, 0));
                if (peer.videoEnabled && !peer.localVideoMuted) {
                    post(this, () -> handler.onFirstRemoteVideoDecoded(peerUid, peer.width(), peer.height(), 0));
                }
                post(peer, () -> peer.handler.onUserJoined(myUid, 0));
                if (videoEnabled && !localVideoMuted) {
                    post(peer, () -> peer.handler.onFirstRemoteVideoDecoded(myUid, width(), height(), 0));
                }
            }
        }
        return 0;
    }

    /** Leaves the channel: the others hear onUserOffline (reason 0, quit); this engine onLeaveChannel. */
    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
                final int myUid = uid;
                for (RtcEngine other : members) {
                    final RtcEngine peer = other;
                    post(peer, () -> peer.handler.onUserOffline(myUid, 0));
                }
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            // Only duration and user count are filled here; the SDK fills the other RtcStats
            // fields too.
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            stats.users = members == null ? 0 : members.size();
            post(this, () -> handler.onLeaveChannel(stats));
            channel = null;
            remoteCanvases.clear();
        }
        return 0;
    }

    /** Stops or resumes sending local video; the others in the channel hear onUserMuteVideo. */
    public int muteLocalVideoStream(boolean muted) {
        synchronized (RtcEngine.class) {
            localVideoMuted = muted;
            if (channel != null) {
                final int myUid = uid;
                for (RtcEngine other : CHANNELS.get(channel)) {
                    if (other != this) {
                        final RtcEngine peer = other;
                        post(peer, () -> peer.handler.onUserMuteVideo(myUid, muted));
                    }
                }
            }
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    private int width() {
        return encoderConfiguration != null ? encoderConfiguration.dimensions.width : 640;
    }

    private int height() {
        return encoderConfiguration != null ? encoderConfiguration.dimensions.height : 360;
    }

    /** Delivers an event to target's handler, if it has one. */
    private static void post(RtcEngine target, Runnable event) {
        if (target.handler != null) {
            EVENTS.execute(event);
        }
    }
}
