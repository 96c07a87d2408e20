package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class LimitParams {
    /**
     * Built once at class load and shared. The three entries draw from two holder classes.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ParamsLambdas.limitLambda1, false, 529926692);
    public static final f1.a_2 lambda2 = new f1.a_2(ExtraParamsLambdas.limitLambda2, false, -1467792869);
    public static final f1.a_2 lambda3 = new f1.a_2(ExtraParamsLambdas.limitLambda3, false, 1741716446);
}
