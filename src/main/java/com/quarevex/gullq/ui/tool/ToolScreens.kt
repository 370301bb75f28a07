/*
 * Three screens that each show a single TextView: the tool name chosen by the "type" extra, or a
 * fixed ruler or protractor string.
 */
package com.quarevex.gullq.ui.tool

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.quarevex.gullq.R

/** Names the tool of the "type" extra, 1 to 6; the device behind it is not driven here. */
class NeedActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val type = intent.getIntExtra("type", 0)
    val names = resources.getStringArray(R.array.need_tools)
    // Type n reads entry n-1, so 3 shows the third name. A missing extra gives 0 and so index -1,
    // which shows an empty text, as does any type past the end of the array.
    setContentView(TextView(this).apply { text = names.getOrElse(type - 1) { "" } })
  }
}

class StraightRuleActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(TextView(this).apply { setText(R.string.ruler) })
  }
}

class ProtractorRuleActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(TextView(this).apply { setText(R.string.protractor) })
  }
}
