// Stand-in for the Tapjoy spend-currency listener (SDK not served); the stand-in only ever calls the failure.
package com.tapjoy;

public interface TJSpendCurrencyListener {
    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
