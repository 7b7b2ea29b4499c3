package app.medical.ui2

/**
 * Keeps the FCM token of this device once FcmTokenListener has received it.
 */
interface FcmTokenHolder {
    var fcmToken: String?
}
