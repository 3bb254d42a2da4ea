// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: controls the progress
// indicator shown while a page loads.
package com.just.agentweb;

public interface IndicatorController {
    BaseIndicatorSpec offerIndicator();
}
