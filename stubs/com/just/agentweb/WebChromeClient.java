// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the chrome client
// given to the builder.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
