/*
 * Reply envelope for paged lists: data holds the rows of one page in datalist and the paging
 * totals in page. Gson fills the nested beans from the JSON shape in the class comment.
 */
package com.teldatix.job.base;

import java.util.List;

/**
 * {"code":0,"message":"...","data":{"datalist":[...],"page":{"tp":总页数,"tr":总条数}}}
 */
public class BaseListEntity<T> {
    private int code;
    private String message;
    private DataBean<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    /**
     * datalist holds only the rows of the page requested; page describes the whole result set.
     */
    public static class DataBean<T> {
        private List<T> datalist;
        private PageBean page;

        public List<T> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<T> datalist) {
            this.datalist = datalist;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * Totals for the whole result, not for the current page.
     */
    public static class PageBean {
        private int tp;//总页数
        private int tr;//总条数

        public int getTp() {
            return tp;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public int getTr() {
            return tr;
        }

        public void setTr(int tr) {
            this.tr = tr;
        }
    }
}
