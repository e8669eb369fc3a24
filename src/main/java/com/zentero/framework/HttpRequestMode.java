package com.zentero.framework;

public enum HttpRequestMode {
	GET,
	POST
}
