/*
 * Holds nine f1.a_2 constants. Each pairs one lambda from ComposableRouteLambda, ButtonLambda or
 * PermissionPromptLambda with false and a fixed int that differs from key to key.
 */
package app.auth;

public abstract class ScreenKeys {
    /**
     * These are static finals, so each lambda is wrapped once when the class loads and every
     * reader shares that same object.
     */
    public static final f1.a_2 KEY_0 = new f1.a_2(ComposableRouteLambda.instance, false, 593715816);
    public static final f1.a_2 KEY_1 = new f1.a_2(ButtonLambda.allowButton,false,-2112569207);
    public static final f1.a_2 KEY_2 = new f1.a_2(ButtonLambda.laterButton,false,1397613197);
    public static final f1.a_2 KEY_3 = new f1.a_2(PermissionPromptLambda.notificationsPrompt, false, 1982593949);
    public static final f1.a_2 KEY_4 = new f1.a_2(PermissionPromptLambda.pushPermissionPrompt,false,-1235819938);
    public static final f1.a_2 KEY_5 = new f1.a_2(ButtonLambda.allowRetryButton,false,-149888640);
    public static final f1.a_2 KEY_6 = new f1.a_2(ButtonLambda.notNowButton,false,1586074244);
    public static final f1.a_2 KEY_7 = new f1.a_2(PermissionPromptLambda.locationPrompt,false,1111861140);
    public static final f1.a_2 KEY_8 = new f1.a_2(PermissionPromptLambda.shopsPrompt,false,592568853);
}
