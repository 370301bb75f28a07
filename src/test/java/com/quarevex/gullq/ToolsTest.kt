/*
 * Checks the tools grid and the permission gates in front of its device tools. open taps a cell
 * and names what started: a screen's class, NeedActivity with its type extra, or the action of an
 * implicit intent such as the system permission request. answerPermissions answers that request as
 * granted or denied. Permissions are granted or revoked on the application through Robolectric
 * shadows.
 */
package com.quarevex.gullq

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.ToolsItemClickListener
import com.quarevex.gullq.ui.ToolsActivity
import com.quarevex.gullq.ui.tool.NeedActivity
import com.quarevex.gullq.ui.tool.ProtractorRuleActivity
import com.quarevex.gullq.ui.tool.StraightRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
  @get:Rule val screens = Screens()
  private val app = RuntimeEnvironment.getApplication()
  private val need = NeedActivity::class.java.name

  /** Taps a tool and names what opened: the screen, with NeedActivity's type. */
  private fun ToolsActivity.open(position: Int): String? {
    // The grid is taken as the first child of the content view.
    val grid = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
    grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    val opened = shadowOf(this).nextStartedActivity ?: return null
    // An intent without a component is implicit, like the permission request, so its action is
    // returned instead.
    val name = opened.component?.className ?: return opened.action
    // NeedActivity opens from several cells, so its type extra is added to tell them apart.
    return if (name == need) "$need ${opened.getIntExtra("type", 0)}" else name
  }

  @Test
  fun eachToolOpensItsScreenWhenPermittedAndAnyOtherPositionNothing() {
    // Both permissions are granted before the screen starts, so the device tools open directly.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    val tools = screens.start(ToolsActivity::class.java)
    val expected = listOf(
      "$need 1", "$need 2", StraightRuleActivity::class.java.name, "$need 3",
      ProtractorRuleActivity::class.java.name, "$need 4", "$need 5", "$need 6"
    )
    assertEquals(expected, (0..7).map { tools.open(it) })
    // Position 8 goes straight to the click listener, and nothing must start.
    ToolsItemClickListener(tools).onItemClick(tools.adapter, View(tools), 8)
    assertNull(shadowOf(tools).nextStartedActivity)
    val meter = screens.start(NeedActivity::class.java, Intent(tools, NeedActivity::class.java).putExtra("type", 3))
    // The type 3 screen shows only this one title.
    assertEquals(listOf("分贝测试"), shownTexts(meter.window.decorView))
  }

  @Test
  fun deviceToolsAskForTheirPermissionAndOpenOnlyOnceItIsGranted() {
    val tools = screens.start(ToolsActivity::class.java)
    for ((position, permission, screen) in listOf(
      Triple(3, Manifest.permission.RECORD_AUDIO, "$need 3"),
      Triple(4, Manifest.permission.CAMERA, ProtractorRuleActivity::class.java.name),
      Triple(7, Manifest.permission.CAMERA, "$need 6")
    )) {
      assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tools.open(position))
      // Denying returns exactly the one permission asked for and starts no screen.
      assertEquals(listOf(permission), answerPermissions(tools, grant = false))
      assertNull(shadowOf(tools).nextStartedActivity)
      tools.open(position)
      answerPermissions(tools, grant = true)
      val opened = shadowOf(tools).nextStartedActivity
      assertEquals(screen, opened.component!!.className + if (screen.startsWith(need)) " ${opened.getIntExtra("type", 0)}" else "")
      // Revoked again so that the next cell needing the same permission, such as camera for 4 and
      // 7, asks anew.
      shadowOf(app).denyPermissions(permission)
    }
  }
}
