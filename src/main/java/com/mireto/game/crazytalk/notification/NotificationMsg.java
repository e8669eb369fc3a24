package com.mireto.game.crazytalk.notification;

/**
 * Parsed notify fields. messageId, worked out from the title and content, is the key for the
 * shown-once preference.
 */
public final  class NotificationMsg {
	String content;
	String title;
	int messageId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getId() {
		return messageId;
	}
}
