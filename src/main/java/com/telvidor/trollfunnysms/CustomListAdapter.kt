/*
 * Fills each list row with a Card's image and title, reusing recycled row views and reading the
 * image's resource id from its string.
 */
package com.telvidor.trollfunnysms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class CustomListAdapter(context: Context, private val resource: Int, items: List<Card>) :
    ArrayAdapter<Card>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates without attaching because the ListView adds the row itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)!!
        view.findViewById<ImageView>(R.id.image).setImageResource(card.image.removePrefix("drawable://").toInt())
        view.findViewById<TextView>(R.id.title).text = card.title
        return view
    }
}
