/*
 * Process-wide static settings that any code can read or overwrite, with defaults such as logging
 * and upload both switched on.
 */
package velvalia.obfuscated;

public class SdkConfig
{
	public static String defaultMode = "None";
	public static String versionName= "1.0.20141209_update";
	public static String buildVersion = "5.3.20140702";
	public static String customSource=null;
	public static String packageName= "com.alimama.mobile.csdk";
	public static boolean enableLogs = true;
	public static boolean enableUpload = true;

}
