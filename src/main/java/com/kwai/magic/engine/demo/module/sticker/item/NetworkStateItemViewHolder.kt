/*
 * Renders a Paging load state as a footer row: a progress bar while loading, and a retry button
 * plus error message on failure. The retry button calls the callback supplied by the creator.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.NetworkStateItemBinding

/**
 * 加载更多和错误重试
 *
 */
class NetworkStateItemViewHolder(parent: ViewGroup, private val retryCallback: () -> Unit)
    :RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.network_state_item,parent,false)){
    private val binding=NetworkStateItemBinding.bind(itemView)
    private val progressBar=binding.progressBar
    private val errorMsg=binding.errorMsg
    /**
     * The click listener is attached once when the holder is built, so rebinding never stacks
     * listeners.
     */
    private val retry=binding.retryButton.also {
        it.setOnClickListener {
            retryCallback()
        }
    }//重试按钮

    //绑定
    fun bindTo(loadState: LoadState){
        progressBar.visibility=if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        retry.visibility=if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // The message view shows only for an Error whose message is not blank.
        errorMsg.visibility=if ((loadState as? LoadState.Error)?.error?.message?.isNotBlank() == true) View.VISIBLE else View.GONE
        errorMsg.text=(loadState as? LoadState.Error)?.error?.message
    }
}
