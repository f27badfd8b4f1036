/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

/** One chat row. */
public class ChatEntity {
    private String userId;
    private String userName;
    private boolean isPrivate;
    private boolean isSelf;
    private String msg;
    private String time;
    private String userAvatar;
    private String userRole;

    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setPrivate(boolean isPrivate) { this.isPrivate = isPrivate; }
    public boolean isSelf() { return isSelf; }
    public void setSelf(boolean isSelf) { this.isSelf = isSelf; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setTime(String time) { this.time = time; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
}
