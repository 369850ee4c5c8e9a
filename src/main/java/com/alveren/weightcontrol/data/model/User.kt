/*
 * Room entity for a named user; the Room-ignored constructor passes id 0 so the key is generated
 * on insert.
 */
package com.alveren.weightcontrol.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class User(@PrimaryKey(autoGenerate = true) val id : Long  , var userName : String ) {
    @Ignore
    constructor(userName : String  ) : this(0 , userName)

    /**
     * Equality uses userName alone, ignoring id.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other is User)
            return other.userName == userName
        return false
    }
}
