/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String message;
    private final boolean isPublic;
    private final String time;
    private final String avatar;
    private final String userRole;

    public ChatMessage(String userId, String userName, String message, boolean isPublic, String time,
                       String avatar, String userRole) {
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.isPublic = isPublic;
        this.time = time;
        this.avatar = avatar;
        this.userRole = userRole;
    }

    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getMessage() { return message; }
    public boolean isPublic() { return isPublic; }
    public String getTime() { return time; }
    public String getAvatar() { return avatar; }
    public String getUserRole() { return userRole; }
}
