package com.mireto.game.crazytalk.notification;

/**
 * Parsed notify fields. messageId is the key for the shown-once preference.
 */
public final  class NotificationData {
	String content;
	String title;
	int messageId;
}
