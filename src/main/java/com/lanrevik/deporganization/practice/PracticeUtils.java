/*
 * Static helpers for the question screens. They check a type against SecretItems.SECRET_ITEM_IDS
 * and convert between answer text and option indexes by matching option names. They also map a
 * numeric question type to a Chinese label.
 */
package com.lanrevik.deporganization.practice;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.config.SecretItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PracticeUtils {

    public static boolean isValidType(int type) {
        return Arrays.asList(SecretItems.SECRET_ITEM_IDS).contains(type);
    }

    /**
     * Returns the first option whose name equals the trimmed text. For example, " B " against
     * options A, B, C gives 1. Empty text, an empty option list or no match gives -1.
     */
    public static int indexOfOption(List<PracticeBean.OptionBean> options, String name) {
        if(TextUtils.isEmpty(name)){
            return -1;
        }
        if (ListUtils.isEmpty(options)) {
            return -1;
        }
        for (int i = 0; i < options.size(); i++) {
            if (name.trim().equals(options.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public static List<Integer> findOptionIndexes(List<PracticeBean.OptionBean> options, String name) {
        if(TextUtils.isEmpty(name)){
            return new ArrayList<>();
        }
        if (ListUtils.isEmpty(options)) {
            return new ArrayList<>();
        }
        List<Integer> indexes = new ArrayList<>();
        // Each character is compared with whole option names, and the results follow option order,
        // not answer order. For example, "CA" against A, B, C gives [0, 2] and "AA" gives [0, 0].
        // "AB" against a single option named "AB" gives [].
        char[] chars = name.trim().toCharArray();
        for (int i = 0; i < options.size(); i++) {
            for (int j = 0; j < chars.length; j++) {
                if (String.valueOf(chars[j]).equals(options.get(i).getName())) {
                    indexes.add(i);
                }
            }
        }
        return indexes;
    }

    /**
     * Joins the option names in the order of indexes. For example, [0, 2] over A, B, C gives "AC",
     * and an empty index list gives "".
     */
    public static String joinOptionNames(List<PracticeBean.OptionBean> options, List<Integer> indexes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < indexes.size(); i++) {
            builder.append(options.get(indexes.get(i)).getName());
        }
        return builder.toString();
    }

    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 4:
                return "问答题";
            case 5:
                return "填空题";
            case 6:
                return "完型填空";
            case 7:
                return "阅读理解";
            case 8:
                return "名词解释";
            // Every code outside 1 to 8 gets this catch-all label.
            default:
                return "其他题型";
        }
    }
}
