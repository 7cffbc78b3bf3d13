package com.brivotor.conch.uc;

import cn.uc.gamesdk.info.GameParamInfo;

/**
 * Each instance builds a GameParamInfo from the static ids at construction, so later changes to
 * the statics do not reach an existing gpi.
 */
public class UCConstant {
	public static int SERVERID = 2182;// 接口参数，服务器编号
	public static int CPID = 0;// UC developer id (placeholder)
	public static int GAMEID = 0;// UC game id (placeholder)
	/**
	 * Set only by the login success callback and never reset.
	 */
	boolean isLogin = false;
	GameParamInfo gpi = new GameParamInfo();
	public UCConstant() {
		gpi.setCpId(CPID);
		gpi.setGameId(GAMEID);
		gpi.setServerId(SERVERID);
		gpi.setServerName("正式环境参数");
	}
}
