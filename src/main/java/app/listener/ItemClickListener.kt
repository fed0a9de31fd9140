/*
 * Callback for a click on an item, passing its position and data.
 */
package app.listener

interface ItemClickListener<T> {
    /**
     * 点击
     *
     */
    fun onClick(postion: Int? = 0, data: T?)
}
