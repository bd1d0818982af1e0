/*
 * Shows one string-array resource as a plain text list: the base activity builds a ListView in
 * code, fills it with an ArrayAdapter using the platform's one-line row layout, and makes it the
 * whole content view.
 */
package com.telvidor.trollfunnysms

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/** The screen of one SMS list: TelvidorN shows the string-array smsN. */
open class Telvidor(private val sms: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(sms))
        setContentView(list)
    }
}

/**
 * Each subclass only fixes which array the base reads, and has no constructor arguments, so the
 * system can create it as an activity, which it cannot do for the base.
 */
class Telvidor1 : Telvidor(R.array.sms1)
class Telvidor2 : Telvidor(R.array.sms2)
class Telvidor3 : Telvidor(R.array.sms3)
class Telvidor4 : Telvidor(R.array.sms4)
class Telvidor5 : Telvidor(R.array.sms5)
class Telvidor6 : Telvidor(R.array.sms6)
class Telvidor7 : Telvidor(R.array.sms7)
class Telvidor8 : Telvidor(R.array.sms8)
class Telvidor9 : Telvidor(R.array.sms9)
class Telvidor10 : Telvidor(R.array.sms10)
class Telvidor11 : Telvidor(R.array.sms11)
class Telvidor12 : Telvidor(R.array.sms12)
class Telvidor13 : Telvidor(R.array.sms13)
