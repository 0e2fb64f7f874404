package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class ArticleEntity {
    private String title;
    private String addTime;
    private String articleUrl;

    public String getTitle() {
        return title;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
