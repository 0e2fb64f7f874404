package com.teldatix.job.server;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送核心服务
 */


public class PushService extends JCommonService {

}
