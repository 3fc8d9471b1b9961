/*
 * Joins a group's name, tag and id with semicolons; a missing tag or id prints as null.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

internal data class GroupInfo(
        val groupName: String,
        val groupTag: String?,
        val groupId: String?
) {
    override fun toString(): String = "$groupName;$groupTag;$groupId"
}
