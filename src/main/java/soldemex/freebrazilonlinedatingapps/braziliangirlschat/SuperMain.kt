package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher screen, also opened when MainActivity loses the network: its one button opens
 * MainActivity.
 */
class SuperMain : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_main)
        findViewById<View>(R.id.start_button).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
