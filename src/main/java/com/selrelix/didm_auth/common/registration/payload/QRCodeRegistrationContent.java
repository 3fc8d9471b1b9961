/*
 * Version number and text content of a registration QR code.
 */
package com.selrelix.didm_auth.common.registration.payload;

public class QRCodeRegistrationContent {
    public int version;
    public String content;
    /**
     * Anonymous subclass used as a shared sentinel: callers test isEmpty() instead of checking for
     * null. Its version stays 0 and its content stays null.
     */
    public static final QRCodeRegistrationContent EMPTY = new QRCodeRegistrationContent() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    public boolean isEmpty() {
        return false;
    }
}
