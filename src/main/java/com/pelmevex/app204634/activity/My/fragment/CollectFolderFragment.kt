/*
 * Shows the user's collect folders in a pull-to-refresh list backed by MyCollectFolderViewModel.
 * The view model's state LiveData drives the loading overlay, and its folders LiveData fills
 * MyCollectFolderAdapter and stops the refresh spinner. Tapping a row opens
 * CollectFolderItemsActivity for that folder, and tapping a row's menu opens
 * CollectFolderMenuDialog. Edit, remove and move events received through EventBusHelper all call
 * requestData again, as pull-to-refresh does.
 */
package com.pelmevex.app204634.activity.My.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.CollectFolderItemsActivity
import com.pelmevex.app204634.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app204634.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app204634.databinding.FragmentCollectFolderBinding
import com.cyrofen.base.base.BaseBindingFragment
import com.cyrofen.base.base.kt.UiState
import com.pelmevex.app204634.event.my.EditCollectFolderEvent
import com.pelmevex.app204634.event.my.MoveCollectFolderEvent
import com.pelmevex.app204634.event.my.RemoveCollectEvent
import com.cyrofen.base.util.EventBusHelper
import com.cyrofen.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {
    var adapter: MyCollectFolderAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so the onEvent handlers stop being
        // reached once the fragment is destroyed.
        EventBusHelper.unregister(this)
    }

    override fun initView() {
        EventBusHelper.register(this)
        binding().apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light)
            swipeRefreshLayout.setOnRefreshListener { reloadData() }
            viewModel().state().observe(
                this@CollectFolderFragment,
                Observer {
                    // Each UiState case maps to one loadingView call. Success only hides the
                    // overlay, because the rows arrive separately through folders.
                    when (it) {
                        is UiState.Loading -> {
                            loadingView.showLoading()
                        }
                        is UiState.Error -> {
                            loadingView.showFailed(false, it.message)
                        }
                        is UiState.Empty -> {
                            loadingView.showEmpty(false)
                        }
                        is UiState.Success -> {
                            loadingView.dismissLoadingView()
                        }
                    }
                }
            )

            adapter = MyCollectFolderAdapter()
            adapter?.setOnRecyclerViewItemClickListener { view, position ->
                val item = adapter!!.data[position]
                val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
                intent.putExtra("favorite_id", item.id)
                intent.putExtra("favorite_name", item.name)
                startActivity(intent)
            }
            adapter?.clickListener = { data, position ->
                CollectFolderMenuDialog(data).apply {
                    setOnRemoveListener {
                        // The row is dropped locally at once, using the position captured when the
                        // menu was tapped, without waiting for a reload.
                        adapter?.remove(position)
                    }
                }.show(childFragmentManager, "")
            }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(mContext)

            viewModel().folders.observe(
                this@CollectFolderFragment,
                Observer {
                    adapter?.setNewData(it)
                    // New data also ends the spinner, whether a swipe or an edit event started it.
                    swipeRefreshLayout.isRefreshing = false
                }
            )

            viewModel().requestData()
        }
    }

    override fun reloadData() {
        viewModel().requestData()
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // The spinner is turned on here so an edit made elsewhere shows as a refresh; the folders
        // observer turns it off when data arrives.
        binding().swipeRefreshLayout.isRefreshing = true
        viewModel().requestData()
    }

    fun onEvent(event: RemoveCollectEvent) {
        viewModel().requestData()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        viewModel().requestData()
    }
}
