/*
 * Holds one chat line: its type, whether it was received rather than sent, and the text to show.
 */
package app.model;

public class ChatMessage {

    public String msgType;
    public boolean isReceived;
    public String msgShow;

    public ChatMessage(String msgType, boolean isReceived, String msgShow) {
        this.msgType = msgType;
        this.isReceived = isReceived;
        this.msgShow = msgShow;
    }
}
