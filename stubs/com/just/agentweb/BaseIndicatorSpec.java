// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a page-load progress
// indicator.
package com.just.agentweb;

public interface BaseIndicatorSpec {
    void show();
}
