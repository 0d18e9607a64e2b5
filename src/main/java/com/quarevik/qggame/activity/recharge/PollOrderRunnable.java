/*
 * Delayed task posted by RechargeBankTwoActivity when the order status code is 3; each run sends
 * queryOrderDetail again for that screen's orderId.
 */
package com.quarevik.qggame.activity.recharge;

class PollOrderRunnable implements Runnable {

    final RechargeBankTwoActivity activity;

    PollOrderRunnable(RechargeBankTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rechargeService.queryOrderDetail(activity.orderId);
    }
}
