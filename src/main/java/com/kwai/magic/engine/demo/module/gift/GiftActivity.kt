/*
 * Hosts a full-screen effect render view with a bottom panel fragment that lists gifts, and sets
 * the effect path of the chosen gift on the renderer. showFragment and hideFragment share
 * mCurrentFragmentTag, which holds the tag of the visible panel or is null. A show call while a
 * panel is visible is ignored, and a hide call with no panel visible does nothing. The panel is
 * added once by tag and after that is only shown or hidden. This activity registers itself as the
 * fragment's apply callback when the fragment is first added.
 */
package com.kwai.magic.engine.demo.module.gift

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.kwai.FaceMagic.view.FMEffectRenderView
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.ActivityGiftBinding
import com.kwai.magic.engine.demo.module.gift.adapter.OnGiftApplyCallback

/**
 *  File desc:             Gift 特效
 */
class GiftActivity : AppCompatActivity(), OnGiftApplyCallback {
    private var mCurrentFragmentTag: String? = null
    private lateinit var mViewBinding: ActivityGiftBinding
    private lateinit var mRenderView: FMEffectRenderView

    /**
     * Lets content extend into the display cutout along the short edges. This runs only on API 28
     * and above, where layoutInDisplayCutoutMode exists.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun applyNotch_P() {
        val lp = window.attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // The changed attributes must be assigned back to the window before it applies them.
        window.attributes = lp
    }

    private fun hideFragment() {
        if (mCurrentFragmentTag == null) return
        val fragment = supportFragmentManager.findFragmentByTag(mCurrentFragmentTag)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                    .hide(fragment).commitAllowingStateLoss()
        }
        // The tag is cleared even when no fragment was found, so the next show call is not
        // blocked.
        mCurrentFragmentTag = null
    }

    private fun showFragment(fragmentTag: String, fragmentClass: Class<out Fragment>, bundle: Bundle? = null) {
        if (mCurrentFragmentTag != null) return

        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                    .show(fragment).commitAllowingStateLoss()
        } else {
            // On the first show, commitNow runs the add synchronously so the lookup below can find
            // the fragment by tag and attach this activity as its callback.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                    .add(R.id.bottom_fragment_container, fragmentClass, bundle, fragmentTag)
                    .commitNow()
            (supportFragmentManager.findFragmentByTag(fragmentTag) as? GiftFragment)?.apply {
                setApplyGiftCallback(this@GiftActivity)
            }
        }
        mCurrentFragmentTag = fragmentTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityGiftBinding.inflate(LayoutInflater.from(this))
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Together with FLAG_FULLSCREEN, this hides the status bar and lays content under it so
        // the render view fills the screen.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            applyNotch_P()
        }
        setContentView(mViewBinding.root)
        // The render view is looked up only after setContentView has attached the inflated layout.
        mRenderView = findViewById(R.id.gift_renderView)

        mViewBinding.menuShowTable.setOnClickListener {
            // While the panel is already visible, this click has no effect.
            showFragment("gift", GiftFragment::class.java)
        }

        mViewBinding.imageView.setOnClickListener {
            hideFragment()
        }
        // The panel opens at start, so the menu button does nothing until the image view hides the
        // panel.
        showFragment("gift", GiftFragment::class.java)
    }

    /**
     * Called by the gift fragment, this passes the chosen effect path straight to the render view.
     */
    override fun onApply(path: String) {
        mRenderView.setEffectPath(path)
    }
}
