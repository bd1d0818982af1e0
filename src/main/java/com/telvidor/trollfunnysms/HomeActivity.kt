/*
 * Builds the home screen: a drawer with an action-bar toggle, a bottom navigation bar, and a list
 * of thirteen cards that each open their own activity. The drawer and bottom-bar items start
 * store, share and dialog intents built from the share and rate strings. Back presses and the
 * bottom Exit item go through the same confirm dialog, and row taps call showInter, which calls
 * applovinAds.load_Applovin_Interstitial on every other row.
 */
package com.telvidor.trollfunnysms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class HomeActivity : AppCompatActivity(){

lateinit var mListView: ListView
    /**
     * Read by onOptionsItemSelected, so onCreate must set it before any menu tap reaches the
     * activity.
     */
    private var abdToggle: ActionBarDrawerToggle? = null
    private var dwLayout: DrawerLayout? = null
    private var nView: NavigationView? = null
    /**
     * While this is false, both the bottom Exit item and onBackPressed show the exit dialog.
     */
    var exit=false
    /**
     * Created once with this activity instance, so the onCreate call and every showInter call use
     * the same object.
     */
    var applovinAds= ApplovinAds(this)
    /**
     * Holds the same store URI as rate, but is sent as plain share text rather than opened as a
     * link.
     */
    val share="market://details?id=com.telvidor.trollfunnysms"

    val rate = "market://details?id=com.telvidor.trollfunnysms"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The double-bang throws if the activity's theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)
        dwLayout = findViewById(R.id.gmDrawerLayout)
        // The open and close strings are accessibility descriptions; the listener lets the
        // toggle's indicator follow drawer slides, and syncState matches it to the drawer's
        // current state.
        abdToggle = ActionBarDrawerToggle(this, dwLayout!!, R.string.open, R.string.close)
        dwLayout!!.addDrawerListener(abdToggle!!)
        abdToggle!!.syncState()
        // Runs before the first load_Applovin_Interstitial call two lines below.
        AppLovinSdk.initializeSdk(this)

        applovinAds.load_Applovin_Interstitial("show")
        val view: BottomNavigationView =findViewById(R.id.new_menu)
      // The listener returns true for every item, so the tapped item is always shown as selected.
      view.setOnNavigationItemSelectedListener{     when(it.itemId){
          R.id.Exit -> {
              if(!exit){
                  val alertDialog = AlertDialog.Builder(this@HomeActivity)
                  alertDialog.setIcon(R.drawable.ic_warning_black)
                  alertDialog.setTitle("Exit")
                  // The dialog can't be dismissed by back or an outside tap, so the user must pick
                  // one of its three buttons.
                  alertDialog.setCancelable(false)
                  alertDialog.setMessage("Please Five Star Rate")
                  alertDialog.setNeutralButton( "RATE US" ) { dialog, which ->Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                      startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ( rate ) ) )
                  }
                  // The empty handler still closes the dialog, because AlertDialog buttons dismiss
                  // it after their handler runs.
                  alertDialog.setNegativeButton("No") { dialog, which -> }
                  // Only Yes finishes the activity.
                  alertDialog.setPositiveButton("Yes") { dialog, which -> finish() }
                  alertDialog.show()  }
          }
          R.id.Rate -> { Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
              startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ( rate ) ) )
          }
          R.id.Share -> {
              // The chooser forces a picker even when the user has a default app for plain-text
              // sends.
              val intent = Intent ( Intent . ACTION_SEND )
              intent.type = "text/plain"
              val body = share
              val sub = "telvidor"
              intent.putExtra( Intent . EXTRA_SUBJECT , sub )
              intent.putExtra( Intent . EXTRA_TEXT , body )
              startActivity( Intent . createChooser ( intent , "Share" ) )
          }
          R.id.about -> {
              val alertDialog = AlertDialog.Builder(this@HomeActivity)
              // The dialog body comes entirely from the layout; its single button shows a toast
              // and then opens the rate URI.
              alertDialog.setView(R.layout.activity_about)
              alertDialog.setNeutralButton(R.string.alert  ) { dialog, which ->
                  Toast.makeText(this, "Thank you for comment", Toast.LENGTH_SHORT).show()
                  startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ( rate ) ) )
              }
              alertDialog.show()
          }
      }
          true
      }

        nView =  findViewById(R.id.newnavigation_menu)
        nView!!.setNavigationItemSelectedListener {     when(it.itemId){
            // Home is the only drawer item that closes the drawer; the others start an intent or
            // show a dialog with the drawer still open.
            R.id.Home            ->{dwLayout!!.closeDrawer(GravityCompat.START)}
            R.id.Rate            ->{
                startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ( rate ) ) )
            }
            R.id.Share           ->{
                val intent = Intent ( Intent . ACTION_SEND )
                intent.type = "text/plain"
                val body = "market://details?id=com.telvidor.trollfunnysms"
                val sub = "telvidor"
                intent.putExtra( Intent . EXTRA_SUBJECT , sub )
                intent.putExtra( Intent . EXTRA_TEXT , body )
                startActivity( Intent . createChooser ( intent , "Share") )
            }
            R.id.More_app        ->{
                startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ("https://play.google.com/store/apps/developer?id=telvidor") ) )
            }
            // Sends the same subject and store text as Share; only the chooser title differs.
            R.id.Send            -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val sub = "telvidor"
                intent.putExtra(Intent.EXTRA_SUBJECT, sub)
                intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=com.telvidor.trollfunnysms")
                startActivity(Intent.createChooser(intent, "send"))
            }

             R.id.Policy            ->{
                val alertDialog = AlertDialog.Builder(this@HomeActivity)
                // With no buttons and the default cancelable setting, this dialog closes on back
                // or an outside tap.
                alertDialog.setView(R.layout.policy)
                alertDialog.show()  }
            R.id.Update          ->{   Toast.makeText(this, "update check", Toast.LENGTH_LONG).show()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse ("market://details?id=com.telvidor.trollfunnysms")))}
        }
            // Returning true marks the tapped drawer item as selected.
            return@setNavigationItemSelectedListener true }


        mListView = findViewById(R.id.listView)
        // All thirteen cards share one image reference, and their titles differ only in the
        // Bengali numeral one to thirteen, so their order sets which activity each row opens.
        val rowItems = ArrayList<Card>()

        var item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-১")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-২")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৩")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৪")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৫")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৬")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৭")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৮")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-৯")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-১০")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-১১")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-১২")
        rowItems.add(item)
        item = Card("drawable://2131165356","মেয়ে পটানো\n এসএমএস লিস্ট-১৩")
        rowItems.add(item)


        // CustomListAdapter inflates activity_cardview for each Card in rowItems.
        val adapter = CustomListAdapter(this@HomeActivity, R.layout.activity_cardview, rowItems)
        mListView.setAdapter(adapter)

        // Click event for single list row
        mListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?,
                                     view: View?, position: Int, id: Long) {
                // Row index n opens Telvidor(n+1), so the order of rowItems must match these
                // checks; a position above 12 opens nothing.
                if(position == 0) {
                    startActivity(Intent(this@HomeActivity, Telvidor1::class.java))
                   // showInter runs after the new activity has been started, not before.
                   showInter(position)
                }
                if(position == 1){
                    startActivity(Intent(this@HomeActivity, Telvidor2::class.java))
                    showInter(position)
                }
                if(position == 2){
                    startActivity(Intent(this@HomeActivity, Telvidor3::class.java))
                    showInter(position)
                }
                if(position == 3){
                    startActivity(Intent(this@HomeActivity, Telvidor4::class.java))
                    showInter(position)
                }
                if(position == 4){
                    startActivity(Intent(this@HomeActivity, Telvidor5::class.java))
                    showInter(position)
                }
                if(position == 5){
                    startActivity(Intent(this@HomeActivity, Telvidor6::class.java))
                    showInter(position)
                }
                if(position == 6){
                    startActivity(Intent(this@HomeActivity, Telvidor7::class.java))
                    showInter(position)
                }
                if(position == 7){
                    startActivity(Intent(this@HomeActivity, Telvidor8::class.java))
                    showInter(position)
                }
                if(position == 8){
                    startActivity(Intent(this@HomeActivity, Telvidor9::class.java))
                    showInter(position)
                }
                if(position == 9){
                    startActivity(Intent(this@HomeActivity, Telvidor10::class.java))
                    showInter(position)
                }
                if(position == 10){
                    startActivity(Intent(this@HomeActivity, Telvidor11::class.java))
                    showInter(position)
                }
                if(position == 11){
                    startActivity(Intent(this@HomeActivity, Telvidor12::class.java))
                    showInter(position)
                }
                if(position == 12){
                    startActivity(Intent(this@HomeActivity, Telvidor13::class.java))
                    showInter(position)
                }

            }
        })
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle handles the home/up button by opening or closing the drawer; any other item
        // goes to the default handling.
        return if (abdToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        // An open drawer takes the first back press, so the exit dialog appears only when the
        // drawer is already closed.
        if (dwLayout!!.isDrawerOpen(GravityCompat.START)) {
            dwLayout!!.closeDrawer(GravityCompat.START)
        }else{

            // super.onBackPressed is never called, so back alone never closes this screen; only
            // the dialog's Yes button does.
            if(!exit){
                val alertDialog = AlertDialog.Builder(this@HomeActivity)
                alertDialog.setIcon(R.drawable.ic_warning_black)
                alertDialog.setTitle("Exit")
                alertDialog.setCancelable(false)
                alertDialog.setMessage("Please Five Star Rate")
                alertDialog.setNeutralButton( "RATE US" ) { dialog, which ->Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    startActivity (Intent ( Intent . ACTION_VIEW , Uri . parse ( rate ) ) )
                }
                alertDialog.setNegativeButton("No") { dialog, which -> }
                alertDialog.setPositiveButton("Yes") { dialog, which -> finish()
                }
                alertDialog.show()
            }

        }
    }
    private fun showInter(position: Int){
        // Only even positions trigger the call, e.g. position 0 (row 1) and 2 (row 3) do, while 1
        // (row 2) doesn't; with thirteen rows that is seven of them.
        if(position % 2 == 0){
            applovinAds.load_Applovin_Interstitial("show")
        }
    }
}
