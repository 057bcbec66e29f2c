/*
 * requestPermissions adds a headless fragment that launches the system permission request from
 * onCreate and removes itself once the result arrives. registerForActivityResult runs as a field
 * initializer, before the fragment is created, as the AndroidX API requires.
 */
package com.callaria.superclass.bluetooth

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A view-less fragment that asks for runtime permissions and answers whether all were granted. */
class PermissionFragment : Fragment() {
    private var permissions: Array<String> = emptyArray()
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * An empty result map, as from a cancelled request, counts as denied.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        callback?.invoke(result.isNotEmpty() && result.values.all { it })
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // Re-created by the system after the request ended: nobody waits for an answer.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        launcher.launch(permissions)
    }

    companion object {
        private const val TAG = "BlePermissionFragment"

        @JvmStatic
        fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
            val fragment = PermissionFragment()
            fragment.permissions = permissions
            fragment.callback = callback
            // When the activity is already created, commitNow runs onCreate inside this call,
            // after permissions and callback are set. Neither value is saved in state, which is
            // why onCreate checks callback.
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        }
    }
}
