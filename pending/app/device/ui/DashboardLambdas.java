package app.device.ui;

import f1.a_2;

/**
 * Each field is built once when the class initializes and is shared. The first argument, not the
 * field name, decides the behaviour. For example, dividerLambda wraps
 * DeviceScreenLambda.errorText. No two fields here wrap the same lambda.
 */
public abstract class DashboardLambdas {

    public static final a_2 headerLambda = new a_2(DialogButtonLambda.connectTariff, false, 612077770);

    public static final a_2 rowLambda = new a_2(DialogButtonLambda.ok, false, 347271457);

    public static final a_2 cellLambda = new a_2(DialogButtonLambda.close, false, 538493192);

    public static final a_2 dividerLambda = new a_2(DeviceScreenLambda.errorText, false, -628025954);

    public static final a_2 iconLambda = new a_2(DialogButtonLambda.deviceInfo, false, 1476246669);

    public static final a_2 buttonLambda = new a_2(DeviceScreenLambda.addDeviceButton, false, 758259869);

    public static final a_2 labelLambda = new a_2(DialogButtonLambda.cancelText, false, 2078862863);

    public static final a_2 valueLambda = new a_2(DeviceScreenLambda.mainIcon, false, -190761384);

    public static final a_2 subtitleLambda = new a_2(DeviceScreenLambda.airIcon, false, 799675983);

    public static final a_2 sectionLambda = new a_2(DeviceScreenLambda.filterAltIcon, false, -1393462768);

    public static final a_2 badgeLambda = new a_2(DialogButtonLambda.next, false, -979849608);

    public static final a_2 tabLambda = new a_2(DialogButtonLambda.openSettings, false, 79656303);

    public static final a_2 listLambda = new a_2(DialogButtonLambda.allow, false, 617293878);

    public static final a_2 cardLambda = new a_2(DialogButtonLambda.findCode, false, -1698661070);

    public static final a_2 fieldLambda = new a_2(DeviceScreenLambda.deviceCodeLabel, false, -1922099560);

    public static final a_2 toggleLambda = new a_2(DialogButtonLambda.add, false, -536421778);
}
