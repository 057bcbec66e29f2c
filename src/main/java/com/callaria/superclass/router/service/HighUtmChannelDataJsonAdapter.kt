/*
 * Converts HighUtmChannelData to and from a JSON object with the keys highConfidenceUtmChannel and
 * utmCampaigns, handing each value to an adapter taken from Moshi. fromJson records which keys
 * arrived in a bitmask, and that mask picks the constructor. toJson always writes both keys in
 * that order.
 */
package com.callaria.superclass.router.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighUtmChannelDataJsonAdapter(moshi: Moshi) : JsonAdapter<HighUtmChannelData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("highConfidenceUtmChannel", "utmCampaigns")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "highConfidenceUtmChannel")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "utmCampaigns")

  /**
   * Filled on first need; if two threads race, the reflective lookup just runs twice.
   */
  @Volatile
  private var constructorCache: Constructor<HighUtmChannelData>? = null

  override fun fromJson(reader: JsonReader): HighUtmChannelData {
    reader.beginObject()
    // All bits start set. Bit 0 clears after a non-null highConfidenceUtmChannel and bit 1 after a
    // non-null utmCampaigns. A repeated key overwrites the earlier value.
    var maskReg: Int = -1
    var highConfidenceUtmChannel: Boolean = false
    var utmCampaigns: List<String>? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          highConfidenceUtmChannel = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("highConfidenceUtmChannel", "highConfidenceUtmChannel", reader)
          maskReg = maskReg and 1.inv()
        }
        1 -> {
          utmCampaigns = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utmCampaigns",
              "utmCampaigns", reader)
          maskReg = maskReg and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both keys came. utmCampaigns is non-null here because
    // its bit clears only after a non-null read.
    if (maskReg == -4) {
      return HighUtmChannelData(
          highConfidenceUtmChannel,
          utmCampaigns!!
      )
    } else {
      // Otherwise the Kotlin synthetic defaults constructor takes the mask, and its set bits mark
      // the parameters to default. For example, if only utmCampaigns is present the mask is -3, so
      // highConfidenceUtmChannel gets its default.
      val localConstructor = this.constructorCache ?: HighUtmChannelData::class.java
          .getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it}
      return localConstructor.newInstance(
          highConfidenceUtmChannel,
          utmCampaigns,
          maskReg,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HighUtmChannelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("highConfidenceUtmChannel")
    booleanAdapter.toJson(writer, value_.highConfidenceUtmChannel)
    writer.name("utmCampaigns")
    listOfStringAdapter.toJson(writer, value_.utmCampaigns)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HighUtmChannelData").append(')') }
}
