/*
 * Builds device identifiers: a manufacturer-model-release label cut to 32 characters, and an ID
 * from DeviceUuidFactory with its dashes stripped. When the build serial reads "unknown", the
 * first eight characters of that ID are replaced with "emulator".
 */
package com.quarevik.qggame.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;

import app.world.logger.Logger;

/**
 * @功能:获取手机硬件ID
 *
 */
public class DeviceUtils {
	public static String deviceInfo = Build.MANUFACTURER + "-" + Build.MODEL + ";" + Build.VERSION.RELEASE;
	
	public static String getDeviceInfo() {
		if(deviceInfo.length() > 32) {
			return deviceInfo.substring(0, 32);
		}
		return deviceInfo;
	}

	public static String getDeviceId(Context context){
		DeviceUuidFactory uuid = new DeviceUuidFactory(context);
		String deviceId = uuid.getDeviceUuid()+"";
		return deviceId.replaceAll("-", "");
	}
	
	public static String getSafeDeviceId(Context context){
		if(isEmulator()){
			return getEmulatorId(context); 
		}else{
			return getDeviceId(context);
		}
	}
	
	public static String getEmulatorId(Context context){
		// Keeps the length of the normal ID. The ID must have at least eight characters, or
		// substring throws.
		return "emulator" + getDeviceId(context).substring(8);
	}
	
	public static boolean isEmulator(){
		String serial = "unknown";
		try {
			Class<?> c = Class.forName("android.os.Build");
			Field field = c.getField("SERIAL");
			serial = field.get(null).toString();
		} catch (Exception e) {
			// If reflection fails in any way, serial stays "unknown", so the device counts as an
			// emulator.
			Logger.e(DeviceUtils.class, "isEmulator error : " + e.getMessage());
		}
		return "unknown".equals(serial);
	}
}
