/*
 * Forwards adapter creation and data binding to one registered Delegate kept in a shared field.
 * Until register is called, bindData and unbindData do nothing and createDelegate returns null. A
 * later register replaces the earlier delegate for all callers.
 */
package app.infoflow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cyrofen.base.util.DelegateBinding
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity

object InfoFlowAdapterBridge {
    @JvmField
    var delegate: Delegate? = null

    fun bindData(adapter: RecyclerView.Adapter<*>, list: MutableList<ModuleItemEntity>) { delegate?.bindData(adapter, list) }

    fun unbindData(adapter: RecyclerView.Adapter<*>) { delegate?.unbindData(adapter) }

    fun createDelegate(context: Context, recycledViewPool: RecyclerView.RecycledViewPool, layoutManager: VirtualLayoutManager): DelegateBinding? {
        return delegate?.createDelegate(context, recycledViewPool, layoutManager)
    }

    fun register(delegate: Delegate) {
        this.delegate = delegate
    }

    interface Delegate {
        fun createDelegate(context: Context, recycledViewPool: RecyclerView.RecycledViewPool, layoutManager: VirtualLayoutManager): DelegateBinding
        fun bindData(adapter: RecyclerView.Adapter<*>, list: MutableList<ModuleItemEntity>)
        fun unbindData(adapter: RecyclerView.Adapter<*>)
    }
}
