package cn.game189.sms;

/**
 * Stand-in for the Aiyouxi SMS billing SDK's result listener (outside code).
 */
public interface f {
	void smsCancel(String result, int errorID);

	void smsFail(String result, int errorID);

	void smsOK(String result);
}
