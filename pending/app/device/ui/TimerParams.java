/*
 * Five static final wrappers, built once when the class is initialized. lambda1, lambda4 and
 * lambda5 wrap ParamsLambdas entries, and lambda2 and lambda3 wrap ExtraParamsLambdas entries,
 * each with the flag false and its own fixed int.
 */
package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class TimerParams {
    public static final f1.a_2 lambda1 = new f1.a_2(ParamsLambdas.timerLambda1, false, 28202057);
    public static final f1.a_2 lambda2 = new f1.a_2(ExtraParamsLambdas.timerLambda2, false, -1396673388);
    public static final f1.a_2 lambda3 = new f1.a_2(ExtraParamsLambdas.timerLambda3, false, 824060754);
    public static final f1.a_2 lambda4 = new f1.a_2(ParamsLambdas.timerLambda4, false, -1739901011);
    public static final f1.a_2 lambda5 = new f1.a_2(ParamsLambdas.timerLambda5, false, 1517949708);
}
