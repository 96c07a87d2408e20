package app.device.ui

/** The companion of PageViewModel (its Java form keeps one shared instance). */
class PageViewModelFactory
