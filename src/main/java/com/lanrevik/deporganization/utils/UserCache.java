/*
 * Persists the signed-in user as JSON in MMKV and mirrors it into App's current user. It keeps the
 * session token across saves and clears the user and profession keys on logout.
 */
package com.lanrevik.deporganization.utils;

import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.config.PrefKey;
import com.lanrevik.middlelibrary.utils.MmkvUtils;

public class UserCache {
    public static UserBean getUser(){
        String json = MmkvUtils.getString(PrefKey.USERBEAN.getKey());
        // When the stored string is null, Gson returns null.
        return new com.google.gson.Gson().fromJson(json, UserBean.class);
    }

    public static void saveUser(UserBean data){
        // Keep the token of the current session on the new user data
        if(App.getCurrentUser() != null) {
            // The passed bean is changed in place before it is stored.
            data.setToken(App.getCurrentUser().getToken());
        }
        MmkvUtils.put(PrefKey.USERBEAN.getKey(), new com.google.gson.Gson().toJson(data));
        // The user is stored first and then made current, so the stored copy and the current user
        // carry the same token.
        App.setCurrentUser(data);
    }

    public static void clearUser(){
        App.setCurrentUser(null);
        MmkvUtils.remove(PrefKey.USERBEAN.getKey());
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_NAME.getKey());
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_ID.getKey());
    }

    public static int getCurrentProfessionId(){
        return MmkvUtils.getInt(PrefKey.CURRENT_PROFESSION_ID.getKey());
    }
}
