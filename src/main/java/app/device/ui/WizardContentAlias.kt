package app.device.ui

/** The stage-removal callback of the wizard's dosage step, under the name DosageStep declares. */
typealias ContentLambda = c8.c_2
