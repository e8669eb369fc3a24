package cn.alrovan.pppayment.global;

import java.io.Serializable;

/**
 * One entry of the server's error table: for a result code, the dialog's title and text and the
 * status that says what its button does ("-1" ends the payment, "1" goes back to fix a field).
 */
public class ErrorMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String code;
	public String title;
	public String text;
	public String status;
}
