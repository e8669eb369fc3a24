package cn.alrovan.pppayment.global;

/**
 * One input of the payment form as the server configures it.
 */
public class FieldInfo {
	public final String label;
	public final int maxLength;
	public final boolean digitsOnly;

	public FieldInfo(String label, int maxLength, boolean digitsOnly) {
		this.label = label;
		this.maxLength = maxLength;
		this.digitsOnly = digitsOnly;
	}
}
