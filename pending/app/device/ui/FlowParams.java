/*
 * Five public static final wrappers, built once when FlowParams is first initialized; that step
 * also initializes ParamsLambdas (lambda1, lambda2, lambda5) and ExtraParamsLambdas (lambda3,
 * lambda4). Each wrapper pairs a lambda with false and a fixed int.
 */
package app.device.ui;

// Composable lambdas cached as singletons, each with its group key.
public abstract class FlowParams {
    public static final f1.a_2 lambda1 = new f1.a_2(ParamsLambdas.flowLambda1, false, -1902353567);
    public static final f1.a_2 lambda2 = new f1.a_2(ParamsLambdas.flowLambda2, false, 1849680674);
    public static final f1.a_2 lambda3 = new f1.a_2(ExtraParamsLambdas.flowLambda3, false, 1041640531);
    public static final f1.a_2 lambda4 = new f1.a_2(ExtraParamsLambdas.flowLambda4, false, -1463992708);
    public static final f1.a_2 lambda5 = new f1.a_2(ParamsLambdas.flowLambda5, false, 1253800972);
}
