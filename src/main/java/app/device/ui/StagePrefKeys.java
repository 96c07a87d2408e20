/*
 * Holds one static f1.a_2 built from ButtonLabelLambda.sendToServiceOutlinedButton and fixed
 * arguments.
 */
package app.device.ui;

public abstract class StagePrefKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ButtonLabelLambda.sendToServiceOutlinedButton, false, 1313057718);
}
