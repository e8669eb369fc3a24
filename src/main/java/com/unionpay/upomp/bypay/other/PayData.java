package com.unionpay.upomp.bypay.other;

/**
 * The merchant order of one payment. UPOMP.init starts each payment with an empty one; the
 * order's values themselves stand in AppState (merchantId, merchantOrderId, orderTime,
 * orderAmount), where PayMainActivity puts them.
 */
public class PayData {
}
