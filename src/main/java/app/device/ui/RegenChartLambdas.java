/*
 * Holds eight shared a_2 instances as static finals. Each one is made once, when the class loads,
 * from a value on WifiScreens or ButtonComposables, the flag false and its own int key.
 */
package app.device.ui;

import f1.a_2;

public abstract class RegenChartLambdas {

    /**
     * Only this field draws on WifiScreens; the other seven take their first argument from
     * ButtonComposables.
     */
    public static final a_2 emptyStateLambda = new a_2(WifiScreens.backButtonWithSpacing, false, -1706858519);

    public static final a_2 loadingLambda = new a_2(ButtonComposables.closeTextButton3, false, -544592567);

    public static final a_2 errorLambda = new a_2(ButtonComposables.retryLoadingTextButton, false, -593258294);

    public static final a_2 chartLambda = new a_2(ButtonComposables.okButton, false, -74414069);

    public static final a_2 legendLambda = new a_2(ButtonComposables.cancelOutlinedButton, false, 1808356231);

    public static final a_2 footerLambda = new a_2(ButtonComposables.okButton2, false, -608626204);

    public static final a_2 tooltipLambda = new a_2(ButtonComposables.cancelTextButton5, false, -1059712792);

    public static final a_2 markerLambda = new a_2(ButtonComposables.openFullReportTextButton, false, -1513719424);
}
