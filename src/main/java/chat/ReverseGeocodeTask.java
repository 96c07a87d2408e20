/*
 * Coroutine body that turns a latitude and longitude into a short place label. It asks the
 * platform Geocoder for one address, joins the locality and administrative area, and returns that
 * text or null. Every failure, including one thrown by the geocoder, ends as null rather than an
 * exception.
 */
package chat;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import collections.ArrayUtils;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public final class ReverseGeocodeTask extends SuspendLambda implements Function2 {
    /**
     * Set by create to the scope the coroutine is launched with.
     */
    public Object scope;
    public final Context context;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeTask(Context context, double latitude, double longitude, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReverseGeocodeTask task = new ReverseGeocodeTask(this.context, this.latitude, this.longitude, continuation);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReverseGeocodeTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        double latitude = this.latitude;
        double longitude = this.longitude;
        Object result;
        try {
            // Uses a fixed Russian locale, so the returned names follow that locale whatever the
            // device setting is.
            Geocoder geocoder = new Geocoder(context, new Locale("ru", "RU"));

            // At most one result is requested; a null or empty list leads to a null result.
            List<Address> addresses = (List<Address>) geocoder.getFromLocation(latitude, longitude, 1);
            Address address = addresses != null ? (Address) CollectionUtils.firstOrNull(addresses) : null;
            if (address == null) {
                result = null;
            } else {
                String locality = address.getLocality();
                if (locality == null || StringsKt.isBlank(locality)) {
                    locality = null;
                }
                String adminArea = address.getAdminArea();
                // The area is dropped when it repeats the locality. Locality X with area X gives
                // X; locality X with area Y gives X Y; no locality with area Y gives Y.
                if (adminArea == null || StringsKt.isBlank(adminArea) || adminArea.equals(locality)) {
                    adminArea = null;
                }
                String label = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{locality, adminArea}), " ", null, null, null, 62);
                // If both parts were dropped, the joined text is empty and null is returned.
                result = StringsKt.isBlank(label) ? null : label;
            }
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // A failed lookup yields null instead of the failure.
        return !(result instanceof Failure) ? result : null;
    }
}
