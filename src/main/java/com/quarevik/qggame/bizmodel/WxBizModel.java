package com.quarevik.qggame.bizmodel;

import app.world.framework.EventBusHelper;
import app.world.http.FormattedResult;
import app.world.http.HeaderResult;

/**
 * 一个微信接口接口
 *
 */
public class WxBizModel extends BaseGameBizModel {
	
	///////////////////////////////////////////////////////////
    //
    //  对外接口和事件回调
    //
    ///////////////////////////////////////////////////////////
	
	/**
	 * 获取重新登录的URL
	 * 链接：/mobile/firstp2p/pre/1
	 * @param user
	 * @param token
	 */
	public void requestLoginUrl(String user, String token) {
		final Runnable requestTask = new LoginUrlTask(this, user, token);
		execute(requestTask);
	}
	
    /**
     * Each response handler pairs a request type with its parser; the pairings below are not
     * always the parser with the matching name.
     */
    private void onLoginUrlResponse(HeaderResult message) {
    	handleResult(message, new LoginUrlParser(this));
    }
	
	/**
	 * 获取获取重新注册的URL
	 * 链接：/mobile/firstp2p/pre/0
	 * @param user
	 * @param token
	 */
	public void requestRegisterUrl(String user, String token) {
		final Runnable requestTask = new RegisterUrlTask(this, user, token);
		execute(requestTask);
	}
	
    private void onRegisterUrlResponse(HeaderResult message) {
    	handleResult(message, new RegisterUrlParser(this));
    }
	
	/**
	 * 绑定银行
	 * @param userName
	 * @param token
	 * @param wxToken
	 * @param backUrl
	 */
	public void requestBankInfo(String userName, String token, String wxToken, String backUrl) {
		final Runnable requestTask = new WxBindBankTask(this, userName, token, wxToken, backUrl);
		execute(requestTask);
	}
	
    /**
     * Bank binding replies are parsed by WxUserInfoByCodeParser, which passes data through as raw
     * text.
     */
    private void onBindBankResponse(HeaderResult message) {
    	handleResult(message, new WxUserInfoByCodeParser(this));
    }
	
	
	/**
	 * 获取微信的用户信息
	 * @param code
	 * @param user
	 * @param token
	 */
	public void requestWithThreeStrings(String code, String user, String token) {
		final Runnable requestTask = new WxUserInfoByCodeTask(this, code, user, token);
		execute(requestTask);
	}
	
    /**
     * Replies to requestWithThreeStrings are parsed into a WXUserInfo without touching saved login
     * state.
     */
    private void onWxUserInfoByCodeResponse(HeaderResult message) {
    	handleResult(message, new WxUserInfoParser(this));
    }
	
	/**
	 * 获取微信的信息
	 * @param user
	 * @param token
	 * @param wxToken
	 */
	public void requestWithThreeStringsAlt(String user, String token, String wxToken) {
		final Runnable requestTask = new WxUserInfoTask(this, user, token, wxToken);
		execute(requestTask);
	}
	
    /**
     * Replies to requestWithThreeStringsAlt go through WxLoginParser, which also rewrites the
     * saved wxToken.
     */
    private void onWxUserInfoResponse(HeaderResult message) {
    	handleResult(message, new WxLoginParser(this));
    }
    
    /**
     * 提现
     * @param wxToken
     * @param user
     * @param token
     * @param money
     */
	public void requestWithFloat(String wxToken, String user, String token, float money) {
		final Runnable requestTask = new CashOutTask(this, wxToken, user, token, money);
		execute(requestTask);
	}
	
    /**
     * Withdrawal replies carry a single TXInfo, not a list.
     */
    public void onTxResponse(HeaderResult message) {
    	handleResult(message, new TxParser(this));
    }
    
    /**
     * 回款计划
     * @param wxToken
     * @param user
     * @param token
     * @param type
     * @param count
     * @param offset
     */
	public void requestWithIntsThree(String wxToken, String user, String token, 
			int type, int count, int offset) {
		final Runnable requestTask = new RepayPlanTask(this, wxToken, user, token, type, count, offset);
		execute(requestTask);
	}

	public void requestList(String wxToken, String user, String token, int type, int count, int offset) {
		requestWithIntsThree(wxToken, user, token, type, count, offset);
	}
    
    /**
     * type is handed to HkPlanParser, where 0 means already repaid and 1 means pending.
     */
    public void onHkPlanResponse(FormattedResult message, int type) {
    	// The parser also gets the message itself, because it reads the request URL to detect the
    	// first page.
    	handleResult(message, new HkPlanParser(this, message, type));
    }
	
    /**
     * 获取账户记录
     * @param wxToken
     * @param user
     * @param token
     * @param count
     * @param offset
     */
	public void requestWithIntsTwo(String wxToken, String user, String token, int count, int offset) {
		final Runnable requestTask = new MoneyLogTask(this, wxToken, user, token, count, offset);
		execute(requestTask);
	}
    
    public void onMoneyLogResponse(FormattedResult message) {
    	// The parser gets the message so it can check the request URL for the first page.
    	handleResult(message, new MoneyLogParser(this, message));
    }
	
	/**
	 * 获取已经投资的项目列表
	 * @param wxToken
	 * @param user
	 * @param token
	 */
	public void requestWithThreeStringsC(String wxToken, String user, String token) {
		final Runnable requestTask = new InvestedProjectTask(this, wxToken, user, token);
		execute(requestTask);
	}
	
    public void onInvestedProjectResponse(HeaderResult message) {
    	handleResult(message, new InvestedProjectParser(this));
    }
	
	/**
	 * 获取投资项目的详情
	 * @param wxToken
	 * @param user
	 * @param token
	 * @param id
	 */
	public void requestInvestedDetail(String wxToken, String user, String token, String id) {
		final Runnable requestTask = new InvestedDetailTask(this, wxToken, user, token, id);
		execute(requestTask);
	}
	
    public void onInvestedDetailResponse(HeaderResult message) {
    	handleResult(message, new InvestedDetailCallback(this));
    }
    
    /**
     * 获取项目列表
     * @param count
     * @param offset
     * @param sort
     */
	public void requestProjectList(int count, int offset, int sort) {
		final Runnable requestTask = new ProjectListTask(this, count, offset, sort);
		execute(requestTask);
	}
    
    public void onProjectListResponse(FormattedResult message) {
    	// Project list replies arrive as FormattedResult and are handled by the second onEvent.
    	handleResult(message, new WxProjectListCallback(this, message));
    }
    
    /**
     * 获取项目详情
     * @param dealId
     * @param user
     * @param token
     * @param wxToken
     */
	public void requestProjectItem(String dealId, String user, String token, String wxToken) {
		final Runnable requestTask = new ProjectItemTask(this, dealId, user, token, wxToken);
		execute(requestTask);
	}
	
    public void onProjectItemResponse(HeaderResult message) {
    	handleResult(message, new WxProjectItemCallback(this));
    }
    
    /**
     * 获取一个投资合同地址
     * @param money
     * @param id
     * @param user
     * @param token
     * @param wxToken
     */
	public void requestCompact(String money, String id, String user, String token, String wxToken) {
		final Runnable requestTask = new CompactTask(this, money, id, user, token, wxToken);
		execute(requestTask);
	}

    public void onCompactResponse(HeaderResult message) {
    	handleResult(message, new ContentCallback(this));
    }
    
    /**
     * 投资指定编号项目
     * @param money
     * @param id
     * @param user
     * @param token
     * @param wxToken
     */
	public void requestInvest(String money, String id, String user, String token, String wxToken) {
		final Runnable requestTask = new InvestTask(this, money, id, user, token, wxToken);
		execute(requestTask);
	}

    public void onInvestResponse(HeaderResult message) {
    	// Invest replies are handed on through PassThroughCallback.
    	handleResult(message, new PassThroughCallback(this));
    }

    
    ///////////////////////////////////////////////////////////
    //
    //  响应来自 HTTP 的消息的方法
    //
    ///////////////////////////////////////////////////////////


	/**
	 * 响应的消息分发函数
	 * @param message
	 */
	public void onEvent(HeaderResult message) {
		// Only ApiRequestType results are handled; anything else is another model's traffic.
		if (message ==null || message.data == null) {
			// Make sure it is your event
			return;
		} else if (!(message.data instanceof ApiRequestType)) {
			return;
		}
		
		final ApiRequestType eventType = (ApiRequestType) message.data;
		switch(eventType) {
		case GET_LOGIN_URL:
			onLoginUrlResponse(message);
			break;
		case GET_REGISTER_URL:
			onRegisterUrlResponse(message);
			break;
		case GET_WX_USERINFO_BY_CODE:
			onWxUserInfoByCodeResponse(message);
			break;
		case GET_WX_USERINFO:
			onWxUserInfoResponse(message);
			break;
		case BIND_BANK:
			onBindBankResponse(message);
			break;
		case TX:
			onTxResponse(message);
			break;
		case GET_INVESTED_PROJECT:
			onInvestedProjectResponse(message);
			break;
		case GET_INVESTED_DETAIL:
			onInvestedDetailResponse(message);
			break;
		case GET_WX_PROJECT_ITEM:
			onProjectItemResponse(message);
			break;
		case GET_WX_COMPACT:
			onCompactResponse(message);
			break;
		case WX_INVESTED:
			onInvestResponse(message);
			break;
		// Types delivered as FormattedResult are handled by the other onEvent, so here they fall
		// into default.
		default:
			// A response of a type which I don't manage
			break;
		}
	}

	/**
	 * Paged list responses arrive as FormattedResult, whose URL the parsers inspect.
	 */
	public void onEvent(FormattedResult message) {
		if (message ==null || message.data == null) {
			// Make sure it is your event
			return;
		} else if (!(message.data instanceof ApiRequestType)) {
			return;
		}
		
		final ApiRequestType eventType = (ApiRequestType) message.data;
		switch(eventType) {
		case GET_WX_PROJECT_LIST:
			onProjectListResponse(message);
			break;
		// HK_PLAN_Y maps to plan type 0 and HK_PLAN_N to 1.
		case HK_PLAN_Y:
			onHkPlanResponse(message, 0);
			break;
		case HK_PLAN_N:
			onHkPlanResponse(message, 1);
			break;
		case GET_MONEY_LOG:
			onMoneyLogResponse(message);
			break;
		default:
			// A response of a type which I don't manage
			break;
		}
	}
	
	@Override
	public void start() {
		// Registers so responses for this model's requests reach the two onEvent methods.
		EventBusHelper.register(this);
	}

}
