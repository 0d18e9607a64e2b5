/*
 * Runnable that requests one page of the project list, building the query string by hand instead
 * of a parameter map and tagging the request GET_WX_PROJECT_LIST.
 */
package com.quarevik.qggame.bizmodel;

class ProjectListTask implements Runnable {
	final WxBizModel owner;
	final int count;
	final int offset;
	final int sort;
	
	ProjectListTask(WxBizModel biz, int count, int offset, int sort) {
		owner = biz;
		this.count = count;
		this.offset = offset;
		this.sort = sort;
	}

	@Override
	public void run() {
		StringBuffer sb = new StringBuffer();
		sb.append("/platform-web/mobile/firstp2p/common/getItemList");
		sb.append("?count="+count);
		sb.append("&offset="+offset);
		// Values are appended as plain ints without encoding, e.g. count 10, offset 20, sort 1
		// gives getItemList?count=10&offset=20&sort=1.
		sb.append("&sort="+sort);
		
		// trigger the real action
		owner.sendGetRequest(ApiRequestType.GET_WX_PROJECT_LIST, sb.toString(), new Object());
	}

}
