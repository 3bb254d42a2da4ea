package app.util;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Process-wide singleton whose serialized processor broadcasts app events (guide steps, login
 * state, downloads, profile changes...) to its subscribers, which pick theirs with ofType.
 */
public class EventBus {
    public static class Holder {
        public static final EventBus INSTANCE = new EventBus();
    }

    public final FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();

    private EventBus() {
    }
}
