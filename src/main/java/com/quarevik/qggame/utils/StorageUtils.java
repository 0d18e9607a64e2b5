/*
 * Lists storage volumes by calling the StorageManager methods getVolumePaths and getVolumeState
 * through reflection. getStorageInfos takes the first reported path as internal storage and the
 * second, if there is one, as external. It records each path with its mount state from
 * isVolumeMounted and stores it under the "internal" or "external" key.
 */
package com.quarevik.qggame.utils;

import android.content.Context;
import android.os.storage.StorageManager;

import com.quarevik.qggame.bizmodel.model.SDCardInfo;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * @功能:存储工具类
 *
 */
public class StorageUtils {
	
	/**
	 * Callers read the result with these keys. A key is absent when that volume was not reported.
	 */
	static String internalKey = "internal";
	static String externalKey = "external";
	
	public static HashMap<String, SDCardInfo> getStorageInfos(Context context){
		HashMap<String, SDCardInfo> storageInfos = new HashMap<String, SDCardInfo>();
		
		// 利用反射，获取分区路径 
		StorageManager mStorageManager = null;  
		String[] paths = null;
        try {  
        	mStorageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);  
        	Class storageMangerClazz = mStorageManager.getClass();  
        	Method getVolumePaths = storageMangerClazz.getMethod("getVolumePaths");  
        	// If the lookup or the call fails, paths stays null and an empty map is returned.
        	paths = (String[])getVolumePaths.invoke(mStorageManager);
        } catch (Exception e) {  
                e.printStackTrace();  
        }  
        
        // 得到Storage内存路径.
        if (paths != null && paths.length > 0) {
        	String internalPath = paths[0];
        	
        	SDCardInfo internal = new SDCardInfo();
        	internal.setMountPoint(internalPath);
        	internal.setMounted(isVolumeMounted(context, internalPath));
        	storageInfos.put(internalKey, internal);
        	
        	// Paths beyond the second are ignored.
        	if (paths.length >= 2) {
        		String externalPath = paths[1];
        		
        		SDCardInfo external = new SDCardInfo();
        		external.setMountPoint(paths[1]);
        		external.setMounted(isVolumeMounted(context, externalPath));
        		storageInfos.put(externalKey, external);
        	}
        }
		
		return storageInfos;
	}

	@SuppressWarnings("rawtypes")
	protected static boolean isVolumeMounted(Context context, String volumePath)
    {
        if (volumePath == null)
            return false;
        // 利用反射，获取分区挂在状态
        StorageManager mStorageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);  
        try {  
        	Class storageMangerClazz = mStorageManager.getClass();
        	Method getVolumeState = storageMangerClazz.getMethod("getVolumeState", String.class);
            String state = ((String)getVolumeState.invoke(mStorageManager, volumePath));
            // A null state throws here and is caught below, which reports not mounted. Only an
            // exact MEDIA_MOUNTED match yields true.
            if (!state.equals(android.os.Environment.MEDIA_MOUNTED))
                return false;
        } catch (Exception e) {  
                e.printStackTrace();  
                return false;
        }
        return true;
    }
}
