/*
 * Defines a singleton operation whose a method passes its single object argument, read with h(0),
 * to K on the given d2_2; c gives that argument its name.
 */
package app.ranking;

import app.order.b1_2;
import x0.d2_2;
import app.ranking.d0_2;
import coil.ImageLoader;

public final class DataFunction extends d0_2 {
    /**
     * No int arguments and one object argument, named "data" by c(0).
     */
    public static final DataFunction DATA = new DataFunction(0, 1, 1);

    @Override
    public void a(cf.k args, ImageLoader.Builder state, d2_2 result, b1_2 reentrantState) {
        result.K(args.h(0));
    }

    @Override
    public String c(int index) {
        // Only index 0 is named here; any other index falls back to the superclass.
        if (index == 0) return "data";
        return super.c(index);
    }

    public DataFunction(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
