/*
 * Twenty-six static final wrappers, created together in one class initializer. Each pairs a lambda
 * from one of four holder classes with the flag false and a fixed int. Because they share that
 * initializer, the first access to any constant initializes ValveSensorLambdas, ParamsLambdas,
 * DeviceParamsLambdas and SensorLambdas. Each lambdaN wraps sensorLambdaN, so field and source
 * numbers stay aligned.
 */
package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class SensorParams {
    /**
     * ValveSensorLambdas supplies this constant and also lambda10, lambda11, lambda12, lambda15
     * and lambda17.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ValveSensorLambdas.sensorLambda1, false, -1933571402);
    /**
     * Comes from ParamsLambdas, as do lambda4, lambda21, lambda22, lambda25 and lambda26.
     */
    public static final f1.a_2 lambda2 = new f1.a_2(ParamsLambdas.sensorLambda2, false, -2013726541);
    /**
     * DeviceParamsLambdas supplies the largest share here: lambda3, lambda5 through lambda9,
     * lambda13, lambda14, lambda16, lambda19, lambda20, lambda23 and lambda24.
     */
    public static final f1.a_2 lambda3 = new f1.a_2(DeviceParamsLambdas.sensorLambda3, false, -1113544576);
    public static final f1.a_2 lambda4 = new f1.a_2(ParamsLambdas.sensorLambda4, false, 1205555383);
    public static final f1.a_2 lambda5 = new f1.a_2(DeviceParamsLambdas.sensorLambda5, false, 403138690);
    public static final f1.a_2 lambda6 = new f1.a_2(DeviceParamsLambdas.sensorLambda6, false, -1493322026);
    public static final f1.a_2 lambda7 = new f1.a_2(DeviceParamsLambdas.sensorLambda7, false, -1711621845);
    public static final f1.a_2 lambda8 = new f1.a_2(DeviceParamsLambdas.sensorLambda8, false, 471487118);
    public static final f1.a_2 lambda9 = new f1.a_2(DeviceParamsLambdas.sensorLambda9, false, 955228080);
    public static final f1.a_2 lambda10 = new f1.a_2(ValveSensorLambdas.sensorLambda10, false, 1966363739);
    public static final f1.a_2 lambda11 = new f1.a_2(ValveSensorLambdas.sensorLambda11, false, 1399684612);
    public static final f1.a_2 lambda12 = new f1.a_2(ValveSensorLambdas.sensorLambda12, false, -632396329);
    public static final f1.a_2 lambda13 = new f1.a_2(DeviceParamsLambdas.sensorLambda13, false, -1952643065);
    public static final f1.a_2 lambda14 = new f1.a_2(DeviceParamsLambdas.sensorLambda14, false, -1285261175);
    public static final f1.a_2 lambda15 = new f1.a_2(ValveSensorLambdas.sensorLambda15, false, 629513806);
    public static final f1.a_2 lambda16 = new f1.a_2(DeviceParamsLambdas.sensorLambda16, false, 532420646);
    public static final f1.a_2 lambda17 = new f1.a_2(ValveSensorLambdas.sensorLambda17, false, -1180389779);
    /**
     * The only constant taken from SensorLambdas; nothing else in this class uses that holder.
     */
    public static final f1.a_2 lambda18 = new f1.a_2(SensorLambdas.sensorLambda18, false, 1300784814);
    public static final f1.a_2 lambda19 = new f1.a_2(DeviceParamsLambdas.sensorLambda19, false, -1222115665);
    public static final f1.a_2 lambda20 = new f1.a_2(DeviceParamsLambdas.sensorLambda20, false, -2008113555);
    public static final f1.a_2 lambda21 = new f1.a_2(ParamsLambdas.sensorLambda21, false, 1515336008);
    public static final f1.a_2 lambda22 = new f1.a_2(ParamsLambdas.sensorLambda22, false, 1122337063);
    public static final f1.a_2 lambda23 = new f1.a_2(DeviceParamsLambdas.sensorLambda23, false, 1938108172);
    public static final f1.a_2 lambda24 = new f1.a_2(DeviceParamsLambdas.sensorLambda24, false, 1152110282);
    public static final f1.a_2 lambda25 = new f1.a_2(ParamsLambdas.sensorLambda25, false, 380592549);
    /**
     * Last of the twenty-six constants; every one of them passes the same false flag.
     */
    public static final f1.a_2 lambda26 = new f1.a_2(ParamsLambdas.sensorLambda26, false, -12406396);
}
