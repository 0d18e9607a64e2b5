/*
 * Runs the app version check. checkVersion queues a CheckVersionTask that sends the GET. onEvent
 * then picks out NEW_VERSION replies and hands them to CheckVersionParser, which calls back into
 * parseCheckVersion and stores the result in the static currentVersion. start must be called first
 * so that the event bus delivers replies to onEvent.
 */
package com.quarevik.qggame.bizmodel;

import app.world.framework.EventBusHelper;
import qy.world.framework.utils.StringUtils2;
import app.world.http.HeaderResult;
import app.world.logger.Logger;

import com.quarevik.qggame.bizmodel.model.CheckVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionChecker extends BaseGameBizModel {
	/**
	 * Shared by every instance; it stays null until a successful check, each later success
	 * replaces it, and a failure leaves it unchanged.
	 */
	public static CheckVersion currentVersion = null;
	
	public void checkVersion(int versionCode) {
		final Runnable requestTask = new CheckVersionTask(this, versionCode);
		execute(requestTask);
	}
	
	private void onNewVersionResponse(HeaderResult message) {
		handleResult(message, new CheckVersionParser(this));
	}
	
	/**
	 * Never returns null: null or empty input gives a default CheckVersion. Each field is read
	 * only if its key is present, so missing keys keep their defaults.
	 */
	CheckVersion parseCheckVersion(String response) {
		CheckVersion result = new CheckVersion();
		
		if (StringUtils2.isNotEmpty(response)) {
	        try {
	            JSONObject jsonObject = new JSONObject(response);
	            if(jsonObject.has("gameId")) {
	            	result.gameId = jsonObject.getString("gameId");
	            }
	            if(jsonObject.has("version")) {
	            	result.version = jsonObject.getString("version");
	            }
	            if(jsonObject.has("downloadUrl")) {
	            	result.downloadUrl = jsonObject.getString("downloadUrl");
	            }
	            if(jsonObject.has("md5Str")) {
	            	result.md5Str = jsonObject.getString("md5Str");
	            }
	            if(jsonObject.has("totalSize")) {
	            	// totalSize is read as a long and needUpdate as an int; a non-numeric value
	            	// throws JSONException, which is caught below.
	            	result.totalSize = jsonObject.getLong("totalSize");
	            }
	            if(jsonObject.has("needUpdate")) {
	            	result.needUpdate = jsonObject.getInt("needUpdate");
	            }
	        } catch (JSONException e) {
	        	// After a parse error the object is still returned with whatever fields were read
	        	// before the failing one.
	        	Logger.e(this, "convertJsonToCheckVersion(String json) error : " + e.getMessage().toString());
	        }
		}		
        return result;
	}

	public void onEvent(HeaderResult message) {
		if (message ==null || message.data == null) {
			// Make sure it is your event
			return;
		} else if (!(message.data instanceof VersionRequestType)) {
			return;
		}
		
		final VersionRequestType eventType = (VersionRequestType) message.data;
		switch(eventType) {
		case NEW_VERSION:
			onNewVersionResponse(message);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void start() {
		EventBusHelper.register(this);
	}
	
}
