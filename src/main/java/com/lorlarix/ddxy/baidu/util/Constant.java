/*
 * Holds compile-time settings: a debug flag and the demo app id and key.
 */
package com.lorlarix.ddxy.baidu.util;

public class Constant {

	public static final boolean DEBUG = true;
	
	public static final int appId_DkDemo = 0;
	
	public static final String appKey_DkDemo = "YOUR_APP_KEY";
	
}
