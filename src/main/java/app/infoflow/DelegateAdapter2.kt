/*
 * Declares two id-keyed removal operations and a data-changed notification for an implementing
 * adapter.
 */
package app.infoflow

interface DelegateAdapter2 {
     fun deletePai(id: Int)
     fun deleteUserWithId(uid: Int)
     fun delegateNotifyDataSetChanged()
}
