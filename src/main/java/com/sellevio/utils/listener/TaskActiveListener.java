/*
 * Receives the coins a rewarded task pays, already scaled by the coin currency.
 */
package com.sellevio.utils.listener;

public interface TaskActiveListener {
    void onReward(int coins);
}
