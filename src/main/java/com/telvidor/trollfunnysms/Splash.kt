/*
 * Shows an animated full-screen splash image and, 3000 ms later, starts HomeActivity and finishes
 * itself, so back from home never returns here.
 */
package com.telvidor.trollfunnysms

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class Splash:AppCompatActivity() {
    private var imageview :ImageView?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash)



        imageview = findViewById(R.id.imaage)
        val animation = AnimationUtils.loadAnimation(this, R.anim.textanimcode)
        imageview!!.animation = animation
        // A Handler made without arguments uses the looper of the thread it's created on, here the
        // main thread, so the delayed start runs on it.
        val handler = Handler()
        handler.postDelayed({
            startActivity(Intent(this@Splash, HomeActivity::class.java))
            finish()
        }, 3000)
    }}
