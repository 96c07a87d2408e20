/*
 * Implementers must be ImageLoader.Builder instances, because the default casts this and passes
 * the Runnable to execute on its field b.
 */
package app.executor;

import coil.ImageLoader;
import d6.o_2;

public interface RunnableExecutor {
    default void runOnExecutor(Runnable runnable) {
        ((o_2) ((ImageLoader.Builder) this).b).execute(runnable);
    }
}
