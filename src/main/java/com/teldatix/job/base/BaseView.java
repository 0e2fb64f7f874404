package com.teldatix.job.base;

/**
 * View 基类
 */
public interface BaseView {
    /**
     * @param code 1 网络错误，2 无数据
     */
    void getError(int code);
}
