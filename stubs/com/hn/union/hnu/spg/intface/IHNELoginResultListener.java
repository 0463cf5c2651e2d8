/* Stand-in of the com.hn.union SDK (ad, billing, sign-in, analytics), which cannot be had here: not the SDK. */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String errMsg);
}
