/*
 * Application entry point that initializes the SDKs at process start. It exposes itself through a
 * static instance set at the start of onCreate, so getInstance returns null before then, and owns
 * one static ChatHelper that stores the chat id and password. Order after multidex: screen
 * utilities, the map SDK, the chat helper, push, then the cloud SDK.
 */
package com.renbetia.consumer;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.InitParam;
import com.umeng.message.ab;
import com.umeng.message.y;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import velvalia.obfuscated.HciAccount;
import velvalia.obfuscated.ScreenUtil;

public class UnboundedApplication extends Application {
	private static final String TAG = UnboundedApplication.class
			.getSimpleName();
	private static UnboundedApplication instance;
	/**
	 * Trimmed by LoginCallback when updating the chat nickname.
	 */
	public static String currentUserNick = "";
	public static ChatHelper helper = new ChatHelper();

	public static UnboundedApplication getInstance() {
		return instance;
	}
	public final String usernameKey = "username";

	public void setHxId(String hxId){
		helper.setHXId(hxId);
	}

	public String getHxId(){
		return helper.getHXId();
	}

	public void setPassword(String password){
		helper.setPassword(password);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed before onCreate so classes in secondary dex files can load.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come first, since helper.onInit and later code reach the app through getInstance.
		instance = this;
		ScreenUtil.init(this);
		SDKInitializer.initialize(this);
		helper.onInit(getInstance());

		// debug mode in sdk
		EMChat.getInstance().setDebugMode(true);
		initPush();
		initSdk();
	}

	/**
	 * Field initializers run during construction, before onCreate, so these objects get this
	 * before the static instance is set.
	 */
	Handler handler = new AppHandler(this);
	private com.umeng.message.a pushCallback = new PushCallback(this);
	private y pushListener = new PushHandler(this);

	private void initPush() {
		final com.umeng.message.l pushAgent = com.umeng.message.l.a(this.getApplicationContext());
		pushAgent.a();
		pushAgent.i();
		pushAgent.a(true);
		new PushThread(this, pushAgent).start();
		pushAgent.a(pushCallback);
		pushAgent.a(pushListener);
		ab.g(getApplicationContext());
	}


	private void initSdk(){
		initHciCloud();

	}

	private void initHciCloud(){
	//检查授权
		if(HciAccount.getInstance().checkAuth(getInstance())){
		}

	//获取配置参数
		String initConfig = buildInitParam().getStringConfig();

	//初始化系统
		if (!TextUtils.isEmpty(initConfig)) {

		}
		// When init returns 0 or 101, an auth check follows, and a non-zero result from it
		// releases the SDK again.
		int errorCode = HciCloudSys.hciInit(initConfig, getInstance());
		if ((errorCode == 0 || errorCode == 101) && checkAuth() != 0) {
			HciCloudSys.hciRelease();
		}
	}

	//获取配置参数串
	private InitParam buildInitParam() {
		// Auth files live in the app's private files directory; automatic cloud auth is off, so
		// checkAuth calls the online check itself.
		String authDirPath = getFilesDir().getAbsolutePath();

		InitParam initParam = new InitParam();
		// 授权文件所在路径
		initParam.addParam("authPath", authDirPath);

		// 是否自动访问云授权
		initParam.addParam("autoCloudAuth", "no");

		// 云服务的接口地址
		initParam.addParam("cloudUrl", HciAccount.getInstance().getCloudUrl());

		// developerKey
		initParam.addParam("developerKey", HciAccount.getInstance().getDeveloperKey());

		// appKey
		initParam.addParam("appKey", HciAccount.getInstance().getAppKey());

		// 配置日志参数
		String sdcardState = Environment.getExternalStorageState();
		// Logging is configured only with mounted external storage; the directory, such as
		// <storage>/velvalia/<package>/log/, is created if absent and the numbers are passed as
		// strings like "5".
		if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
			String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String packageName = this.getPackageName();

			// 日志的路径
			String logPath = sdPath + File.separator + "velvalia" + File.separator + packageName + File.separator + "log" + File.separator;

			// 日志数量
			int logCount = 5;
			// 日志大小
			int logSize = 1024;
			// 日志等级
			int logLevel = 5;

			File fileDir = new File(logPath);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}

			initParam.addParam("logFilePath", logPath);
			initParam.addParam("logFileCount", "" + logCount);
			initParam.addParam("logFileSize", "" + logSize);
			initParam.addParam("logLevel", "" + logLevel);
		}

		return initParam;
	}

	private int checkAuth(){

		//获取系统授权到期时间
		int errorCode;
		AuthExpireTime objExpireTime = new AuthExpireTime();
		errorCode = HciCloudSys.hciGetAuthExpireTime(objExpireTime);
		if (errorCode == 0){
			//转换为毫秒
			Date date = new Date(objExpireTime.getExpireTime() * 1000L);
			SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			// The expiry is in seconds; multiplying by 1000L keeps a long, e.g. 2,000,000,000 s
			// gives 2,000,000,000,000 ms, beyond int range. A future expiry returns 0 without
			// going online.
			if(objExpireTime.getExpireTime() * 1000L > System.currentTimeMillis()){
				return errorCode;
			}
		}

		//调用在线授权接口
		errorCode = HciCloudSys.hciCheckAuth();
		return errorCode;
	}
}
