/*
 * Holds the saved state of a suspended SessionRepository.load call. Its fields keep the request,
 * style, repository, cache and bitmap across suspension, and resuming re-enters load with this
 * object.
 */
package app.session;

import android.graphics.Bitmap;
import coroutines.ContinuationImpl;
import image.request.ImageRequest;
import image.request.ImageStyle;

public final class BitmapLoadContinuation extends ContinuationImpl {
    public Object result;
    public int position;
    public ServiceConfig cache;
    public ImageRequest source;
    public ImageStyle style;
    public SessionRepository repository;
    public Bitmap bitmap;
    public final SessionRepository context;

    public BitmapLoadContinuation(SessionRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.context = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of position before re-entering load and leaves the lower bits as they
        // were.
        this.position |= Integer.MIN_VALUE;
        return SessionRepository.load(this.context, null, 0, this);
    }
}
