/*
 * Static helpers shared across the app: login and saved-account storage, bank-card details, file
 * paths, package queries and installs, network and storage checks, bitmap shaping and text
 * formatting. The current login is one JSON object in a private file. getLoginInfo reads it and
 * saveLogin rewrites it whole, both synchronized on the class. The account list and card details
 * are JSON strings in the "config" preference store. Most path helpers build on getAppDir, and
 * toasts go through runOnMainThread, so callers may be on any thread.
 */
package com.quarevik.qggame.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.CheckVersion;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.SDCardInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.XFBUser;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.NetworkModel;
import qy.world.framework.bizmodel.NetworkModel$NetworkType;
import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.Md5Utils;
import qy.world.framework.utils.PreferenceStore;
import qy.world.framework.utils.SdCardUtils;
import qy.world.framework.utils.StringUtils;
import app.world.logger.Logger;

public class Utils {
	static long lastTime = 0;
	/**
	 * Holds the saved account list under "users" and card details under "bUser"; it is created
	 * when the class loads, so AppContext must already have its context by then.
	 */
	private static PreferenceStore configStore = new PreferenceStore(
			AppContext.getInstance().getContext(), "config");
	
	// The login (user name and tokens) is kept in the app's own files, which other apps can't read.
	private static String loginFilePath = AppContext.getInstance().getContext().getFilesDir()
			+ java.io.File.separator + "7yworld";

	/**
	 * 加载等待框
	 * @param context
	 * @return
	 */
	public static Dialog createLoadingDialog(Context context) {

		// Only the dialog_view child of the inflated layout becomes the dialog content; the caller
		// shows and dismisses the returned dialog.
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// Back presses and outside taps cannot dismiss it, so it stays until the caller dismisses
		// it.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		return loadingDialog;
	}

	/**
	 * Does not save anything; it returns the stored login with the new user's name and token. When
	 * a different user was stored before, that user's wxToken is cleared so it never passes to
	 * another account; for the same user it is kept.
	 */
	public static LoginInfo toLoginInfo(UserInfo userInfo){
		LoginInfo loginInfo = getLoginInfo();
		if(StringUtils.isNotEmpty(loginInfo.userName) && !loginInfo.userName.equals(userInfo.userName))
			loginInfo.wxToken = null;
		loginInfo.userName = userInfo.userName;
		loginInfo.token = userInfo.token;
		return loginInfo;
	}
	
	public static void clearLogin(){
		// getLoginInfo reads an empty file as no login, leaving every field at its default.
		saveLogin(null);
	}
	
	/**
	 * 用户是否登录
	 * @return
	 */
	public static boolean isLoggedIn(boolean isWx){
		
		LoginInfo loginInfo = getLoginInfo();
		// getLoginInfo never returns null; the wx case also requires a wxToken besides name and
		// token.
		return loginInfo!=null && (isWx?(StringUtils.isNotEmpty(loginInfo.userName) && StringUtils.isNotEmpty(loginInfo.token) && StringUtils.isNotEmpty(loginInfo.wxToken)):(StringUtils
				.isNotEmpty(loginInfo.userName) && StringUtils.isNotEmpty(loginInfo.token)));
	}
	
	/**
	 * 保存用户信息到用户名列表中
	 * @param loginInfo 用户信息
	 */
	public static void saveLoginUser(LoginInfo loginInfo){
		
		if(loginInfo != null){
			// Null input is ignored; otherwise the stored list (empty when nothing is saved) is
			// merged with the new entry, and mergeUserList writes the result back.
			String usersStr = configStore.getString("users", "");
			List<LoginInfo> userList = new ArrayList<LoginInfo>();
			if(StringUtils.isNotEmpty(usersStr)){
				userList = parseUserList(usersStr);
				mergeUserList(userList,loginInfo);
			}else{
				mergeUserList(userList,loginInfo);
			}	
		}
	}
	
	/**
	 * Rebuilds the list in its stored order. Entries for other users pass through. An entry with
	 * the same userName is replaced by loginInfo only when loginInfo carries a wxToken; otherwise
	 * the stored entry is kept. loginInfo is then appended unless the list already contains it by
	 * LoginInfo.equals. loginInfo.userName must be non-null whenever the list is non-empty.
	 */
	private static void mergeUserList(List<LoginInfo> userList,LoginInfo loginInfo){
		
		List<LoginInfo> newUsers = new ArrayList<LoginInfo>();
		if(userList!=null && userList.size()>0){
			for(LoginInfo userInfo:userList){
				if(!loginInfo.userName.equals(userInfo.userName)){
					newUsers.add(userInfo);
				}else{
					if(loginInfo.userName.equals(userInfo.userName)){
						if(StringUtils.isNotEmpty(loginInfo.wxToken)){
							newUsers.add(loginInfo);
						}else{
							newUsers.add(userInfo);
						}
					}
				}
			}
			
			if(!newUsers.contains(loginInfo))
				newUsers.add(loginInfo);
		}else{
			newUsers.add(loginInfo);
		}	
		
		// The whole list is rewritten on every save.
		configStore.putString("users",convertUserListToJson(newUsers));
	}
	
	/**
	 * JSONObject.put removes a key whose value is null, so a user without wxToken is saved without
	 * that field and reads back with it unset.
	 */
	private static String convertUserListToJson(List<LoginInfo> newUsers){
		
		JSONArray arr = new JSONArray();
		JSONObject obj = null;
		if(newUsers!=null && newUsers.size()>0){
			for(LoginInfo userInfo:newUsers){
				obj = new JSONObject();
				try {
					obj.put("userName", userInfo.userName);
					obj.put("token", userInfo.token);
					obj.put("wxToken", userInfo.wxToken);
				} catch (JSONException e) {
					Logger.e("Utils","convertUserListToJsonString error :"+e.getMessage().toString());
				}
				arr.put(obj);
			}
		}
		return arr.toString();
		
	}
	
	/**
	 * If the string is not a JSON array, the result is empty; if a later element is malformed, the
	 * entries parsed before it are returned.
	 */
	private static List<LoginInfo> parseUserList(String users){
		
		List<LoginInfo> userList = new ArrayList<LoginInfo>();
		try {
			if(StringUtils.isNotEmpty(users)){
				JSONArray jsonArray = new JSONArray(users);
				for(int i=0;i<jsonArray.length();i++){
					
					userList.add(parseLoginInfo(jsonArray.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			Logger.e(Utils.class, "convertJsonToUserInfo error exception :"+e.getMessage().toString());
		}
		return userList;
	}

	/**
	 * 保存银行卡信息
	 * @param user 银行卡信息
	 */
	public static void saveXFBUser(XFBUser user){
		
		// Replaces any earlier card details; null fields are left out of the JSON.
		if(user != null){
			JSONObject json = new JSONObject();
			try {
				json.put("bank", user.bank);
				json.put("userName", user.userName);
				json.put("uCardId", user.uCardId);
				json.put("bCardId", user.bCardId);
				json.put("phone", user.phone);
			} catch (JSONException e) {
				Logger.e(Utils.class, "saveXFBUser error exception :"+e.getMessage().toString());
			}
			configStore.putString("bUser", json.toString());
		}
	}
	
	public static XFBUser getXFBUser(){
		
		// Always returns an object; any field without a saved value stays at its default.
		XFBUser user = new XFBUser();
		String json = configStore.getString("bUser", "");
		
		if(StringUtils.isNotEmpty(json)){
			try {
				JSONObject jsonObj = new JSONObject(json);
				if (jsonObj.has("bank")) {
					user.bank = jsonObj.getString("bank");
				}
				if(jsonObj.has("userName")){
					user.userName = jsonObj.getString("userName");
				}
				if(jsonObj.has("uCardId")){
					user.uCardId = jsonObj.getString("uCardId");
				}
				if(jsonObj.has("bCardId")){
					user.bCardId = jsonObj.getString("bCardId");
				}
				if(jsonObj.has("phone")){
					user.phone = jsonObj.getString("phone");
				}
			} catch (JSONException e) {
				Logger.e(Utils.class, "saveXFBUser error exception :"+e.getMessage().toString());
			}
		}
		return user;
	}

	/**
	 * Synchronized together with getLoginInfo, so reading the old login and rewriting the file
	 * cannot interleave with another save.
	 */
	public static synchronized void saveLogin(LoginInfo loginInfo) {
		
		if(loginInfo != null){
			
			LoginInfo oldInfo = getLoginInfo();
			// A save for the same user without a wxToken keeps the stored one. Example: stored {A,
			// T1, W} plus new {A, T2} writes {A, T2, W}. A different user never inherits it.
			if(oldInfo!=null && StringUtils.isNotEmpty(oldInfo.userName) && oldInfo.userName.equals(loginInfo.userName)){
				if(!StringUtils.isNotEmpty(loginInfo.wxToken))
					loginInfo.wxToken = oldInfo.wxToken;
			}
			
			JSONObject json = new JSONObject();
			try {
				json.put("userName", loginInfo.userName);
				json.put("token", loginInfo.token);
				json.put("wxToken", loginInfo.wxToken);
			} catch (JSONException e) {

				Logger.e("Utils","saveLogin(H5LoginInfo loginInfo) error : "+e.getMessage().toString());
			}
			
			writeFileContent(loginFilePath, json.toString());
		}else{
			
			// Null clears the login by writing an empty file.
			writeFileContent(loginFilePath, "");
		}
	}
	
	/**
	 * Returns a fresh object on every call and never null; a missing, empty or malformed file
	 * leaves the fields unset.
	 */
	public static synchronized LoginInfo getLoginInfo() {
		
		LoginInfo loginInfo = new LoginInfo();
		String json = readFileContent(loginFilePath);
		
		if(StringUtils.isNotEmpty(json)){
			try {
				JSONObject jsonObj = new JSONObject(json);
				if (jsonObj.has("userName")) {
					loginInfo.userName = jsonObj.getString("userName");
				}
				if(jsonObj.has("token")){
					loginInfo.token = jsonObj.getString("token");
				}
				if(jsonObj.has("wxToken")){
					loginInfo.wxToken = jsonObj.getString("wxToken");
				}

			} catch (JSONException e) {
				Logger.e("Utils","getLoginInfo() error : "+e.getMessage().toString());
			}
		}
		
		return loginInfo;
	}
	
	/**
	 * Overwrites the file whole; failures, such as a missing folder, are only logged.
	 */
	private static void writeFileContent(String filePath, String val){
		
		try {
			java.io.FileOutputStream out = new java.io.FileOutputStream(filePath);
			try {
				out.write(val.getBytes());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.e("Utils","writeFileSdcardFile() error : "+e.getMessage());
		}
	}
	
	/**
	 * The buffer is sized with available() and filled by one read; any error, including a missing
	 * file, is logged and leaves the result empty.
	 */
	private static String readFileContent(String filePath) {
		String content = "";
		
		try {
			
			java.io.FileInputStream inputStream = new java.io.FileInputStream(filePath);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			content = new String(buffer, "UTF-8");
			inputStream.close();
		} catch (Exception e) {
			Logger.e("Utils",
					"readFileSdcardFile(String fileName) error : "+e.getMessage());
		}
		return content;
	}
	
	public static String getBaseDir() {
		return Environment.getExternalStorageDirectory().getPath()
				+ java.io.File.separator + "7yworld";
	}
	
	/**
	 * Missing keys leave the matching fields at their defaults; saveLoginUser's list parsing calls
	 * this for each element.
	 */
	public static LoginInfo parseLoginInfo(JSONObject jsonObj){
		
LoginInfo loginInfo = new LoginInfo();
		
		try {
			if(jsonObj.has("userName")){
				loginInfo.userName = jsonObj.getString("userName");
			}
			if(jsonObj.has("token")){
				loginInfo.token = jsonObj.getString("token");
			}
			if(jsonObj.has("wxToken")){
				loginInfo.wxToken = jsonObj.getString("wxToken");
			}

		} catch (JSONException e) {
			Logger.e(Utils.class, "convertJsonToUserInfo error exception :"+e.getMessage().toString());
		}
		
		return loginInfo;
	}
	
	/**
	 * 获取Apk安装包的包名
	 * @param apkFilePath
	 * @return
	 */
	public static String getApkPackageName(String apkFilePath) {

		// Reads the archive itself, so the APK need not be installed; returns null when the file
		// cannot be parsed as a package.
		PackageManager pm = AppContext.getInstance().getContext().getPackageManager();
		PackageInfo pinfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
		String packName=null;
		if(pinfo != null){
			ApplicationInfo appInfo = pinfo.applicationInfo;			
			packName = appInfo.packageName;
		}
		return packName;
	}

	  
	/** 
	* 获取当前应用程序的版本号 
	*/  
	public static int getVersionCode() {  
		// 获取packagemanager的实例  
	    PackageManager packageManager = AppContext.getInstance().getContext().getPackageManager();  
		PackageInfo packInfo = null;
	    try {  
			// Looks up this app's own package without extra flags; only versionCode is used.
			packInfo = packageManager.getPackageInfo(AppContext.getInstance().getContext().getPackageName(),0);  
		} catch (PackageManager.NameNotFoundException e) {  
			Logger.e(Utils.class, "getVersionCode() error exception :"+e.getMessage().toString());
		}
	    return packInfo.versionCode;  
	}  

	/**
	 * 获取版本下载存放目录
	 * @return
	 */
	public static String getVersionDir() {
		return getAppDir() + File.separator+"version";
	}
	

	/**
	 * 获取图片缓存目录
	 * @return
	 */
	public static String getImagesDir() {
		return getAppDir() + File.separator+"images";
	}
	
	/**
	 * 获取Apk安装路径
	 * @param version
	 * @return
	 */
	public static String getApkPath(CheckVersion version) {
		// Example: a version value of 21 gives getAppDir()/version/21.apk; a null version gives
		// null.
		if (version == null) {
			return null;
		}

		String fileName = version.version + ".apk";
		String filePath = getVersionDir() + File.separator + fileName;

		return filePath;
	}
	
	/**
	 * 启动
	 * @param packageName
	 */
    public static void launchApp(String packageName) {
		// Does nothing when the package has no launch intent; the new-task flag is needed when the
		// context is not an Activity.
		final PackageManager pm = AppContext.getInstance().getContext().getPackageManager();
		Intent sIntent = new Intent();
		Intent mIntent = pm.getLaunchIntentForPackage(packageName);
	    if(mIntent != null){
	    	mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	AppContext.getInstance().getContext().startActivity(mIntent);
	    }
    }


	
	/**
	 * 安装判断
	 * @param packageName
	 * @return
	 */
    public static boolean isPackageInstalled(String packageName) {
		try {
	        PackageManager packageManager = AppContext.getInstance().getContext().getPackageManager();
	        // getPackageInfo throws for a package that is not installed, and the catch turns that
	        // into false.
	        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
	        if (packageInfo == null) {
	            return false;
	        } else {
	            return true;
	        }
		} catch (Exception e) {
			return false;
	    }
	}
	
	/**
	 * 安装应用程序
	 * @param activity
	 * @param apkPath
	 */
	public static void installApk(Activity activity,String apkPath) {
 		
		// Hands the file at apkPath to the system installer with the APK MIME type.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)),"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
	
	/**
	 * 获取游戏配置目录
	 * @return
	 */
	public static String getAppDir() {
		return Environment.getExternalStorageDirectory().getPath() + File.separator + "qggamea";
	}
	
	/**
	 * 获取游戏缓存目录
	 * @return
	 */
	public static String getGamesDir() {
		return getAppDir() + File.separator+"games";
	}
	

	/**
	 * 判断wifi是否连上
	 * @return
	 */
	public static boolean isWifiConnected() {

		// True only for the WiFi type reported by NetworkModel; mobile data or no network gives
		// false.
		if (NetworkModel.getNetworkType(AppContext.getInstance().getContext()) == NetworkModel$NetworkType.NET_WIFI) {

			return true;
		} else {
			return false;
		}
	}
	
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which counts as unavailable.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 判断SD卡是否可用
	 * @return
	 */
	public static boolean checkSdCardAvailable() {
		boolean isAvailable = false;

		// Unavailable storage also shows a short toast, so callers need not report it themselves.
		if (!SdCardUtils.isAvailable()) {
			showToast(AppContext.getInstance().getContext().getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT);
		} else {
			isAvailable = true;
		}
		return isAvailable;

	}
	
	/**
	 * 读取当前存储设备的剩余空间
	 * @return
	 */
	public static long getSdAvailableSize() {

		// The fixed card path is used only when isExternalStorageSelected reports the external
		// card chosen and mounted; otherwise the primary external storage is used.
		boolean isExternalSdCardSelected = isExternalStorageSelected(); 

		if (isExternalSdCardSelected) {
			return getSdSize("/mnt/sdcard2", "sdAvailable");
		} else {
			String path = Environment.getExternalStorageDirectory().getPath();
			return getSdSize(path, "sdAvailable");
		}
	}
	
	/**
	 * Last call time per key for isIntervalElapsed; each caller picks its own key, so unrelated
	 * callers do not share one clock.
	 */
	private static Map<String, Long> lastCallTimes = new HashMap<String, Long>();
	/**
	 * Key of the external card in the map returned by StorageUtils.getStorageInfos.
	 */
	private static String externalStorageKey = "external";

	/**
	 * 显示toast消息
	 * @param message
	 * @param duration
	 */
	public static void showToast(String message, int duration) {

		// The toast is posted to the main thread, so this works from any thread; it appears later,
		// not before this method returns.
		runOnMainThread(new ShowToastTask(message,duration));
		
	}
	
	/**
	 * 距上次调用是否已超过1秒
	 * @param key
	 * @return
	 */
	public static boolean isIntervalElapsed(String key) {
		Long lastCallTime = lastCallTimes.get(key);
		boolean status = false;
		// The first call for a key always passes; a gap of exactly 1000 ms still counts as too
		// soon.
		if (lastCallTime == null) {
			status = true;
		} else {
			status = (System.currentTimeMillis() - lastCallTime.longValue() > 1000) ? true
					: false;
		}
		// Stored on every call, even a rejected one. Example with calls at 0, 600 and 1700 ms:
		// true, then false (600 ms gap), then true (1100 ms gap).
		lastCallTimes.put(key, System.currentTimeMillis());

		return status;
	}
	
	 //convert dp to pixel
	public static int dp2px(float dp) {
		float scale = AppContext.getInstance().getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * 服务是否运行
	 * @param serviceClass
	 * @return
	 */
	public static boolean isServiceRunning(Class serviceClass) {
		ActivityManager manager = (ActivityManager) AppContext.getInstance().getContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		// Matches each running service on the fully qualified class name of serviceClass.
		List<ActivityManager.RunningServiceInfo> list = manager
				.getRunningServices(Integer.MAX_VALUE);
		if (list == null || list.size() == 0)
			return false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).service.getClassName().equals(
					serviceClass.getName())) {
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * 手游基址
	 * @return
	 */
	public static String getGameFilePath(String url){
		String filePath = null;
		String fileName = null;
		if(StringUtils.isNotEmpty(url)){
			 
			// The file name is the text after the last slash. Example: ".../get?id=123456789" has
			// no ".apk", so its last five characters give "56789.apk" under getGamesDir().
			// ".../game.apk" stays "game.apk". A null or empty url returns null.
			fileName = url.substring(url.lastIndexOf("/") + 1);
			if (false == fileName.toLowerCase().contains(".apk")) {
				fileName = String.valueOf(fileName.substring(Math.max(0, fileName.length() - 5)) + ".apk");
			}
			filePath = Utils.getGamesDir() + File.separator + fileName;
 		}
		return filePath;
	}
	
	public static String getApkFilePath(String url){
		return getGameFilePath(url);
	}

	public static String getApkPath(String url){
		return getGameFilePath(url);
	}

	/**
	 * 判断文件是否一致
	 * @param filePath 文件路径
	 * @param md5Code md5值
	 * @return
	 */
	public static boolean isFileMatch(String filePath,String md5Code){
		
		// Compares the file digest with md5Code case-insensitively; an empty digest gives false,
		// and md5Code must be non-null otherwise.
		String fileMd5 = Md5Utils.getFileMd5(filePath);
		if(StringUtils.isNotEmpty(fileMd5) && fileMd5.toLowerCase().equals(md5Code.toLowerCase())){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 外部存储名称是否选中并挂载
	 * @return
	 */
	public static boolean isExternalStorageSelected(){
		
		Context mContext = AppContext.getInstance().getContext();
		Map <String, SDCardInfo> sdCardList = StorageUtils.getStorageInfos(mContext);
    	
		// Because of the short-circuit, the mount check runs only when selectPath is 1, so the
		// external entry needs to exist only in that case.
		SDCardInfo sdCardInfo = sdCardList.get(externalStorageKey);
		PreferenceStore configStore = new PreferenceStore(mContext,"config");
		// An int in the "config" store with default 0; any value other than 1 makes
		// getSdAvailableSize use primary storage.
		int selectPath = configStore.getInt("selectPath",0);
		if(selectPath==1 && 
				sdCardInfo.isMounted()){
			
			return true;
		}
		
		return false;
	}
	
		
	/**
	 * Returns bytes as block size times block count. "sdTotal" gives capacity, "sdAvailable" gives
	 * the blocks free to apps, and any other type gives 0. Example: 4096-byte blocks times 250000
	 * free blocks is 1,024,000,000.
	 */
	public static long getSdSize(String strDir, String szType) {
		
		StatFs statFs = new StatFs(strDir);
		
		long lBlockSize = statFs.getBlockSize();
		
		long lTotalBlocks = statFs.getBlockCount();
		
		long lAvailableBlock = statFs.getAvailableBlocks();
		
		long lSize = 0;
		
		if (szType.equals("sdTotal")) {
			
			lSize = lBlockSize *lTotalBlocks;
			
		} else if (szType.equals("sdAvailable")) {
			
			lSize = lBlockSize * lAvailableBlock;
		}
		return  lSize;
	}
	
	/**
	 * 判断列表是否为空
	 * @param list
	 * @return
	 */
	public static boolean isNotEmpty(List list) {
		boolean isNotEmpty = false;

		if (list != null && list.size() > 0) {
			isNotEmpty = true;
		}

		return isNotEmpty;
	}
	
	/**
	 * Below 1 MiB shows KB with one decimal, above 1 GiB shows GB with two, and sizes in between
	 * show MB with one; the unit letters are literal suffixes in the pattern. Examples: 1536 gives
	 * 1.5KB, 5242880 gives 5.0MB, and exactly 1073741824 gives 1024.0MB.
	 */
	public static String formatFileSize(long size) {
		
		double sizeDouble = 0.0;
		String suffix = "MB";
		String pattern = "0.0";
		
		if (size < 1048576) {
			sizeDouble = size * 1.0 / 1024;
			suffix = "KB";
		} else{
			
			if (size > 1073741824) {
				
				sizeDouble = size * 1.0 / 1073741824;
				suffix = "GB";
				pattern = "0.00";
			} else {
				
				sizeDouble = size * 1.0 / 1048576;
			}
		}
		
		DecimalFormat df = new java.text.DecimalFormat(pattern + suffix);
		String formattedFileSize = df.format(sizeDouble);

		return formattedFileSize;
	}
	
	public enum BITMAP_TYPE {

		ROUND, RECT_ROUND, RECT, NORMAL
	}
	
	/**
	 * Crops a square whose side is the shorter edge and masks it to a rounded square whose corner
	 * radius is a quarter of that side. Example: 400×200 gives a 200×200 output, taken from x 50
	 * to 250 ((400−200)/4) with radius 50. A portrait image uses its top square. bitmap must be
	 * non-null.
	 */
	public static Bitmap roundCornerBitmap(Bitmap bitmap) {
 		
		int currentBitmapWidth = bitmap.getWidth();
 		int currentBitmapHeight = bitmap.getHeight();
 		
 		int roundPix = 0;

 		int left = 0;
 		int top = 0;
 		int right = 0;
 		int bottom = 0;
 		int dst_left = 0;
 		int dst_top = 0;
 		int dst_right = 0;
 		int dst_bottom = 0;

 		if (currentBitmapWidth > currentBitmapHeight) {
 			
 			roundPix = currentBitmapHeight / 4;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapHeight;
 			dst_bottom = currentBitmapHeight;

 			left = (currentBitmapWidth - currentBitmapHeight) / 4;
 			top = 0;
 			right = left + currentBitmapHeight;
 			bottom = currentBitmapHeight;
 			
 		} else {
 			
 			roundPix = currentBitmapWidth / 4;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapWidth;
 			dst_bottom = currentBitmapWidth;

 			left = 0;
 			top = 0;
 			right = currentBitmapWidth;
 			bottom = currentBitmapWidth + top;
 		}
 		
 		int output_width = dst_right - dst_left;
 		int output_height = dst_bottom - dst_top;
 		Bitmap output = Bitmap.createBitmap(output_width, output_height, Bitmap.Config.ARGB_8888);
 		
 		Canvas canvas = new Canvas(output);

 		final Paint paint = new Paint();

 		final Rect src = new Rect(left, top, right, bottom);
 		final Rect dst = new Rect(dst_left, dst_top, dst_right, dst_bottom);
 		final RectF rectF = new RectF(dst);
    
  		paint.setAntiAlias(true);

 		// Starts from a fully transparent canvas so pixels outside the rounded shape stay clear.
 		canvas.drawARGB(0, 0, 0, 0);

 		// The mask shape is drawn first, because its coverage decides which pixels survive the
 		// next draw.
 		canvas.drawRoundRect(rectF, roundPix, roundPix, paint);

 		// SRC_IN keeps the bitmap only where the mask was drawn, so the corners stay transparent;
 		// without this mode the whole crop would be painted.
 		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

 		canvas.drawBitmap(bitmap, src, dst, paint);

 		return output;
 	
 	}
	
	/**
	 * Same steps as roundCornerBitmap but with sixths instead of quarters: for 400×200 the crop
	 * starts at x 33 ((400−200)/6 in integers) and the radius is 33.
	 */
	public static Bitmap smallRoundCornerBitmap(Bitmap bitmap) {
 		
		int currentBitmapWidth = bitmap.getWidth();
 		int currentBitmapHeight = bitmap.getHeight();
 		
 		int roundPix = 0;

 		int left = 0;
 		int top = 0;
 		int right = 0;
 		int bottom = 0;
 		int dst_left = 0;
 		int dst_top = 0;
 		int dst_right = 0;
 		int dst_bottom = 0;

 		if (currentBitmapWidth > currentBitmapHeight) {
 			 			
 			roundPix = currentBitmapHeight / 6;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapHeight;
 			dst_bottom = currentBitmapHeight;

 			left = (currentBitmapWidth - currentBitmapHeight) / 6;
 			top = 0;
 			right = left + currentBitmapHeight;
 			bottom = currentBitmapHeight;
 			
 		} else {
 			 			 				
 			roundPix = currentBitmapWidth / 6;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapWidth;
 			dst_bottom = currentBitmapWidth;

 			left = 0;
 			top = 0;
 			right = currentBitmapWidth;
 			bottom = currentBitmapWidth + top;
 		}
 		
 		int output_width = dst_right - dst_left;
 		int output_height = dst_bottom - dst_top;
 		Bitmap output = Bitmap.createBitmap(output_width, output_height, Bitmap.Config.ARGB_8888);
 		
 		Canvas canvas = new Canvas(output);

 		final Paint paint = new Paint();

 		final Rect src = new Rect(left, top, right, bottom);
 		final Rect dst = new Rect(dst_left, dst_top, dst_right, dst_bottom);
 		final RectF rectF = new RectF(dst);
    
  		paint.setAntiAlias(true);

 		canvas.drawARGB(0, 0, 0, 0);

 		canvas.drawRoundRect(rectF, roundPix, roundPix, paint);

 		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

 		canvas.drawBitmap(bitmap, src, dst, paint);

 		return output;
 	
 	}
	
	/**
	 * Centres the crop: for 400×200, left is 100 and right is 400 − 100 = 300. A radius of half
	 * the side (100) turns the rounded square into a circle. A null bitmap returns null.
	 */
	public static Bitmap circleBitmap(Bitmap bitmap) {
		
		if (bitmap == null)
			return null;
		
		Bitmap output = null;

		int currentBitmapWidth = bitmap.getWidth();
		int currentBitmapHeight = bitmap.getHeight();

		int roundPix = 0;
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		
		int dst_left = 0;
		int dst_top = 0;
		int dst_right = 0;
		int dst_bottom = 0;

		if (currentBitmapWidth > currentBitmapHeight) {
 			
 			roundPix = currentBitmapHeight / 2;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapHeight;
 			dst_bottom = currentBitmapHeight;

 			left = (currentBitmapWidth - currentBitmapHeight) / 2;
 			top = 0;
 			right = currentBitmapWidth - left;
 			bottom = currentBitmapHeight;
 			
 		} else {
 			
 			roundPix = currentBitmapWidth / 2;
 			dst_left = 0;
 			dst_top = 0;
 			dst_right = currentBitmapWidth;
 			dst_bottom = currentBitmapWidth;

 			left = 0;
 			top = 0;
 			right = currentBitmapWidth;
 			bottom = currentBitmapWidth + top;
 		}

		int output_width = dst_right - dst_left;
 		int output_height = dst_bottom - dst_top;
 		output = Bitmap.createBitmap(output_width, output_height, Bitmap.Config.ARGB_8888);
 		
 		Canvas canvas = new Canvas(output);

 		final Paint paint = new Paint();

 		final Rect src = new Rect(left, top, right, bottom);
 		final Rect dst = new Rect(dst_left, dst_top, dst_right, dst_bottom);
 		final RectF rectF = new RectF(dst);
    
  		paint.setAntiAlias(true);

 		canvas.drawARGB(0, 0, 0, 0);

 		canvas.drawRoundRect(rectF, roundPix, roundPix, paint);

 		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
 		 		
 		canvas.drawBitmap(bitmap, src, dst, paint);

 		return output;
 	
 	}

	public static void runOnMainThread(Runnable runnable) {
		// A new Handler on the main looper is made each time; the runnable is queued even on the
		// main thread, so it runs after the current work.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static String formatDateMd(long date) {

		// Sets the process-wide default time zone to Asia/Shanghai on every call, so every later
		// date operation in the app uses it; the formatter below picks it up. The three methods
		// after this one do the same.
		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);

		// Two-digit month and day joined by a dash, with no year.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

		return sdf.format(new Date(date));
	}
	
	public static String formatYearMonth(long date) {

		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);

		// Four-digit year, then two-digit month, with the Chinese year and month characters as
		// literal text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

		return sdf.format(new Date(date));
	}
	
	public static String formatDateTime(long millis) {

		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);

		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

		return sdf.format(new Date(millis));
	}

	public static String formatDate(long millis) {

		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		return sdf.format(new Date(millis));
	}
	

	
	/**
	 * 将手机号隐藏
	 * @param phoneNumber
	 * @return
	 */
	public static String maskPhoneNumber(String phoneNumber){
		
		if(StringUtils.isNotEmpty(phoneNumber)){
			// Keeps the first three characters and everything from the eighth on, masking four:
			// 12345678901 becomes 123xxxx8901. Input needs at least seven characters.
			return phoneNumber.substring(0, 3) + "xxxx" + phoneNumber.substring(7);
		}
		return "";	
	}
	
	/**
	 * 保留两位小数点
	 * @param value
	 * @return
	 */
	public static String formatDecimal(double value){
		
		// Always two decimals (3 gives 3.00), rounded with DecimalFormat's default half-even mode.
		DecimalFormat df = new java.text.DecimalFormat("0.00");
		String formattedDecimalValue = df.format(value);
		return formattedDecimalValue;
	}
	
	/**
	 * 签名
	 * @param params 
	 * @param paramSign
	 * @return
	 */
	public static String signParams(String paramSign,Map<String, String> params){
		
		// Joins the values (not the keys) in the map's iteration order, appends paramSign, and
		// hashes the result with MD5, so the order depends on the Map implementation passed in.
		// With null params, paramSign is not appended.
		String signStr = "";
		if(params!=null){
			Iterator<String> it = params.keySet().iterator();
			while(it.hasNext()){
				signStr += params.get(it.next());
			}
			signStr += paramSign;
		}
 		return Md5Utils.getMd5(signStr);
	}
	
	public static String formatCount(int readCount) {

		String countString = "";
		DecimalFormat df = new DecimalFormat();
		df.applyPattern("##,###");

		// Up to 10000, the count prints with thousands grouping (10000 gives 10,000). Above that,
		// it is divided by 10000 and printed with two decimals and the 万 suffix: 15000 gives
		// 1.50万.
		if (readCount <= 10000) {

			countString = df.format(readCount);
		} else if (readCount > 10000) {

			df.applyPattern("##,###.00");
			float readCountToWanCount = (float) readCount / 10000.0f;
			countString = df.format(readCountToWanCount) + "万";
		}

		return countString;
	}
}
