/*
 * Stand-in for the PP pay plug-in's native library libpaypalm_pp_payment.so (outside code from the
 * pay service). No native method is declared in the plug-in's Java code, so the library holds
 * nothing that the code calls; InitialAct copies it from the assets and loads it.
 */
int paypalm_pp_payment_present = 1;
