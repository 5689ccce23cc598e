/*
 * Holds the string keys for cached WeChat login, credentials, user id and user status, so every
 * writer and reader uses one spelling.
 */
package com.zenlezo.tafenshop.utils;

public class CacheConstants {
	/** 微信登录ACache文件 */
	public static final String ACache_WX = "ACache_WX";
	/** 登录用户名(手机号) */
	public static final String LOGIN_USERNAME = "login_username";
	/** 登录密码 */
	public static final String LOGIN_PASSWORD = "login_password";
	/** 登录用户ID */
	public static final String LOGIN_CREDITID = "login_credit";
	/** 用户状态 */
	public static final String userStauts = "userStauts";
	
	
}
