/*
 * Serves as one shared option type for several lists. The no-argument constructor leaves every
 * field empty for outside filling. The three other constructors each set a different name field
 * (categoryName, category_name or title) plus id. Callers must read the name getter that matches
 * the constructor or source used, because the other name getters return null.
 */
package com.teldatix.job.entity;

/**
 * An option row: categories, filters, banners and the like from data.datalist, or an option made
 * in code through one of the constructors. select is a local UI flag.
 */
public class CategoryEntity {
    private String categoryName;
    private String title;
    private String category_name;
    private String id;
    private String parentID;
    /**
     * Because it is transient, type is skipped by Java serialization and, by default, by Gson.
     */
    private transient int type;//第三个构造参数，调用处都传 0，没有地方读取
    private String picUrl;
    private String clickType;
    private String linkUrl;
    private String label;
    private String username;
    private String realName;
    private String userType;
    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;

    public CategoryEntity() {
    }

    /**
     * Sets categoryName, which is a separate field from category_name; getCategory_name stays null
     * for objects built here.
     */
    public CategoryEntity(String categoryName, String id, int type) {
        this.categoryName = categoryName;
        this.id = id;
        this.type = type;
    }

    public CategoryEntity(String category_name, String id) {
        this.category_name = category_name;
        this.id = id;
    }

    /**
     * The String third argument keeps this overload apart from the int one, so a literal 0 as the
     * third argument picks the categoryName constructor.
     */
    public CategoryEntity(String title, String id, String parentID) {
        this.title = title;
        this.id = id;
        this.parentID = parentID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getClickType() {
        return clickType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
