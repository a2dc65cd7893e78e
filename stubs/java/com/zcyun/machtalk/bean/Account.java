// Stand-in for the Machtalk SDK's account: the user id and the API key.
package com.zcyun.machtalk.bean;

public class Account {
    private final String uid;
    private final String apiKey;

    public Account(String uid, String apiKey) {
        this.uid = uid;
        this.apiKey = apiKey;
    }

    public String getUid() {
        return uid;
    }

    public String getAPIkey() {
        return apiKey;
    }
}
