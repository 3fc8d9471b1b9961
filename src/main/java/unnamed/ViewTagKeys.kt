package unnamed

import co.com.bancolombia.personas.superapp.R

/**
 * The keys of the tags kept on views.
 */
object ViewTagKeys {
    val tagKey: Int = R.id.view_tag_value
}
