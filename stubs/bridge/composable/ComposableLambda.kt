package composable

/** ComposableLambdaImpl as built by hand (block, tracked, key): the f1.a_2 bridge class. */
typealias ComposableLambda = f1.a_2
