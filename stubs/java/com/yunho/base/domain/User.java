// Stand-in for the SDK's signed-in user.
package com.yunho.base.domain;

public class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
