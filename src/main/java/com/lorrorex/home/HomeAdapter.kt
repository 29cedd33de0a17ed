/*
 * setItems swaps the whole list; every row's click goes to the single stored listener, and while
 * that is null taps do nothing.
 */
package com.lorrorex.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.OnItemClickListener
import app.core.model.HomeItem
import com.lorrorex.R

/** The home menu: each item's icon and title; a tap goes to the listener with its position. */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<HomeItem> = emptyList()
    private var onItemClick: OnItemClickListener? = null

    fun setItems(list: List<HomeItem>) {
        items = list
        // A full redraw, since the new list may differ anywhere, in content or length.
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: OnItemClickListener) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        // Wired once per holder, not per bind; listener and position are read at tap time, so a
        // listener set later still works and the index follows the row's current place.
        view.setOnClickListener { onItemClick?.onItemClickListener(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both views are looked up on every bind, so item_home must hold ivIcon and tvTitle.
        holder.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(items[position].icon)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = items[position].title
    }
}
