/*
 * Splits work into a value-producing step and a step that consumes that value.
 */
package com.selrelix.didm_auth.common.model.generic;

public interface AsyncOperation<T> {

    T compute();

    void onResult(T result);
}
