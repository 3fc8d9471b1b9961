/*
 * Carries one UI element's captured attributes and renders them as a single semicolon-joined line,
 * in constructor order.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

internal data class ElementInfo(
        val elementName: String,
        val elementTag: String,
        val elementId: String?,
        val elementHint: String?,
        val elementHierarchyLevel: Int,
        val elementInputType: Int?,
        val elementTraversalFingerprint: String
) {
    /**
     * A null id, hint or input type is written as the text null.
     */
    override fun toString(): String =
            "$elementName;$elementTag;$elementId;$elementHint;$elementHierarchyLevel;$elementInputType;$elementTraversalFingerprint"
}
