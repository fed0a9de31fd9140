/*
 * Callbacks for the start, stop, pause and resume events of an action.
 */
package app.listener

interface ActionListener {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
}
