/*
 * Concrete subclass that adds nothing; all behavior comes from AccountKeyStore.
 */
package com.selrelix.didm_auth.common.registration.utils;

public class DefaultAccountKeyStore extends AccountKeyStore {

}
