package mm.purchasesdk;

/** Test code only: makes the MM billing stand-in answer orders paid (102) or unpaid. */
public final class PaidForTests {
	public static void setPaid(boolean paid) {
		Purchase.billingResult = paid ? 102 : Purchase.BILL_UNPAID;
	}
}
