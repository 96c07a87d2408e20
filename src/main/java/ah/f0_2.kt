package ah

// ah.f0_2 = the merged no-argument lambda that the first commit names app.http.SwitchLambda (its
// kind 12 is the saveable holder's init that AppScreens' ProvideSaveableStateHolder passes).
typealias f0_2 = app.http.SwitchLambda
