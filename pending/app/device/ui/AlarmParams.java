package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class AlarmParams {
    /**
     * Built once at class load. Each of the four entries has its own int key.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ExtraParamsLambdas.alarmLambda1, false, -270304269);
    public static final f1.a_2 lambda2 = new f1.a_2(ExtraParamsLambdas.alarmLambda2, false, 1326963233);
    public static final f1.a_2 lambda3 = new f1.a_2(ParamsLambdas.alarmLambda3, false, 1007465206);
    public static final f1.a_2 lambda4 = new f1.a_2(ParamsLambdas.alarmLambda4, false, -673729505);
}
