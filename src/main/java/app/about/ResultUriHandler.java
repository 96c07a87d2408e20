/*
 * Collects a flow of Uri values and ignores any that DeepLinkMatcher does not accept as a billing
 * deep link. For each accepted Uri it runs SupportUtils.pollPaymentStatus with the states,
 * callback and BillingRepository captured at construction, plus a flag derived from the Uri path.
 * When the poll suspends, emit suspends too, so the next value waits until the poll completes.
 */
package app.about;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import android.net.Uri;
import app.billing.data.BillingRepository;
import app.push.DeepLinkMatcher;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Принимает входящие Uri и для подходящих передаёт признак "success" из пути.
 */
public final class ResultUriHandler implements FlowCollector {
    public final MutableState dataStore;
    public final MutableState settingsStore;
    public final MutableState userStore;
    public final boolean isSuccess;
    public final Function0 scope;
    public final BillingRepository logger;
    public final MutableState fetcher;
    public final MutableState mapper;
    public final MutableState writer;
    public final MutableState reader;

    /**
     * Stores every argument unchanged; emit forwards them to pollPaymentStatus in this same order.
     */
    public ResultUriHandler(MutableState dataStore, MutableState settingsStore, MutableState userStore, boolean isSuccess, Function0 scope, BillingRepository logger, MutableState fetcher, MutableState mapper, MutableState writer, MutableState reader) {
        this.dataStore = dataStore;
        this.settingsStore = settingsStore;
        this.userStore = userStore;
        this.isSuccess = isSuccess;
        this.scope = scope;
        this.logger = logger;
        this.fetcher = fetcher;
        this.mapper = mapper;
        this.writer = writer;
        this.reader = reader;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // An element that is not a Uri fails this cast with a ClassCastException.
        Uri uri = (Uri) value;
        if (!DeepLinkMatcher.isBillingDeepLink(uri)) {
            return Unit.INSTANCE;
        }
        boolean success = DeepLinkMatcher.isBillingDeepLink(uri);
        if (success) {
            String path = uri.getPath();
            // A Uri without a path is treated as an empty path, so the call below always receives
            // a non-null string.
            if (path == null) {
                path = "";
            }
            success = gg.i_2.t0(path, "success", true);
        }
        Object poll = SupportUtils.pollPaymentStatus(this.dataStore, this.settingsStore, this.userStore, this.isSuccess, this.scope, this.logger, this.fetcher, this.mapper, this.writer, this.reader, success, continuation);
        // Returning the suspension marker lets the collector suspend. Any other poll result is
        // discarded, and Unit signals that the element was handled.
        return poll == CoroutineSingletons.COROUTINE_SUSPENDED ? poll : Unit.INSTANCE;
    }
}
