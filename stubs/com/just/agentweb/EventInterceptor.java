// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: gets the first say on a
// back press; true when it used it.
package com.just.agentweb;

public interface EventInterceptor {
    boolean event();
}
