/*
 * Room entity for one weight reading that also serves as a graph point and is parcelled by hand.
 * writeToParcel and the Parcel constructor form a pair: fields go out and come back in the same
 * fixed order, and CREATOR routes unparcelling through that constructor.
 */
package com.alveren.weightcontrol.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alveren.weightcontrol.domain.WeightGraphPoint
import com.alveren.weightcontrol.domain.model.Date

@Entity
open class Weight(@PrimaryKey(autoGenerate = true) val id:Long , override var weightValue: Float ,  override val date: Date, val comment : String , val userName:String):
    WeightGraphPoint,
    Parcelable
{

    // Reads fields in writeToParcel's order; a null date becomes Date(0L) and null strings become
    // empty.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readParcelable(Date::class.java.classLoader)?: Date(0L),
        parcel.readString()?:"",
        parcel.readString()?:"")


    override fun describeContents(): Int {
        return 0
    }

    // Two readings are equal when value and date match; id, comment and userName are ignored.
    override fun equals(other: Any?): Boolean {
       if (this === other) {
           return true
       }
       if (other == null) {
           return false
       }
       if (other !is Weight) {
           return false
       }
       return this.weightValue == other.weightValue && this.date == other.date
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeFloat(weightValue)
        parcel.writeParcelable(date,flags)
        parcel.writeString(comment)
        parcel.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<Weight> {
        override fun createFromParcel(parcel: Parcel): Weight {
            return Weight(parcel)
        }

        override fun newArray(size: Int): Array<Weight?> {
            return arrayOfNulls(size)
        }
    }


}
