/*
 * A survey that crosses intents as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order: the id, then the points as a list, then the theme and colour scheme as
 * Serializables, then the nullable submitMessage and hideFooter.
 */
package com.talsano.surveys.entities.survey

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.utils.extensions.readListCompat
import com.talsano.surveys.utils.extensions.readSerializableCompat

/**
 * The points are shown in order. submitMessage goes with a call to action, and hideFooter drops
 * the footer under the submit buttons.
 */
class Survey(
    val id: String,
    val points: List<SurveyPoint>,
    val themeType: ThemeType,
    val colorScheme: ColorScheme,
    val submitMessage: String? = null,
    val hideFooter: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeList(points)
        dest.writeSerializable(themeType)
        dest.writeSerializable(colorScheme)
        dest.writeString(submitMessage)
        // hideFooter travels as an int, 1 or 0, and is read back as true only for 1.
        dest.writeInt(if (hideFooter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Survey> {
            override fun createFromParcel(source: Parcel) = Survey(
                source.readString()!!,
                mutableListOf<SurveyPoint>().also { source.readListCompat(it) },
                source.readSerializableCompat<ThemeType>()!!,
                source.readSerializableCompat<ColorScheme>()!!,
                source.readString(),
                source.readInt() == 1
            )
            override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
        }
    }
}
