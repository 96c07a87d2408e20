package app.tracking;

import storage.Subscriber;

/**
 * Provides access to a Subscriber instance.
 */
public interface SubscriberProvider {
    /**
     * The interface declares nothing else, so every implementation supplies this one getter.
     */
    Subscriber getSubscriber();
}
