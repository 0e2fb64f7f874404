package com.teldatix.job.main.selectCity.model;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * A city of the city list (JSON keys "name" and "id"), grouped by firstChar: a letter for
 * ordinary cities, or the header rows' "当前城市", "历史选择" and "热门城市".
 */
public class CityEntity {

    private String name;
    private String id;
    private String firstChar;

    public CityEntity(String name, String firstChar) {
        this.name = name;
        this.firstChar = firstChar;
    }

    public String getCategoryName() {
        return name;
    }

    /**
     * The group. Cities read from the server's letter groups carry none, so theirs is the upper
     * case first letter of the name's pinyin ("#" when there is none).
     */
    public String getFirstChar() {
        if (firstChar == null || firstChar.isEmpty()) {
            firstChar = initialOf(name);
        }
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private static String initialOf(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings != null && readings.length > 0 && !readings[0].isEmpty()) {
            return String.valueOf(Character.toUpperCase(readings[0].charAt(0)));
        }
        return "#";
    }
}
