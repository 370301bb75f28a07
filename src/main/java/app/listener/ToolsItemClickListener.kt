/*
 * Turns a tap on the tools grid into the matching screen, chosen by the tapped position alone.
 * Positions 0, 1, 5 and 6 open NeedActivity through ActivityNavigator with their own "type"
 * number. Position 2 starts the straight-rule screen directly. Positions 3, 4 and 7 check a
 * runtime permission first. If it is already held, the screen opens at once. If not, a
 * PermissionRequest is built with a rationale text, and a callback opens the screen later.
 * Positions beyond 7 are ignored.
 */
package app.listener

import android.Manifest
import android.content.Intent
import android.view.View
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.ui.ToolsActivity
import com.quarevex.gullq.ui.tool.NeedActivity
import com.quarevex.gullq.ui.tool.ProtractorRuleActivity
import com.quarevex.gullq.ui.tool.StraightRuleActivity
import navigation.ActivityNavigator
import l.o.a.PermissionRequest
import app.util.permission.PermissionRationale

class ToolsItemClickListener(private val activity: ToolsActivity) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    // The "type" number is not the position: for example, position 5 passes 4 and position 7
    // passes 6.
    when (i) {
      0 -> {
       ActivityNavigator.openActivity(
          activity, "context", activity, NeedActivity::class.java, "type", 1
        )
      }
      1 -> {
       ActivityNavigator.openActivity(
          activity, "context", activity, NeedActivity::class.java, "type", 2
        )
      }
      2 -> {
        //直尺
        activity.startActivity(
          Intent(activity, StraightRuleActivity::class.java)
        )
      }
      // Decibel test: needs RECORD_AUDIO before NeedActivity opens with type 3.
      3 -> {
        //分贝测试
        if (PermissionRequest.isGranted(activity,Manifest.permission.RECORD_AUDIO)){
         ActivityNavigator.openActivity(
            activity, "context", activity, NeedActivity::class.java, "type", 3
          )
        }else{
          // The rationale must be set before request() is called so the request can show it.
          val permissionRequest = PermissionRequest(activity)
          permissionRequest.permission(Manifest.permission.RECORD_AUDIO)
          permissionRequest.rationale = PermissionRationale("获取录音权限用于分贝测试")
          permissionRequest.request(RecordAudioPermissionCallback(activity))
        }

      }
      // Protractor: needs CAMERA, and ProtractorPermissionCallback opens the same activity once
      // the grant arrives.
      4 -> {
        //量角器
        if (PermissionRequest.isGranted(activity,Manifest.permission.CAMERA)){
          activity.startActivity(Intent(
            activity, ProtractorRuleActivity::class.java
          ))
        }else{
          val permissionRequest = PermissionRequest(activity)
          permissionRequest.permission(Manifest.permission.CAMERA)
          permissionRequest.rationale = PermissionRationale("获取相机权限用于量角器测量")
          permissionRequest.request(ProtractorPermissionCallback(activity))
        }
      }
      5 -> {
        ActivityNavigator.openActivity(
          activity, "context", activity, NeedActivity::class.java, "type", 4
        )
      }
      6 -> {
        ActivityNavigator.openActivity(
          activity, "context", activity, NeedActivity::class.java, "type", 5
        )
      }
      // Flashlight: also needs CAMERA, then opens NeedActivity with type 6.
      7 -> {
        //手电筒
        if (PermissionRequest.isGranted(activity,Manifest.permission.CAMERA)){
          ActivityNavigator.openActivity(
            activity, "context", activity, NeedActivity::class.java, "type", 6
          )
        }else{
          val permissionRequest = PermissionRequest(activity)
          permissionRequest.permission(Manifest.permission.CAMERA)
          permissionRequest.rationale = PermissionRationale("开启手电筒功能需要相机权限")
          permissionRequest.request(FlashlightPermissionCallback(activity))
        }
      }
    }
  }
}
