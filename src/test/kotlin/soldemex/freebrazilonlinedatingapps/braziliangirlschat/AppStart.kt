package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.widget.Button
import android.widget.TextView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, as its host does it: on Wi-Fi, from the launcher activity through its button,
 * then prints what MainActivity shows. Left out of the test run; README names its command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        setOnline(true)
        val main = startApp()
        val manager = main.findViewById<CardStackView>(R.id.card_stack_view).layoutManager as CardStackLayoutManager
        val top = manager.findViewByPosition(manager.topPosition)!!
        val card = listOf(R.id.item_name, R.id.item_city).joinToString("") { top.findViewById<TextView>(it).text }
        val buttons = listOf(R.id.skip_button, R.id.rewind_button, R.id.like_button, R.id.message_button)
            .joinToString(" | ") { main.findViewById<Button>(it).text }
        println("Top card: $card")
        println("Buttons: $buttons")
    }
}
