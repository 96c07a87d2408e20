/*
 * Forty-three static final wrappers, built together in one class initializer. Each pairs a lambda
 * from ValveTypeLambdas, ValveSensorLambdas or DeviceParamsLambdas with the flag false and a fixed
 * int. The first access to any constant initializes all three holder classes, since one
 * initializer reads them all. Each lambdaN wraps valveTypeLambdaN, so field and source numbers
 * move together.
 */
package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class ValveTypeParams {
    /**
     * lambda1 to lambda4 wrap ValveTypeLambdas entries; that holder supplies twenty of the
     * forty-three constants, more than either of the other two.
     */
    public static final f1.a_2 lambda1 = new f1.a_2(ValveTypeLambdas.valveTypeLambda1, false, -96639281);
    public static final f1.a_2 lambda2 = new f1.a_2(ValveTypeLambdas.valveTypeLambda2, false, 1767523725);
    public static final f1.a_2 lambda3 = new f1.a_2(ValveTypeLambdas.valveTypeLambda3, false, -552288702);
    public static final f1.a_2 lambda4 = new f1.a_2(ValveTypeLambdas.valveTypeLambda4, false, -1568668601);
    /**
     * lambda5 through lambda9 are the only run taken from DeviceParamsLambdas; apart from them,
     * that holder supplies only lambda43.
     */
    public static final f1.a_2 lambda5 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda5, false, -2017831323);
    public static final f1.a_2 lambda6 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda6, false, -1329536190);
    public static final f1.a_2 lambda7 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda7, false, 761993347);
    public static final f1.a_2 lambda8 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda8, false, 927551168);
    public static final f1.a_2 lambda9 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda9, false, 252101503);
    public static final f1.a_2 lambda10 = new f1.a_2(ValveTypeLambdas.valveTypeLambda10, false, 170190781);
    /**
     * From here to lambda41 the sources switch between ValveSensorLambdas and ValveTypeLambdas in
     * short runs: lambda11 and lambda12 from the first, lambda13 from the second, then lambda14
     * from the first again.
     */
    public static final f1.a_2 lambda11 = new f1.a_2(ValveSensorLambdas.valveTypeLambda11, false, 910457323);
    public static final f1.a_2 lambda12 = new f1.a_2(ValveSensorLambdas.valveTypeLambda12, false, 869501962);
    public static final f1.a_2 lambda13 = new f1.a_2(ValveTypeLambdas.valveTypeLambda13, false, -1317895018);
    public static final f1.a_2 lambda14 = new f1.a_2(ValveSensorLambdas.valveTypeLambda14, false, -1799650646);
    /**
     * lambda15 to lambda17 are a run of three from ValveTypeLambdas. After them the two holders
     * alternate in strict pairs up to lambda37.
     */
    public static final f1.a_2 lambda15 = new f1.a_2(ValveTypeLambdas.valveTypeLambda15, false, 898530346);
    public static final f1.a_2 lambda16 = new f1.a_2(ValveTypeLambdas.valveTypeLambda16, false, -2121186158);
    public static final f1.a_2 lambda17 = new f1.a_2(ValveTypeLambdas.valveTypeLambda17, false, -1434244351);
    public static final f1.a_2 lambda18 = new f1.a_2(ValveSensorLambdas.valveTypeLambda18, false, -67382438);
    public static final f1.a_2 lambda19 = new f1.a_2(ValveSensorLambdas.valveTypeLambda19, false, 378154873);
    public static final f1.a_2 lambda20 = new f1.a_2(ValveTypeLambdas.valveTypeLambda20, false, -698559377);
    public static final f1.a_2 lambda21 = new f1.a_2(ValveTypeLambdas.valveTypeLambda21, false, -103490069);
    public static final f1.a_2 lambda22 = new f1.a_2(ValveSensorLambdas.valveTypeLambda22, false, 1217680091);
    public static final f1.a_2 lambda23 = new f1.a_2(ValveSensorLambdas.valveTypeLambda23, false, 1663217402);
    public static final f1.a_2 lambda24 = new f1.a_2(ValveTypeLambdas.valveTypeLambda24, false, 586503152);
    public static final f1.a_2 lambda25 = new f1.a_2(ValveTypeLambdas.valveTypeLambda25, false, 1181572460);
    public static final f1.a_2 lambda26 = new f1.a_2(ValveSensorLambdas.valveTypeLambda26, false, -1792224676);
    public static final f1.a_2 lambda27 = new f1.a_2(ValveSensorLambdas.valveTypeLambda27, false, -1346687365);
    /**
     * No two of the forty-three constants share an int value, and every one passes false.
     */
    public static final f1.a_2 lambda28 = new f1.a_2(ValveTypeLambdas.valveTypeLambda28, false, 1871565681);
    public static final f1.a_2 lambda29 = new f1.a_2(ValveTypeLambdas.valveTypeLambda29, false, -1828332307);
    public static final f1.a_2 lambda30 = new f1.a_2(ValveSensorLambdas.valveTypeLambda30, false, -507162147);
    public static final f1.a_2 lambda31 = new f1.a_2(ValveSensorLambdas.valveTypeLambda31, false, -61624836);
    public static final f1.a_2 lambda32 = new f1.a_2(ValveTypeLambdas.valveTypeLambda32, false, -1138339086);
    public static final f1.a_2 lambda33 = new f1.a_2(ValveTypeLambdas.valveTypeLambda33, false, -543269778);
    public static final f1.a_2 lambda34 = new f1.a_2(ValveSensorLambdas.valveTypeLambda34, false, 777900382);
    public static final f1.a_2 lambda35 = new f1.a_2(ValveSensorLambdas.valveTypeLambda35, false, 1223437693);
    public static final f1.a_2 lambda36 = new f1.a_2(ValveTypeLambdas.valveTypeLambda36, false, 146723443);
    public static final f1.a_2 lambda37 = new f1.a_2(ValveTypeLambdas.valveTypeLambda37, false, 741792751);
    /**
     * lambda38 to lambda41 break the pair pattern with a run of four from ValveSensorLambdas.
     */
    public static final f1.a_2 lambda38 = new f1.a_2(ValveSensorLambdas.valveTypeLambda38, false, 2062962911);
    public static final f1.a_2 lambda39 = new f1.a_2(ValveSensorLambdas.valveTypeLambda39, false, -1786467074);
    public static final f1.a_2 lambda40 = new f1.a_2(ValveSensorLambdas.valveTypeLambda40, false, 1528859282);
    public static final f1.a_2 lambda41 = new f1.a_2(ValveSensorLambdas.valveTypeLambda41, false, 1339960329);
    /**
     * lambda42 is the last ValveTypeLambdas entry.
     */
    public static final f1.a_2 lambda42 = new f1.a_2(ValveTypeLambdas.valveTypeLambda42, false, -676490235);
    /**
     * The final constant goes back to DeviceParamsLambdas; no constant between lambda9 and this
     * one draws from it.
     */
    public static final f1.a_2 lambda43 = new f1.a_2(DeviceParamsLambdas.valveTypeLambda43, false, -957271893);
}
