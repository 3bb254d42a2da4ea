/*
 * Holds a signature and a nonce, and renders them as a JSON object with those two keys.
 */
package app.model;

public class SignalExt {
    public String msgSig;
    public String nonce;

    public String toJsonExt() {
        return "{\"msgSig\":\"" + msgSig + "\",\"nonce\":\"" + nonce + "\"}";
    }
}
