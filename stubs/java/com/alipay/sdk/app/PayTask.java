// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry): a billing service.
// No payment can be made here, so pay() always answers unpaid (resultStatus 6001, the user left the
// payment) in Alipay's resultStatus={..};memo={..};result={..} form. Only a test may put another
// answer in answerForTests; app code never does.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** TEST ONLY: when set, pay() answers this. Tests reset it to null. */
    public static volatile String answerForTests;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String answer = answerForTests;
        return answer != null ? answer : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
