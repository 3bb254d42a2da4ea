// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the page's full-screen
// video handling.
package com.just.agentweb;

public interface IVideo {
}
