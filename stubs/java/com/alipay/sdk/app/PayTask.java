// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry): a billing service.
// No payment can be made here, so pay() always answers unpaid (resultStatus 6001, the user left the
// payment) in Alipay's resultStatus={..};memo={..};result={..} form. Only a test may switch the
// answer to paid, through setAnswerPaidForTestsOnly; app code never does.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean answerPaidForTests = false;

    public PayTask(Activity activity) {
    }

    /** TEST ONLY: makes pay() answer paid (resultStatus 9000) for a non-empty order. Reset it after the test. */
    public static void setAnswerPaidForTestsOnly(boolean paid) {
        answerPaidForTests = paid;
    }

    /** The order info goes back in the result of a paid answer, its ';' turned to '&' so the parts stay apart. */
    public String pay(String orderInfo) {
        if (answerPaidForTests && orderInfo != null && orderInfo.length() > 0) {
            return "resultStatus={9000};memo={};result={" + orderInfo.replace(";", "&") + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
