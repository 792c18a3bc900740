// Stand-in for the TNK ad-list listener (SDK not served): the callbacks TnkAdCloseListener implements.
package com.tnkfactory.ad;

public interface TnkAdListener {
    void onClose(int type);

    void onShow();

    void onFailure(int errorCode);

    void onLoad();
}
