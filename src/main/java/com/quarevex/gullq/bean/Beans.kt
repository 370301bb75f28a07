package com.quarevex.gullq.bean

/** A page to open in the browser page. */
class WebBean(val title: String, val url: String?, val type: Int)

/** A finished download: where it was saved, where it came from, and its size in bytes. */
class DownloadBean(val path: String, val url: String?, val size: Long)

/** Asks the host to show the home page with this tab selected. */
class FirstBean(val tab: Int)
