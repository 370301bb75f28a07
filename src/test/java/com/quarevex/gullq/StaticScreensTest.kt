/*
 * Opens every StaticScreenNActivity that exists for N from 1 to 200. Each must show exactly one
 * text, the app name. The R.layout ids looked up for the screens found must fill the pinned range
 * exactly.
 */
package com.quarevex.gullq

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaticScreensTest {
  @Test
  fun everyStaticScreenOpensWithItsPinnedLayout() {
    val pinned = mutableListOf<Int>()
    for (n in 1..200) {
      val screen = try {
        // Numbers with no such class are skipped, so gaps in the numbering are allowed.
        Class.forName("com.quarevex.gullq.screens.StaticScreen${n}Activity")
      } catch (e: ClassNotFoundException) {
        continue
      }
      // Reads the generated layout id by reflection from the field named after the screen number.
      pinned += R.layout::class.java.getField("static_screen_$n").getInt(null)
      @Suppress("UNCHECKED_CAST")
      val activity = Robolectric.buildActivity(screen as Class<Activity>).setup().get()
      assertEquals("Gullq", shownTexts(activity.findViewById(android.R.id.content)).single())
    }
    // Equality with the full contiguous range means no id repeats and no id in the range lacks a
    // screen.
    assertEquals((2131493553..2131493615).toList(), pinned.sorted())
  }
}
