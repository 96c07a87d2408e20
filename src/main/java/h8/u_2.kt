package h8

// h8.u_2 = the restart lambdas of ComposeEffects' composables (kinds 17 and 20 of chat.SalesScreenLambda).
typealias u_2 = chat.SalesScreenLambda
