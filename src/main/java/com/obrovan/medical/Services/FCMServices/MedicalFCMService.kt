/*
 * Handles incoming Firebase messages. For an Emergency request, it checks the stored notification
 * setting and finds the device position, from a live fix or the last saved one. It then opens
 * EmergencyAlertActivity if that position is within maxDistanceMeters of the payload's
 * coordinates. A SpecialEmergency opens it without any check. Every message with req_type then
 * vibrates and posts a notification opening EmergencyUrgentActivity. Messages without req_type
 * post the notification block's title and body, opening HomeActivity. launchAlertActivity and
 * isNearby read payload, so they work only after onMessageReceived has assigned it.
 */
package com.obrovan.medical.Services.FCMServices

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obrovan.medical.Activities.EmergencyAlertActivity
import com.obrovan.medical.Activities.EmergencyUrgentActivity
import com.obrovan.medical.R

import app.alert.data.AppPreferences
import app.alert.data.LocationService
import app.alert.data.NotificationKey
import app.alert.data.UrgencyLevel
import com.obrovan.medical.Activities.HomeActivity

import app.util.ViewUtils

class MedicalFCMService : FirebaseMessagingService() {
    /**
     * Reassigned on every message, so the helpers always see the message currently being handled.
     */
    lateinit var payload: Map<String, String>
    /**
     * Upper bound, inclusive, compared against the ViewUtils.distance result in isNearby.
     */
    var maxDistanceMeters = 35
    /**
     * Extra key under which launchAlertActivity passes the header text.
     */
    var headerKey = "header"
    lateinit var
            alertStorage: AppPreferences


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        alertStorage = AppPreferences(this)

        payload = remoteMessage.data

        if (payload.containsKey(NotificationKey.req_type.name)) {
            val body: String? = payload.get(NotificationKey.body.name)
            val title: String? = payload.get(NotificationKey.title.name)

            // Both sides are lowercased, so "EMERGENCY" and "emergency" both match Emergency.
            if (payload.get(NotificationKey.req_type.name)!!.lowercase().equals(UrgencyLevel.Emergency.name.lowercase())) {

                if (alertStorage.getIsNotificationEnabled(payload)) { //  if is checked
                    try {
                        // 0.0 marks "no position": the later checks treat lat == 0.0 as not found.
                        var lat: Double? = 0.0
                        var lng: Double? = 0.0
                        val loc = LocationService(this)
                        if (loc.hasLocationPermission) {
                            // Copies the current fix into loc's fields, then reads them back into
                            // lat and lng.
                            loc.location?.let { location ->
                                loc.latitude = location
                                    .latitude
                            }
                            lat = loc.latitude
                            loc.location?.let { location -> loc.longitude = location.longitude }
                            lng = loc.longitude

                            // Stores the position as "lat:lng" so a later message can fall back to
                            // it.
                            if (lat != 0.0) alertStorage.saveLocation("$lat:${lng}")
                        }
                        if (lat == 0.0) { //  failed to get current location
                            val lastSavedLocation = alertStorage.getLastActiveLocation()
                            if (!lastSavedLocation.isNullOrEmpty()) {
                                // Splits the saved "lat:lng" string, so "12.5:44.1" gives lat 12.5
                                // and lng 44.1.
                                lat = lastSavedLocation.split(":")[0].toDouble()
                                lng = lastSavedLocation.split(":")[1].toDouble()
                            }
                        }

                        // With neither a live nor a saved position, no alert is launched.
                        if (lat != 0.0) {
                            if (isNearby(lat, lng)) {
                                launchAlertActivity()
                            }
                        }
                    } catch (ex: Exception) {

                    }
                }
            } else if (payload.get(NotificationKey.req_type.name)!!
                    .lowercase().equals(UrgencyLevel.SpecialEmergency.name.lowercase())
            )
                launchAlertActivity()

            val pattern8 = longArrayOf(0, 1000, 100, 1000, 100)
            val noVibrate = longArrayOf()
            // Chooses between an empty waveform and pattern8 from the result of
            // ViewUtils.isZero(0).
            val pattern = if (!ViewUtils.isZero(0)) noVibrate else pattern8

            val v = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
            v.apply {
                if (hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A repeat index of -1 plays the waveform once instead of looping.
                        vibrate(
                            VibrationEffect.createWaveform(
                                pattern,
                                -1
                            )
                        )
                    } else {
                        vibrate(pattern, -1)
                    }
                }
            }
            val intent = Intent(this, EmergencyUrgentActivity::class.java)
            showNotification(intent, title, body)
        } else {
            // Messages without req_type use the title and body of the notification block rather
            // than the data map.
            val remoteTitle = remoteMessage.notification!!.title
            val remoteBody = remoteMessage.notification!!.body
            showNotification(
                Intent(
                    this,
                    HomeActivity::class.java
                ), remoteTitle, remoteBody
            )
        }
    }

    // launch special alert activity
    private fun launchAlertActivity() {
        val newIntent =
            Intent(this@MedicalFCMService, EmergencyAlertActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Forwards the payload title and body, plus a header such as "Emergency Request"
                // built from req_type.
                putExtra(NotificationKey.title.name, payload.get(NotificationKey.title.name))
                putExtra(NotificationKey.body.name, payload.get(NotificationKey.body.name))

                putExtra(
                    headerKey,
                    payload.get(NotificationKey.req_type.name) + " Request"
                )
            }
        startActivity(newIntent)
    }


    private fun showNotification(intent: Intent, title: String?, body: String?) {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.med_logo_android)

        // Uses the current time truncated to Int as the request code, so each notification gets
        // its own PendingIntent instead of reusing a matching one.
        val pendingIntent = PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(),
                intent, PendingIntent.FLAG_IMMUTABLE
            )

        val builder: Notification.Builder = Notification.Builder(this)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_notification_img)
            .setLargeIcon(bitmap)
            .setColor(resources.getColor(R.color.colorPrimary))
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setAutoCancel(true) // closes notification on click
            .setContentIntent(pendingIntent)

        val notificationManager =
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)

        // Notification channels are needed from Android O on; registering the same id again does
        // not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("Your_channel_id", "Sancho", 4)
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId("Your_channel_id")
        }

        // The fixed id 0 means each new notification replaces the previous one.
        notificationManager.notify(0, builder.build())
    }

    /**
     * Passes the device latitude, payload lat, device longitude, payload lon and two zeros to
     * ViewUtils.distance, in that order. It returns true when the result is at most
     * maxDistanceMeters, so 35 passes and 35.1 does not. A missing or non-numeric lat or lon
     * throws, and the caller's catch stops the launch.
     */
    private fun isNearby(lat: Double?, lng: Double?): Boolean {
        val dist = lat!!.let {
            ViewUtils.distance(
                it,
                payload.get(NotificationKey.lat.name)!!.toDouble(),
                lng!!,
                payload.get(NotificationKey.lon.name)!!.toDouble(), 0.0, 0.0
            )
        }
        if (dist <= maxDistanceMeters) return true

        return false
    }

}
