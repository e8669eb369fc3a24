package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the bank-card plug-in's gateway (com.unionpay.upomp.bypay), a billing service
 * that can't be had: /upomp/ on the HTTP stand-in, named by the manifest meta-data upomp_server.
 * It reads the plug-in's request packet (<upomp application="…"><sessionId/><payload/></upomp>)
 * and answers in the XML the plug-in's MessageParser reads, from its own sessions, users, cards,
 * SMS codes and image codes. It answers every payment unpaid; only test code sets paid.
 */
public final class UpompGateway implements HttpHandler {
	/** A registered user with a bound card, for the login path. */
	public static final String USER = "testuser1";
	public static final String PASSWORD = "pass1234";

	public volatile boolean paid;
	public volatile boolean askImageCode;
	public volatile String lastSmsCode;
	public volatile String lastImageCode;
	/** Whether every request is dropped without an answer. */
	public volatile boolean down;

	private final SecureRandom random = new SecureRandom();
	private final Map<String, Map<String, String>> sessions = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
	private final Map<String, Map<String, String>> users = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
	private final Map<String, List<Map<String, String>>> cards = Collections.synchronizedMap(new HashMap<String, List<Map<String, String>>>());

	UpompGateway() {
		reset();
	}

	/** Back to one user with one bound debit card, no sessions, unpaid. */
	public void reset() {
		paid = false;
		askImageCode = false;
		down = false;
		sessions.clear();
		users.clear();
		cards.clear();
		addUser(USER, PASSWORD, "13800138000", "你好，测试用户");
		bind(USER, "6222020200112233446", "13800138000");
	}

	void register(HttpServer http) {
		http.createContext("/upomp/", this);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		if (down) {
			exchange.close();
			return;
		}
		if (exchange.getRequestURI().getPath().endsWith("/captcha")) {
			String query = exchange.getRequestURI().getQuery();
			Map<String, String> session = sessions.get(query == null ? "" : query.replace("session=", ""));
			String code = Long.toString(1000000 + random.nextInt(1000000), 36).substring(0, 4).toUpperCase();
			lastImageCode = code;
			if (session != null) {
				session.put("imageCode", code);
			}
			byte[] png = image(code);
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			OutputStream out = exchange.getResponseBody();
			out.write(png);
			out.close();
			return;
		}
		String packet = StandInServers.read(exchange.getRequestBody());
		String application = unescape(find(packet, "application=\"([^\"]*)\""));
		String sessionId = unescape(find(packet, "<sessionId>(.*?)</sessionId>"));
		String payload = unescape(find(packet, "<payload>(.*?)</payload>"));
		StringBuilder reply = new StringBuilder();
		String code;
		try {
			code = answer(application, sessions.get(sessionId), payload, reply);
		} catch (Exception e) {
			code = "9001|" + e;
		}
		String[] result = code.split("\\|", 2);
		StandInServers.reply(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"" + escape(application)
				+ "\"><respCode>" + result[0] + "</respCode><respDesc>" + escape(result.length > 1 ? result[1] : "成功")
				+ "</respDesc>" + reply + "</upomp>");
	}

	/** Fills the reply's fields and returns "code|message"; "0000" is success. */
	private String answer(String application, Map<String, String> session, String payload, StringBuilder reply) throws Exception {
		if (application.equals("PluginInit.Req")) {
			Map<String, String> form = StandInServers.parse(payload);
			String id = hex(8);
			session = new HashMap<String, String>(form);
			session.put("sessionKey", hex(16));
			sessions.put(id, session);
			field(reply, "sessionId", id);
			field(reply, "sessionKey", session.get("sessionKey"));
			field(reply, "merchantName", "示例商户" + form.get("merchantId"));
			field(reply, "orderDescription", "订单" + form.get("merchantOrderId"));
			field(reply, "questions", "您的出生地是？|您母亲的名字是？|您小学的名字是？|自定义问题");
			return "0000";
		}
		if (session == null) {
			return "3022|会话已过期";
		}
		Map<String, String> form = application.endsWith(".Req") ? StandInServers.parse(payload) : new HashMap<String, String>();
		String user = session.get("user");
		if (application.equals("UserLogin.Req")) {
			String name = form.get("userName");
			Map<String, String> account = users.get(name);
			if (account == null || !account.get("password").equals(decrypt(session, form.get("password")))) {
				return "3001|用户名或密码错误";
			}
			session.put("user", name);
			field(reply, "welcome", account.get("welcome"));
			field(reply, "mobileNumber", account.get("mobileNumber"));
			return "0000";
		}
		if (application.equals("GetMobileMac.Req")) {
			String mobile = form.get("mobileNumber");
			if (!mobile.matches("1\\d{10}")) {
				return "2003|手机号有误";
			}
			lastSmsCode = String.valueOf(100000 + random.nextInt(900000));
			session.put("sms:" + mobile, lastSmsCode);
			return "0000";
		}
		if (application.equals("CardInfo.Req")) {
			// The entry page sends no image code: its card is then paid on a page that asks for one.
			if (askImageCode && form.containsKey("webValidCode") && !form.get("webValidCode").equalsIgnoreCase(String.valueOf(session.get("imageCode")))) {
				field(reply, "needWebValidCode", "1");
				return "4001|请输入正确的图片验证码";
			}
			String pan = form.get("pan");
			session.put("pinKey", hex(16));
			field(reply, "bankName", bankOf(pan));
			field(reply, "cardType", typeOf(pan));
			field(reply, "mobileNumber", "138" + pan.substring(pan.length() - 8));
			field(reply, "safetyInfo", "请勿向他人透露验证码");
			field(reply, "pinKey", session.get("pinKey"));
			field(reply, "needWebValidCode", askImageCode ? "1" : "0");
			return "0000";
		}
		if (application.equals("PayByUser.Req") || application.equals("PayByCard.Req")) {
			String refused = checkCodes(session, form);
			if (refused != null) {
				return refused;
			}
			if (form.containsKey("pin") && !pinOk(session, form.get("pin"), form.get("pan"))) {
				return "2002|密码错误";
			}
			if (form.containsKey("cvn2") && !(form.get("cvn2").matches("\\d{3}") && form.get("expiryDate").matches("(0[1-9]|1[0-2])\\d{2}"))) {
				return "2004|有效期或CVN2有误";
			}
			session.put("paid", String.valueOf(paid));
			field(reply, "payStatus", paid ? "1" : "0");
			field(reply, "orderNumber", "UP" + session.get("merchantOrderId"));
			field(reply, "orderInfo", "订单" + session.get("merchantOrderId"));
			field(reply, "failInfo", paid ? "" : "交易未成功：银行未扣款");
			field(reply, "confirmed", "0");
			return "0000";
		}
		if (application.equals("QueryResult.Req")) {
			field(reply, "confirmed", "true".equals(session.get("paid")) ? "1" : "0");
			return "0000";
		}
		if (application.equals("SupportBank.Req")) {
			for (String pan : new String[] { "6222020000000000", "6228480000000000", "4380880000000000", "5218990000000000" }) {
				reply.append("<card><bankName>").append(bankOf(pan)).append("</bankName><cardType>").append(typeOf(pan)).append("</cardType></card>");
			}
			return "0000";
		}
		if (application.equals("UserRegister.Req")) {
			String name = form.get("userName");
			if (users.containsKey(name)) {
				return "3002|用户名已存在";
			}
			addUser(name, form.get("password"), form.get("mobileNumber"), form.get("welcome"));
			session.put("user", name);
			return "0000";
		}
		if (user == null) {
			return "5309|请重新登录";
		}
		if (application.equals("UserCards.Req") || !application.endsWith(".Req")) {
			// The card list; the plug-in's own list request names its application in a form it
			// keeps to itself, so any application this gateway doesn't name is that one.
			field(reply, "mobileNumber", users.get(user).get("mobileNumber"));
			for (Map<String, String> card : cards.get(user)) {
				reply.append("<card>");
				for (Map.Entry<String, String> e : card.entrySet()) {
					field(reply, e.getKey(), e.getValue());
				}
				reply.append("</card>");
			}
			return "0000";
		}
		if (application.equals("BindCard.Req")) {
			if (form.containsKey("smsCode")) {
				String refused = checkCodes(session, form);
				if (refused != null) {
					return refused;
				}
			}
			if (form.containsKey("pin") && !pinOk(session, form.get("pin"), form.get("pan"))) {
				return "2002|密码错误";
			}
			bind(user, form.get("pan"), form.get("mobileNumber"));
			return "0000";
		}
		if (application.equals("SetDefaultCard.Req") || application.equals("RemoveCard.Req")) {
			List<Map<String, String>> list = cards.get(user);
			for (Map<String, String> card : list) {
				if (card.get("cardToken").equals(form.get("cardToken"))) {
					if (application.equals("RemoveCard.Req")) {
						list.remove(card);
					} else {
						for (Map<String, String> other : list) {
							other.put("isDefault", other == card ? "1" : "0");
						}
					}
					return "0000";
				}
			}
			return "6001|没有这张卡";
		}
		if (application.equals("ChangeMobile.Req")) {
			form.put("mobileNumber", form.get("newMobileNumber"));
			String refused = checkCodes(session, form);
			if (refused != null) {
				return refused;
			}
			users.get(user).put("mobileNumber", form.get("newMobileNumber"));
			return "0000";
		}
		if (application.equals("ChangePassword.Req")) {
			if (!users.get(user).get("password").equals(form.get("oldPassword"))) {
				return "3003|原密码错误";
			}
			users.get(user).put("password", form.get("newPassword"));
			return "0000";
		}
		return "9002|未知请求";
	}

	/** The SMS code sent to the phone, and the image code on the requests that carry one when one is asked for. */
	private String checkCodes(Map<String, String> session, Map<String, String> form) {
		if (!form.get("smsCode").equals(session.get("sms:" + form.get("mobileNumber")))) {
			return "2001|短信验证码错误";
		}
		if (askImageCode && form.containsKey("webValidCode") && !String.valueOf(form.get("webValidCode")).equalsIgnoreCase(String.valueOf(session.get("imageCode")))) {
			return "4001|请输入正确的图片验证码";
		}
		return null;
	}

	/** The PIN block decrypts with the session's PIN key to a six-digit PIN of this card. */
	private static boolean pinOk(Map<String, String> session, String block, String pan) throws Exception {
		String key = session.get("pinKey");
		if (key == null || !block.matches("[0-9A-F]{16}")) {
			return false;
		}
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes(key + key.substring(0, 16)), "DESede"));
		byte[] clear = cipher.doFinal(bytes(block));
		byte[] panField = bytes("0000" + pan.substring(pan.length() - 13, pan.length() - 1));
		StringBuilder pin = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			pin.append(String.format("%02X", (clear[i] ^ panField[i]) & 0xff));
		}
		return pin.toString().matches("06\\d{6}F{8}");
	}

	private static String decrypt(Map<String, String> session, String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes(session.get("sessionKey")), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private void addUser(String name, String password, String mobile, String welcome) {
		Map<String, String> account = new HashMap<String, String>();
		account.put("password", password);
		account.put("mobileNumber", mobile);
		account.put("welcome", welcome);
		users.put(name, account);
		cards.put(name, Collections.synchronizedList(new ArrayList<Map<String, String>>()));
	}

	private void bind(String user, String pan, String mobile) {
		List<Map<String, String>> list = cards.get(user);
		Map<String, String> card = new HashMap<String, String>();
		card.put("cardId", String.valueOf(list.size() + 1));
		card.put("bankName", bankOf(pan));
		card.put("cardType", typeOf(pan));
		card.put("cardAlias", bankOf(pan));
		card.put("cardNumber", pan);
		card.put("cardToken", hex(8));
		card.put("isDefault", list.isEmpty() ? "1" : "0");
		list.add(card);
	}

	private static String bankOf(String pan) {
		return pan.startsWith("622202") ? "工商银行" : pan.startsWith("622848") ? "农业银行" : pan.startsWith("438088") ? "中国银行" : "招商银行";
	}

	/** Cards starting with 4 or 5 are credit cards ("01"), the rest debit ("00"). */
	private static String typeOf(String pan) {
		return pan.startsWith("4") || pan.startsWith("5") ? "01" : "00";
	}

	private static byte[] image(String code) throws IOException {
		BufferedImage image = new BufferedImage(60, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 60, 24);
		g.setColor(Color.BLACK);
		g.drawString(code, 8, 17);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private String hex(int size) {
		byte[] b = new byte[size];
		random.nextBytes(b);
		StringBuilder text = new StringBuilder();
		for (byte x : b) {
			text.append(String.format("%02X", x & 0xff));
		}
		return text.toString();
	}

	private static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	private static void field(StringBuilder reply, String name, String value) {
		reply.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
	}

	private static String find(String text, String pattern) {
		Matcher m = Pattern.compile(pattern, Pattern.DOTALL).matcher(text);
		return m.find() ? m.group(1) : "";
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String unescape(String text) {
		return text.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
	}
}
