package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the name that MainActivity.goNext sends in the extra "name".
 */
class MessageActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        findViewById<TextView>(R.id.message_name).text = intent.getStringExtra("name")
    }
}
