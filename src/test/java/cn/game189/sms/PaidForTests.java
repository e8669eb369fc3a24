package cn.game189.sms;

/** Test code only: makes the Aiyouxi billing stand-in answer orders paid or unpaid. */
public final class PaidForTests {
	public static void setPaid(boolean paid) {
		SMS.paid = paid;
	}
}
