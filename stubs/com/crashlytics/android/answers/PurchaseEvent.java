// Stand-in for Fabric Answers' purchase event (not served by any registry): the fields the app sets.
package com.crashlytics.android.answers;

public class PurchaseEvent {
    private String itemType;
    private String itemId;
    private boolean success;

    public PurchaseEvent putItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return itemType + " " + itemId + " " + success;
    }
}
