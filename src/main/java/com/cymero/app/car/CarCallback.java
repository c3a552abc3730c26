/*
 * Callback reporting a store id and whether that store is selected.
 */
package com.cymero.app.car;

public interface CarCallback {

    void checkedStore(String storeId, boolean isSelectedStore);
}
