/*
 * Adds nothing to AddressBean; it gives getDefaultAddress its own reply type.
 */
package com.cymero.app.bean;

public class DefaultAddressBean extends AddressBean {
}
