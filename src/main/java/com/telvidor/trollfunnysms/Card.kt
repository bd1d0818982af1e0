package com.telvidor.trollfunnysms

/** One row of Home's list: image is "drawable://<resource id>". */
class Card(val image: String, val title: String)
