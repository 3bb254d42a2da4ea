// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: full-screen video
// handling; this host shows no full-screen video, so a back press is never used up here.
package com.just.agentweb;

public class VideoImpl implements IVideo, EventInterceptor {
    @Override
    public boolean event() {
        return false;
    }
}
