/*
 * Gathers sixteen shared a_2 instances as static finals. Each one is built once, when the class
 * loads, from a value on DialogButtonLambda or DeviceScreenLambda, the flag false and its own int
 * key, so every caller reads the same object.
 */
package app.device.ui;

import f1.a_2;

/**
 * Abstract with only static members, so it cannot be instantiated directly and serves only as a
 * holder.
 */
public abstract class DashboardLambdas {

    /**
     * Field names do not follow the wrapped values: headerLambda wraps CONNECT_TARIFF_TEXT_BUTTON,
     * so look a field up by its first argument.
     */
    public static final a_2 headerLambda = new a_2(DialogButtonLambda.CONNECT_TARIFF_TEXT_BUTTON, false, 612077770);

    public static final a_2 rowLambda = new a_2(DialogButtonLambda.OK_TEXT_BUTTON, false, 347271457);

    public static final a_2 cellLambda = new a_2(DialogButtonLambda.CLOSE_TEXT_BUTTON, false, 538493192);

    public static final a_2 dividerLambda = new a_2(DeviceScreenLambda.errorText, false, -628025954);

    public static final a_2 iconLambda = new a_2(DialogButtonLambda.DEVICE_CODE_HINT, false, 1476246669);

    public static final a_2 buttonLambda = new a_2(DeviceScreenLambda.addDeviceButton, false, 758259869);

    public static final a_2 labelLambda = new a_2(DialogButtonLambda.CANCEL_TEXT_BUTTON, false, 2078862863);

    public static final a_2 valueLambda = new a_2(DeviceScreenLambda.mainIcon, false, -190761384);

    public static final a_2 subtitleLambda = new a_2(DeviceScreenLambda.airIcon, false, 799675983);

    public static final a_2 sectionLambda = new a_2(DeviceScreenLambda.filterAltIcon, false, -1393462768);

    public static final a_2 badgeLambda = new a_2(DialogButtonLambda.NEXT_BUTTON, false, -979849608);

    public static final a_2 tabLambda = new a_2(DialogButtonLambda.OPEN_SETTINGS_OUTLINED_BUTTON, false, 79656303);

    public static final a_2 listLambda = new a_2(DialogButtonLambda.ALLOW_BUTTON, false, 617293878);

    public static final a_2 cardLambda = new a_2(DialogButtonLambda.WHERE_TO_FIND_CODE_TEXT_BUTTON, false, -1698661070);

    public static final a_2 fieldLambda = new a_2(DeviceScreenLambda.deviceCodeLabel, false, -1922099560);

    public static final a_2 toggleLambda = new a_2(DialogButtonLambda.ADD_BUTTON, false, -536421778);
}
