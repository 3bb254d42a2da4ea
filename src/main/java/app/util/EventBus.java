package app.util;

import mc.a_2;
import mc.b_2;

/**
 * Process-wide singleton whose subject broadcasts guide step events to its subscribers.
 */
public class EventBus {
    public static class EventBusHolder {
        public static final EventBus instance = new EventBus();
    }

    public final a_2<Object> subject = new b_2<>().b();

    private EventBus() {
    }
}
