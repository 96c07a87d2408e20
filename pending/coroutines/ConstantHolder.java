/*
 * Holds one mutable shared AppColors2 slot and a fixed EMPTY instance whose three constructor
 * arguments are null.
 */
package coroutines;

import shared.AppColors2;

public abstract class ConstantHolder {
    public static AppColors2 cached;
    public static final AppColors2 EMPTY;

    static {
        AppColors2 appColors2 = new AppColors2(null, null, null);
        EMPTY = appColors2;
    }
}
