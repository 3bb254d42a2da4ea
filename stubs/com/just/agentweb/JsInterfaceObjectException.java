// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: thrown for an object
// that offers no method to JavaScript.
package com.just.agentweb;

public class JsInterfaceObjectException extends RuntimeException {
    public JsInterfaceObjectException(String message) {
        super(message);
    }
}
