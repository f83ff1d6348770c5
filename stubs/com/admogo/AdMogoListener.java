/* Stand-in for the ad service's banner listener, which no registry serves. */
package com.admogo;

public interface AdMogoListener {
    void onClickAd();

    void onFailedReceiveAd();

    void onReceiveAd();
}
