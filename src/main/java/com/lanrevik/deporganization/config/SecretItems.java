/*
 * Builds SecretItemBean entries, each pairing a numeric id with a drawable resource and a label.
 */
package com.lanrevik.deporganization.config;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.bean.practice.SecretItemBean;

public class SecretItems {
    /**
     * Lists 1, 2, 3 and 101. The factories below build ids 1 to 3 only, so 101 has no builder in
     * this class.
     */
    public static final Integer[] SECRET_ITEM_IDS = new Integer[]{1, 2, 3, 101};

    public static SecretItemBean createPaperA(){
        return new SecretItemBean(1, R.drawable.secret_type_a, "A卷");
    }

    public static SecretItemBean createPaperB(){
        return new SecretItemBean(2, R.drawable.secret_type_b, "B卷");
    }

    public static SecretItemBean createVideoItem(){
        return new SecretItemBean(3, R.drawable.secret_type_video, "视频");
    }
}
