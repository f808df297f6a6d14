/*
 * Orders items by sort letter in string order, except that "#" comes after every other letter; two
 * "#" items compare as equal.
 */
package com.cylero.zhyq.app.saveloaninfo.itemtext;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<ItemTextBean> {

    @Override
    public int compare(ItemTextBean o1, ItemTextBean o2) {
        if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
            return 1;
        } else if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
            return -1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
