package com.unionpay.upomp.bypay.other;

/**
 * The merchant order of one payment, as PayMainActivity received it. UPOMP.init starts each
 * payment with an empty one.
 */
public class PayData {
	public String merchantId = "";
	public String merchantOrderId = "";
	public String orderTime = "";
	public String orderAmount = "";
}
