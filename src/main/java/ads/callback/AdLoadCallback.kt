/*
 * Defines callbacks for ad loading, adding success and failure hooks to GDTAdListener.
 */
package ads.callback

import com.cyrofen.base.gdt.GDTAdListener

interface AdLoadCallback : GDTAdListener {
    fun loadFail()
    fun onLoaded()
}
