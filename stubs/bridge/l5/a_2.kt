package l5

// l5.a_2 = SharedPreferences.Editor (what the secure preferences' edit() gives; putString then apply).
typealias a_2 = android.content.SharedPreferences.Editor
