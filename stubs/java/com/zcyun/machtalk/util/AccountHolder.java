// Stand-in for the Machtalk SDK's account holder: an empty account until sign-in.
package com.zcyun.machtalk.util;

import com.zcyun.machtalk.bean.Account;

public class AccountHolder {
    public static Account account = new Account("", "");
}
