/*
 * Mutable holder for a single public URL string, null until assigned.
 */
package com.selrelix.didm_auth.common.transaction;

public class Config {
    public String url;
}
