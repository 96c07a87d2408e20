package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class FilterParams {
    /**
     * Two shared entries, each from a different holder class and with its own key.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ParamsLambdas.filterLambda1, false, -480710328);
    public static final f1.a_2 lambda2 = new f1.a_2(DeviceParamsLambdas.filterLambda2, false, -323772658);
}
