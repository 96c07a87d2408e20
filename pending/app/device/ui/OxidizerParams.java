/*
 * Fifteen static final wrappers, built together when the class is initialized. Each one pairs a
 * lambda from ParamsLambdas, DeviceParamsLambdas or ExtraParamsLambdas with the flag false and a
 * fixed int. Field numbers follow the suffix of the wrapped lambda, so each lambdaN wraps
 * oxidizerLambdaN.
 */
package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class OxidizerParams {
    public static final f1.a_2 lambda1 = new f1.a_2(ParamsLambdas.oxidizerLambda1, false, 1783632869);
    public static final f1.a_2 lambda2 = new f1.a_2(ParamsLambdas.oxidizerLambda2, false, 1342007296);
    /**
     * DeviceParamsLambdas supplies lambda3 through lambda8, and also lambda10, lambda12, lambda13
     * and lambda15.
     */
    public static final f1.a_2 lambda3 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda3, false, -1896969269);
    public static final f1.a_2 lambda4 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda4, false, -1063305887);
    public static final f1.a_2 lambda5 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda5, false, -450768729);
    public static final f1.a_2 lambda6 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda6, false, 1829790480);
    public static final f1.a_2 lambda7 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda7, false, -637677777);
    public static final f1.a_2 lambda8 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda8, false, 1189821262);
    /**
     * lambda9 is the only constant here taken from ExtraParamsLambdas.
     */
    public static final f1.a_2 lambda9 = new f1.a_2(ExtraParamsLambdas.oxidizerLambda9, false, 1069574253);
    public static final f1.a_2 lambda10 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda10, false, 1741407147);
    /**
     * ParamsLambdas supplies this constant and also lambda1, lambda2 and lambda14.
     */
    public static final f1.a_2 lambda11 = new f1.a_2(ParamsLambdas.oxidizerLambda11, false, 671550278);
    public static final f1.a_2 lambda12 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda12, false, -2062853816);
    public static final f1.a_2 lambda13 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda13, false, -967686185);
    public static final f1.a_2 lambda14 = new f1.a_2(ParamsLambdas.oxidizerLambda14, false, 279167324);
    public static final f1.a_2 lambda15 = new f1.a_2(DeviceParamsLambdas.oxidizerLambda15, false, -2010211393);
}
