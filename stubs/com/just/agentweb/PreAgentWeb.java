// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: an AgentWeb that is
// made ready (its WebView created and placed) once.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;
    public boolean isReady;

    public PreAgentWeb(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            mAgentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb get() {
        return mAgentWeb;
    }
}
