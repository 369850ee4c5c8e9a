/*
 * Lists User items in a RecyclerView, inflating one user_item row per user and showing its name.
 * Delete and edit taps on a row go to an optional listener together with the user that row
 * currently shows.
 */
package com.alveren.weightcontrol.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alveren.weightcontrol.R
import com.alveren.weightcontrol.data.model.User

class UsersAdapter : RecyclerView.Adapter<UsersAdapter.UserViewHolder>() {
    private var items: MutableList<User> = mutableListOf()
    var onUserActionListener: OnUserActionListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_item, parent, false)
        return UserViewHolder(view)
    }

    /**
     * Swaps the list reference without notifying the adapter, so callers must request a refresh
     * before new rows appear.
     */
    fun setItems(items: MutableList<User>) {
        this.items = items
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var userName: TextView? = itemView.findViewById(R.id.user_name)
        var user: User? = null
            private set

        /**
         * Click handlers are attached once per holder and read user and onUserActionListener only
         * at click time, so a recycled row acts on its latest bound user and the listener may be
         * set after rows exist.
         */
        init {
            val deleteButton: ImageButton = itemView.findViewById(R.id.deleteButton)
            deleteButton.setOnClickListener {
                // user is null until bind has run; the safe call makes a tap with no listener do
                // nothing.
                onUserActionListener?.deleteUser(user!!)
            }
            val editButton: ImageButton = itemView.findViewById(R.id.editButton)
            editButton.setOnClickListener {
                onUserActionListener?.editUserName(user!!)
            }
        }

        fun bind(user: User) {
            this.user = user
            userName!!.text = user.userName
        }
    }

    interface OnUserActionListener {
        fun deleteUser(user: User)
        fun editUserName(user: User)
    }
}
