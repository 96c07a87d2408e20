/*
 * Holds fourteen shared a_2 instances as static finals. Each one is made once, when the class
 * loads, from a value on ButtonComposables or WifiScreens, the flag false and its own int key.
 */
package app.device.ui;

import f1.a_2;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class SettingsLambdas {

    public static final a_2 pickerLambda = new a_2(ButtonComposables.okButton3, false, 696623585);

    /**
     * Field names do not follow the wrapped values: dialogLambda wraps WifiScreens.successMessage,
     * so look a field up by its first argument.
     */
    public static final a_2 dialogLambda = new a_2(WifiScreens.successMessage, false, -1617216779);

    public static final a_2 sheetLambda = new a_2(WifiScreens.settingsSavedMessage, false, 863957814);

    public static final a_2 menuLambda = new a_2(ButtonComposables.okButton4, false, 1737887690);

    public static final a_2 chipLambda = new a_2(WifiScreens.errorMessage, false, -1364610082);

    public static final a_2 switchLambda = new a_2(WifiScreens.wifiSettingsTitle, false, 2014064657);

    public static final a_2 sliderLambda = new a_2(WifiScreens.backButtonSimple, false, 1110413936);

    public static final a_2 progressLambda = new a_2(ButtonComposables.cancelTextButton6, false, -1873692321);

    public static final a_2 snackbarLambda = new a_2(ButtonComposables.retrySearchOutlinedButton, false, 1005058942);

    public static final a_2 inputLambda = new a_2(WifiScreens.deleteButton, false, -630701912);

    public static final a_2 checkboxLambda = new a_2(WifiScreens.ssidLabel, false, -920643169);

    public static final a_2 radioLambda = new a_2(WifiScreens.passwordLabel, false, 153440968);

    public static final a_2 tagLambda = new a_2(ButtonComposables.openSettingsOutlinedButton, false, -1085053199);

    public static final a_2 barLambda = new a_2(ButtonComposables.allowBluetoothOutlinedButton, false, 264674888);
}
