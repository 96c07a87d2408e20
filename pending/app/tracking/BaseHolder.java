/*
 * Abstract base that combines a storage Subscriber with a SubscriberProvider and adds no members.
 */
package app.tracking;

import storage.Subscriber;

public abstract class BaseHolder implements Subscriber, SubscriberProvider {

}
