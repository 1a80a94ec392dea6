// Stand-in for Expo's app context (the Expo module system is not served by any registry here):
// it carries only the Android context that the host hands to a module.
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
