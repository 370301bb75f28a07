/*
 * On launch, reads the "shown" flag from the private "guide" preferences. When the flag is set, it
 * goes on without drawing anything. Otherwise it shows the guide pages in a horizontal list that
 * snaps one page at a time, and only the start button sets the flag.
 */
package com.quarevex.gullq.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.listener.GuideItemListenerImpl
import com.quarevex.gullq.R
import com.quarevex.gullq.adapter.GuideAdapter

/** The launcher: the guide pages on the first start, then straight to the host. */
class GuideActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val prefs = getSharedPreferences("guide", MODE_PRIVATE)
    if (prefs.getBoolean("shown", false)) {
      enter()
      return
    }
    setContentView(R.layout.activity_guide)
    val pages = findViewById<RecyclerView>(R.id.guide_pages)
    pages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    PagerSnapHelper().attachToRecyclerView(pages)
    pages.adapter = GuideAdapter(resources.getStringArray(R.array.guide_pages).toList(), GuideItemListenerImpl(this))
    findViewById<View>(R.id.start_button).setOnClickListener {
      // apply writes to disk in the background, but the in-memory value changes at once, so enter
      // can follow straight away.
      prefs.edit().putBoolean("shown", true).apply()
      enter()
    }
  }

  private fun enter() {
    startActivity(Intent(this, MainActivity::class.java))
    // finish takes the guide off the back stack, so pressing back in MainActivity does not return
    // to it.
    finish()
  }
}
