/*
 * Holds one static f1.a_2 built from WifiScreens.backButtonText and fixed arguments.
 */
package app.device.ui;

public abstract class HoldPrefKeys {
    public static final f1.a_2 entry1 = new f1.a_2(WifiScreens.backButtonText, false, 1521521290);
}
