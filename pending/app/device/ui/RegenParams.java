package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class RegenParams {
    /**
     * Both regeneration entries come from ExtraParamsLambdas and are shared once loaded.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ExtraParamsLambdas.regenLambda1, false, 1592761087);
    public static final f1.a_2 lambda2 = new f1.a_2(ExtraParamsLambdas.regenLambda2, false, 494422804);
}
