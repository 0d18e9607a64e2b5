/*
 * Keeps a set of user names in one file on external storage, as a single string with the names
 * joined by "@". hasRecord reads the whole file and looks for an exact match among the pieces.
 * addRecord reads the file again, appends the name when hasRecord finds it absent, and rewrites
 * the whole file. readFile has three outcomes, content, empty for a missing file or null on a read
 * error, and these decide what addRecord writes.
 */
package com.quarevik.qggame.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.world.logger.Logger;

public class AiDataStore {

	/**
	 * Built once at class load, in the same directory that Utils.getAppDir returns.
	 */
	private static String aiDataPath = getAiDir() + File.separator + "_ai.dat";
	
	/**
	 * 获取游戏配置目录
	 * @return
	 */
	public static String getAiDir() {
		return Environment.getExternalStorageDirectory().getPath() + File.separator + "qggamea";
	}
	
	/**
	 * 是否已记录
	 * @param user
	 * @return
	 */
	public static boolean hasRecord(String user){
		boolean hasUserRecord = false;
		String strData = readFile(aiDataPath);
		
		if(!TextUtils.isEmpty(strData) ){
			// Each "@"-separated piece must equal the user exactly, case included.
			String[] arr = strData.split("@");
			if(arr != null && arr.length>0){
				for(String u:arr){
					if(u.equals(user)){
						return true;
					}
				}
			}
		}
		
		return hasUserRecord;
	}
	
	/**
	 * 存储信息
	 * @param user
	 */
	public static void addRecord(String user){
		
		String strData = readFile(aiDataPath);
		// Null means the read failed, so nothing is written instead of replacing the file with one
		// name.
		if(strData == null){
			return;
		}
		// Example: "a@b" plus "c" becomes "a@b@c"; an empty or missing file gets the name alone.
		if(!TextUtils.isEmpty(strData)){
			if(!hasRecord(user)){
				user = strData + "@" + user;
			}else{
				user = strData;
			}
		}
		
		writeFile(aiDataPath, user);
	}
	
	private static void writeFile(String filePath, String val) {
		
		try {
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				out.write(val.getBytes());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.e(AiDataStore.class,"writeFileSdcardFile() error : "+e);
		}
	}
	
	private static String readFile(String filePath) {
		String content = "";
		if (!new File(filePath).exists()) {
			return content;
		}
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filePath);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			content = new String(buffer, "UTF-8");
		} catch (Exception e) {
			Logger.e(AiDataStore.class,
					"readFileSdcardFile(String fileName) error : "+e);
			content = null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					Logger.e(AiDataStore.class,
							"readFileSdcardFile(String fileName) error : "+e);
				}
			}
		}
		return content;
	}
}
