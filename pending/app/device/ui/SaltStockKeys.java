/*
 * Holds two static f1.a_2 values built from label members, false and fixed integers.
 */
package app.device.ui;

public abstract class SaltStockKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ButtonLabelLambda.retryLoadingButtonAlt, false, 410161080);
    public static final f1.a_2 entry2 = new f1.a_2(ScreenLambda.backButtonLabel2, false, -2088194197);
}
