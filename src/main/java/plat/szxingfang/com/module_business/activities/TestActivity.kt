/*
 * On creation it shows a test layout; tapping its text view routes to the login screen through
 * ARouter, finishes this activity and stores "isLogin" as false through SpUtils.
 */
package plat.szxingfang.com.module_business.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import plat.szxingfang.com.R
import plat.szxingfang.com.common_lib.util.SpUtils

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        findViewById<TextView>(R.id.tv).setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            finish()
            SpUtils.getInstance().putBoolean("isLogin", false)
        }
    }
}
