/*
 * Runs an AsyncActions block built from two strings under withContext on h0_2.b, handing over the
 * caller's continuation.
 */
package app.address;

import app.device.codec.CacheStore;

import app.device.ui.AsyncActions;

import ig.h0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

public final class ScopeRunner {
    public final CacheStore repository;

    public ScopeRunner(CacheStore repository) {
        this.repository = repository;
    }

    public static Object runInScope(ScopeRunner scopeRunner, String str, String str2, SuspendLambda continuation) {
        // Throws NullPointerException at once when scopeRunner is null, before any coroutine work
        // starts.
        scopeRunner.getClass();
        return BuildersKt.withContext(h0_2.b, new AsyncActions(str, scopeRunner, str2, null, 12), continuation);
    }
}
