package app.tracking;

import storage.Subscriber;

/**
 * Abstract subscriber that is also a {@link SubscriberProvider}.
 */
public abstract class BaseSubscriber implements Subscriber, SubscriberProvider {
}
