/*
 * Joins a fragment's name, tag and id with semicolons, in that order.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

internal data class FragmentInfo(
        val fragmentName: String,
        val fragmentTag: String?,
        val fragmentId: String?
) {
    /**
     * An absent tag or id prints as null.
     */
    override fun toString(): String = "$fragmentName;$fragmentTag;$fragmentId"
}
