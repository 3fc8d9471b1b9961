/*
 * Holds the settings of a notification channel in a serializable bean. Its five nullable fields
 * start as null, and fromNotification fills them from a BcNotification. The @Keep annotation keeps
 * code shrinking from stripping or renaming the class.
 */
package co.com.bancolombia.bc_push_plugin.models

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.BcNotification

@Keep
class BcNotificationChannel : Serializable {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var showBadge: Boolean? = null
    var importance: Int? = null

    companion object {
        fun fromNotification(bcNotification: BcNotification): BcNotificationChannel {
            val bcNotificationChannel = BcNotificationChannel()
            bcNotificationChannel.id = bcNotification.channelId()
            bcNotificationChannel.name = bcNotification.channelName()
            bcNotificationChannel.description = bcNotification.channelDescription()
            bcNotificationChannel.showBadge = bcNotification.showBadge()
            bcNotificationChannel.importance = bcNotification.importance()
            return bcNotificationChannel
        }
    }
}
