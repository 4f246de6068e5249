package com.jallanix.ssc.imb.sf.shell.sdk.manager.logon;

import java.io.Serializable;

/**
 * The logged-on user that the logon manager keeps (set by the host application after logon).
 */
public class UserInfo implements Serializable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
