/*
 * Contract for a request call that can run synchronously or be enqueued with a Callback, and can
 * be cancelled or cloned.
 */
package http;

import app.http.Request;

public interface Call
extends Cloneable {
    public void enqueue(Callback callback);

    public void cancel();

    public Request execute();

    public boolean isExecuted();

    public Call clone();
}
