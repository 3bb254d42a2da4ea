/*
 * Holds a public listener list and a static instance slot; the nested Listener interface declares
 * no methods.
 */
package app.chat.message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListenerHolder {

    public List<Listener> listeners = new ArrayList<>();

    public static ConversationListenerHolder instance;

    public interface Listener{

    }
}
