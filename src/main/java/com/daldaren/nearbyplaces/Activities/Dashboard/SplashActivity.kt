/*
 * Shows a splash screen while an outer container and seven inner images rotate, initializes
 * Firebase, then after three seconds opens DashboardActivity and finishes itself. onCreate must
 * assign the binding before initializeView reads it, and it starts the timer last.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.dashboard.SplashBinding
import com.google.firebase.FirebaseApp
import com.nearmeplaces.aroundme.nearbyexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    lateinit var binding: SplashBinding
    private fun initFirebase() {
        try {
            // Any exception from initialization is swallowed, so the splash always goes on to the
            // dashboard.
            FirebaseApp.initializeApp(this)
        } catch (ignore: Exception) {
        }

    }
    private fun initializeView() {
        val animation = AnimationUtils.loadAnimation( applicationContext, R.anim.rotate_view_splash_anim)
        // One inner Animation instance is shared by all seven images, so they rotate in step.
        val animationInner = AnimationUtils.loadAnimation( applicationContext, R.anim.rotate_view_splash_anim_inner_1)

        binding.clToRotate.startAnimation(animation)
        binding.imageClone1.startAnimation(animationInner)
        binding.imageClone2.startAnimation(animationInner)
        binding.imageClone3.startAnimation(animationInner)
        binding.imageClone4.startAnimation(animationInner)
        binding.imageClone5.startAnimation(animationInner)
        binding.imageClone6.startAnimation(animationInner)
        binding.imageClone7.startAnimation(animationInner)
    }
    fun startNextActivity() {
        startActivity(Intent(this@SplashActivity,DashboardActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing Back on the dashboard does
        // not return here.
        finish()
    }

       private fun timer() {
        // The 3000 ms wait runs on IO, and the switch to the dashboard is posted back to Main.
        // Destroying the splash cancels both.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3000L)
            withContext(Dispatchers.Main){
                startNextActivity()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned here, before initializeView uses it.
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        initFirebase()
        timer()
    }
}
