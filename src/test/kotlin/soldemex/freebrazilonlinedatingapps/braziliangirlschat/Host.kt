package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Puts the device on a connected Wi-Fi network, or takes every network away. */
fun setOnline(online: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val shadow = shadowOf(connectivity)
    shadow.clearAllNetworks()
    shadow.setActiveNetworkInfo(null)
    if (online) {
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadow.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        shadow.setActiveNetworkInfo(wifi)
    }
}

/** Runs the main thread for [millis] ms, so that posted answers, layouts and animations happen. */
fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts the app as its host does: the manifest's launcher activity, then its button. */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val start = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    start.findViewById<View>(R.id.start_button).performClick()
    val main = open(shadowOf(start).nextStartedActivity) as MainActivity
    idle()
    return main
}

/** Creates and shows the activity that [intent] names, as the host does for a started intent. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val activity = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(activity, intent).setup().get()
}
