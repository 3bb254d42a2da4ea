// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: holds what JavaScript
// objects a page is given (JsInterfaceHolderImpl does the work).
package com.just.agentweb;

public interface JsInterfaceHolder {
}
