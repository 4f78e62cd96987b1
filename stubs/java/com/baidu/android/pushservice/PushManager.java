// Stand-in for the Baidu Push SDK's PushManager (com.baidu.android.pushservice, not served by any registry).
// There is no push service here: registering does nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
