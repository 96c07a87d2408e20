package fragment

import androidx.fragment.app.FragmentManager

// fragment.FragmentHostCallback = the activity's fragment host, read for its fragment manager
// (FragmentActivity.getSupportFragmentManager()).
class FragmentHostCallback(val fragmentManager: FragmentManager?)
